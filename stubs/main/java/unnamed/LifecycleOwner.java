package unnamed;

/* Stand-in for androidx.lifecycle.LifecycleOwner (renamed copy); the app's activity implements it. */
public interface LifecycleOwner extends LifecycleHost {
}
