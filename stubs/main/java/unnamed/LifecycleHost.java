package unnamed;

/* Stand-in for androidx.lifecycle.LifecycleOwner as the lifecycle observers see it (renamed copy LifecycleHost). */
public interface LifecycleHost {
    LifecycleRegistry getLifecycle();
}
