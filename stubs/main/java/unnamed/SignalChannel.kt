/* Stand-in for kotlinx.coroutines' Channel under the renamed names SignalChannel, vf, sm; it carries a real channel. */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

open class SignalChannel(@JvmField val channel: Channel<Any?>) {
    /** trySend: true when the element was taken. */
    fun offer(element: Any?): Boolean = channel.trySend(element).isSuccess
}

/** BufferedChannel (minified vf) with the SUSPEND overflow. */
open class vf protected constructor(channel: Channel<Any?>) : SignalChannel(channel) {
    constructor(capacity: Int) : this(Channel<Any?>(capacity))

    companion object {
        /** The BUFFERED marker. */
        @JvmField
        val f: Any = Any()
    }
}

/** ConflatedBufferedChannel (minified sm): a buffer with a dropping overflow. */
class sm(capacity: Int, overflow: tf) : vf(Channel<Any?>(capacity, overflow.real))

/** BufferOverflow (minified tf). */
class tf private constructor(@JvmField val real: BufferOverflow) {
    companion object {
        @JvmField
        val SUSPEND = tf(BufferOverflow.SUSPEND)

        @JvmField
        val DROP_OLDEST = tf(BufferOverflow.DROP_OLDEST)

        @JvmField
        val DROP_LATEST = tf(BufferOverflow.DROP_LATEST)
    }

    override fun toString(): String = real.toString()
}

/** Channel.Factory (minified ih): b is the default buffer capacity. */
object ih {
    @JvmField
    val b: Int = 64
}
