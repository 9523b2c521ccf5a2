package unnamed;

public final class KindedRunnable implements Runnable {
    public final Modifier2 task;
    public final byte kind;

    @Override
    public final void run() {
        switch (kind) {
            // Every kind, unlisted ones too, runs the same task once.
            case 0, 1, 2 -> task.invoke();
            default -> task.invoke();
        }
    }

    public KindedRunnable(Modifier2 task, byte kind) {
        this.kind = kind;
        this.task = task;
    }
}
