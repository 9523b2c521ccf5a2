package unnamed;

/* Stand-in for androidx.activity.OnBackPressedDispatcherOwner; the app's activity implements it. */
public interface OnBackPressedDispatcherOwner extends LifecycleOwner {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
