/*
 * Wraps a no-argument Kotlin function as a Runnable. Whatever the kind byte holds, run invokes the
 * task once and discards its result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class KindedRunnable implements Runnable {
    public final Function0 task;
    public final byte kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0, 1, 2 -> task.invoke();
            default -> task.invoke();
        }
    }

    public KindedRunnable(Function0 task, byte kind) {
        this.kind = kind;
        this.task = task;
    }
}
