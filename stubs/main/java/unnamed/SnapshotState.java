package unnamed;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for Compose's global snapshot. There is no isolation: a state
 * write is seen at once. Each write is handed to the registered write observers (the
 * SnapshotWriteObserver that ComposeContentSetter registers); sendApplyNotifications then tells
 * the apply observers (the recomposers) that state changed.
 */
public final class SnapshotState {
    public static final Object lock = new Object();
    public static volatile PersistentListBase writeObservers = SmallVector.EMPTY;
    private static final List<Runnable> applyObservers = new ArrayList<>();
    private static boolean changed;

    private SnapshotState() {
    }

    /** Called by every state cell after a write. */
    static void notifyWrite(Object state) {
        synchronized (lock) {
            changed = true;
        }
        PersistentListBase observers = writeObservers;
        for (int i = 0; i < observers.getSize(); i++) {
            Lambdas.invoke1(observers.get(i), state);
        }
    }

    /** Advances the global snapshot: pending writes are sent to the apply observers. */
    public static void advanceGlobal() {
        sendApplyNotifications();
    }

    /** Tells the apply observers about the writes since the last call, if there were any. */
    public static void sendApplyNotifications() {
        List<Runnable> observers;
        synchronized (lock) {
            if (!changed) {
                return;
            }
            changed = false;
            observers = new ArrayList<>(applyObservers);
        }
        for (Runnable observer : observers) {
            observer.run();
        }
    }

    static void registerApplyObserver(Runnable observer) {
        synchronized (lock) {
            applyObservers.add(observer);
        }
    }

    static void unregisterApplyObserver(Runnable observer) {
        synchronized (lock) {
            applyObservers.remove(observer);
        }
    }
}
