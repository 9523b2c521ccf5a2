package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for androidx.lifecycle.LifecycleRegistry: the lifecycle of one activity, driven by the
 * platform's per-activity lifecycle callbacks. A new observer is first brought up to the current
 * state, as the real registry does.
 */
public final class LifecycleRegistry {
    private final LifecycleHost owner;
    private final List<LifecycleEventListener> observers = new ArrayList<>();
    /** 0 initialized, 1 created, 2 started, 3 resumed, -1 destroyed. */
    private int state;

    public LifecycleRegistry(LifecycleHost owner) {
        this.owner = owner;
    }

    /** A registry that follows activity, which must be the owner. */
    public static LifecycleRegistry forActivity(Activity activity, LifecycleHost owner) {
        LifecycleRegistry registry = new LifecycleRegistry(owner);
        activity.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPostCreated(Activity a, Bundle saved) {
                registry.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
            }

            @Override
            public void onActivityPostStarted(Activity a) {
                registry.handleLifecycleEvent(LifecycleEvent.ON_START);
            }

            @Override
            public void onActivityPostResumed(Activity a) {
                registry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
            }

            @Override
            public void onActivityPrePaused(Activity a) {
                registry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
            }

            @Override
            public void onActivityPreStopped(Activity a) {
                registry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
            }

            @Override
            public void onActivityPreDestroyed(Activity a) {
                registry.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
            }

            @Override
            public void onActivityCreated(Activity a, Bundle saved) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle out) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
            }
        });
        return registry;
    }

    public boolean isAtLeastStarted() {
        return state >= 2;
    }

    /**
     * There is no main-thread check here, unlike the androidx registry.
     */
    public void addObserver(LifecycleEventListener observer) {
        observers.add(observer);
        LifecycleEvent[] up = {LifecycleEvent.ON_CREATE, LifecycleEvent.ON_START, LifecycleEvent.ON_RESUME};
        for (int reached = 0; reached < state && observers.contains(observer); reached++) {
            observer.onLifecycleEvent(owner, up[reached]);
        }
    }

    public void removeObserver(LifecycleEventListener observer) {
        observers.remove(observer);
    }

    /**
     * Every event goes to all observers as it comes, even one that leaves the state unchanged. The
     * androidx registry dispatches only on a change of state and steps each observer through the
     * states in between. It also throws for ON_ANY and drops its observers once destroyed.
     */
    public void handleLifecycleEvent(LifecycleEvent event) {
        switch (event) {
            case ON_CREATE:
            case ON_STOP:
                state = 1;
                break;
            case ON_START:
            case ON_PAUSE:
                state = 2;
                break;
            case ON_RESUME:
                state = 3;
                break;
            case ON_DESTROY:
                state = -1;
                break;
            default:
                break;
        }
        for (LifecycleEventListener observer : new ArrayList<>(observers)) {
            observer.onLifecycleEvent(owner, event);
        }
    }
}
