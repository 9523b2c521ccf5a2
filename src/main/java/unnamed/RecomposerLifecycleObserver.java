/*
 * Ties a RecomposeRunner to lifecycle events. Create hands a LaunchedBlock to
 * ClassNameMapper.launch with owner. Start opens the frame clock's latch and unpauses the runner.
 * Stop pauses the runner, and destroy cancels it. The paused flag is read and written only under
 * runner.stateLock, and the taken continuation is resumed after that lock is released.
 */
package unnamed;

import java.util.ArrayList;

public final class RecomposerLifecycleObserver implements LifecycleEventListener {
    public final RecomposeRunner viewModel;
    public final Holder scope;
    public final TaskScope owner;
    public final PausableFrameClock fragmentHandler;

    public RecomposerLifecycleObserver(TaskScope owner, PausableFrameClock fragmentHandler, RecomposeRunner viewModel, Holder scope) {
        this.owner = owner;
        this.fragmentHandler = fragmentHandler;
        this.viewModel = viewModel;
        this.scope = scope;
    }

    @Override
    public final void onLifecycleEvent(LifecycleHost source, LifecycleEvent event) {
        PendingContinuation pending = null;
        switch (event) {
            case ON_CREATE:
            {
                ClassNameMapper.launch(this.owner, null, new LaunchedBlock(this.scope, this.viewModel, source, this, null, (byte) 7), 1);
                return;
            }
            case ON_START:
            {
                PausableFrameClock clock = this.fragmentHandler;
                // fragmentHandler may be null, in which case only the runner is resumed.
                if (clock != null) {
                    FrameLatch latch = (FrameLatch) clock.latch;
                    synchronized (latch.lock) {
                        boolean open;
                        // Re-entering the monitor already held on latch.lock does not block,
                        // because Java monitors are reentrant.
                        synchronized (latch.lock) {
                            open = latch.open;
                        }
                        if (!open) {
                            // Swap the waiting list with the spare one, then resume all waiters
                            ArrayList awaiters = (ArrayList) latch.awaiters;
                            // After the swap, the old list is cleared and kept as the spare, so
                            // the two lists are reused each time the latch opens.
                            latch.awaiters = (ArrayList) latch.spare;
                            latch.spare = awaiters;
                            latch.open = true;
                            int size = awaiters.size();

                            for (int i = 0; i < size; i++) {
                                ((ResumableContinuation) awaiters.get(i)).resumeWith(UnitValue.INSTANCE);
                            }

                            awaiters.clear();
                        }
                    }
                }

                RecomposeRunner runner = this.viewModel;
                synchronized (runner.stateLock) {
                    // A start while the runner is not paused leaves pending null and resumes
                    // nothing.
                    if (runner.paused) {
                        runner.paused = false;
                        pending = runner.takeResumeContinuation();
                    }
                }

                if (pending != null) {
                    UnitValue unit = UnitValue.INSTANCE;
                    ((PendingContinuationImpl) pending).resumeWith(unit);
                }
                break;
            }
            case ON_STOP:
            {
                RecomposeRunner runner = this.viewModel;
                synchronized (runner.stateLock) {
                    // Only the flag is set here; no continuation is touched.
                    runner.paused = true;
                }
                return;
            }
            case ON_DESTROY:
                this.viewModel.cancel();
                return;
            // These events need no action.
            case ON_PAUSE:
            case ON_RESUME:
            case ON_ANY:
                break;
            default:
                Errors.noBranchMatched();
                return;
        }
    }
}
