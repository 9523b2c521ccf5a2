package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/* Stand-in for Compose's GlobalSnapshotManager.started flag. */
public final class SnapshotObserverGate {
    public static final AtomicBoolean started = new AtomicBoolean(false);

    private SnapshotObserverGate() {
    }
}
