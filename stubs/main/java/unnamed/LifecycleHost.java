package unnamed;

/* Stand-in for androidx.lifecycle.LifecycleOwner as the lifecycle observers see it. */
public interface LifecycleHost {
    LifecycleRegistry getLifecycle();
}
