package unnamed;

/* Stand-in for androidx.lifecycle.LifecycleOwner; the app's activity implements it. */
public interface LifecycleOwner extends LifecycleHost {
}
