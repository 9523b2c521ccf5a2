package unnamed;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for androidx.activity.OnBackPressedDispatcher: the latest enabled
 * callback takes a back press; with none, the fallback runs (the activity's own back handling).
 * A callback added with a lifecycle owner only counts while that lifecycle is started.
 */
public final class OnBackPressedDispatcher {
    private final Runnable fallback;
    private final List<OnBackPressedCallback> callbacks = new ArrayList<>();
    private final List<LifecycleHost> owners = new ArrayList<>();

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void addCallback(LifecycleHost owner, OnBackPressedCallback callback) {
        callback.dispatcher = this;
        callbacks.add(callback);
        owners.add(owner);
    }

    void remove(OnBackPressedCallback callback) {
        int index = callbacks.indexOf(callback);
        if (index >= 0) {
            callbacks.remove(index);
            owners.remove(index);
        }
        callback.dispatcher = null;
    }

    private boolean active(int index) {
        LifecycleHost owner = owners.get(index);
        return callbacks.get(index).isEnabled() && (owner == null || owner.getLifecycle().isAtLeastStarted());
    }

    public void onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            if (active(i)) {
                callbacks.get(i).handleOnBackPressed();
                return;
            }
        }
        if (fallback != null) {
            fallback.run();
        }
    }
}
