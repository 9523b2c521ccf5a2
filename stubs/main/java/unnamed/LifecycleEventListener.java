package unnamed;

/* Stand-in for androidx.lifecycle.LifecycleEventObserver (renamed copy LifecycleEventListener). */
public interface LifecycleEventListener {
    void onLifecycleEvent(LifecycleHost source, LifecycleEvent event);
}
