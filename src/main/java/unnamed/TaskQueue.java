/*
 * Holds a lock object, a list of pending items and a scheduled flag. The constructor creates a
 * fresh lock and an empty list, and scheduled starts false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class TaskQueue {
    public final Object lock;
    public final ArrayList pending;
    public boolean scheduled;

    public TaskQueue(Executor executor, DisposeHandle disposable) {
        this.lock = new Object();
        this.pending = new ArrayList();
    }
}
