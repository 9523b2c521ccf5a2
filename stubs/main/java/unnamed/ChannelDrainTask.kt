/* Stand-in for GlobalSnapshotManager's drain loop: every signal sends the snapshot apply notifications. */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ChannelDrainTask(private val channel: SignalChannel, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (signal in channel.channel) {
            SnapshotState.sendApplyNotifications()
        }
    }
}
