package unnamed;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for Compose's Latch: closed until the lifecycle starts. Frame
 * waiters queue in awaiters and are resumed when it opens (RecomposerLifecycleObserver, ON_START).
 */
public final class FrameLatch {
    public final Object lock = new Object();
    public boolean open;
    public List awaiters = new ArrayList<>();
    public List spare = new ArrayList<>();
}
