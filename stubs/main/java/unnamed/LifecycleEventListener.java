package unnamed;

/* Stand-in for androidx.lifecycle.LifecycleEventObserver. */
public interface LifecycleEventListener {
    /**
     * Androidx names this method onStateChanged.
     */
    void onLifecycleEvent(LifecycleHost source, LifecycleEvent event);
}
