package unnamed;

import kotlin.jvm.functions.Function1;

/*
 * Stand-in for the global write observer Compose's GlobalSnapshotManager registers: each state
 * write signals the channel, whose drain task then sends the apply notifications.
 */
public final class SnapshotWriteObserver implements Function1 {
    public final SignalChannel channel;
    public final byte kind;

    public SnapshotWriteObserver(SignalChannel channel, byte kind) {
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object state) {
        channel.offer(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }
}
