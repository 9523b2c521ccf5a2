/* Stand-in for kotlinx.coroutines' Channel, BufferedChannel and ConflatedBufferedChannel; it carries a real channel. */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

open class SignalChannel(@JvmField val channel: Channel<Any?>) {
    /** trySend: true when the element was taken. */
    fun offer(element: Any?): Boolean = channel.trySend(element).isSuccess
}

/** BufferedChannel with the SUSPEND overflow. */
open class BufferedChannel protected constructor(channel: Channel<Any?>) : SignalChannel(channel) {
    constructor(capacity: Int) : this(Channel<Any?>(capacity))

    companion object {
        /** The BUFFERED marker. */
        @JvmField
        val BUFFERED: Any = Any()
    }
}

/** ConflatedBufferedChannel: a buffer with a dropping overflow. */
class ConflatedBufferedChannel(capacity: Int, overflow: unnamed.BufferOverflow) : BufferedChannel(Channel<Any?>(capacity, overflow.real))

/** Channel.Factory: the default buffer capacity. */
object ChannelFactory {
    @JvmField
    val CHANNEL_DEFAULT_CAPACITY: Int = 64
}
