package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.experimentapps.pdfviewer.R;

/*
 * Stand-in for activity-compose's ComponentActivity.setContent and the window recomposer it
 * resolves: one recomposer per activity, driven by the activity's lifecycle through
 * RecomposerLifecycleObserver; the content goes in through ComposeContentSetter.
 */
public final class ActivityContent {
    private ActivityContent() {
    }

    /** Sets content (a composable lambda, or any composable function of (composer, changed)) as the activity's view. */
    public static ViewComposition setContent(Activity activity, Object content) {
        ProfileScheme lambda = content instanceof ProfileScheme ? (ProfileScheme) content : new ProfileScheme(-1, true, content);
        ViewGroup contentRoot = activity.findViewById(android.R.id.content);
        View first = contentRoot.getChildCount() > 0 ? contentRoot.getChildAt(0) : null;
        ContentContainerView view = first instanceof ContentContainerView ? (ContentContainerView) first : null;
        boolean created = view == null;
        if (created) {
            view = new ContentContainerView(activity);
        }
        View decor = activity.getWindow().getDecorView();
        if (activity instanceof LifecycleHost) {
            decor.setTag(R.id.view_tree_lifecycle_owner, activity);
        }
        if (activity instanceof OnBackPressedDispatcherOwner) {
            decor.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, activity);
        }
        if (created) {
            activity.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return ComposeContentSetter.setComposeContent(view, windowRecomposer(activity), lambda);
    }

    /** The activity's recomposer, made on first use and observing the activity's lifecycle. */
    static HostViewContext windowRecomposer(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Object existing = decor.getTag(R.id.wrapped_composition_tag);
        if (existing instanceof HostViewContext) {
            return (HostViewContext) existing;
        }
        if (!(activity instanceof LifecycleHost)) {
            throw new IllegalStateException("ViewTreeLifecycleOwner not found from " + activity);
        }
        LifecycleHost owner = (LifecycleHost) activity;
        PausableFrameClock clock = new PausableFrameClock();
        kotlin.coroutines.CoroutineContext main = kotlinx.coroutines.Dispatchers.getMain();
        RecomposeRunner recomposer = new RecomposeRunner(main, clock);
        TaskScope scope = new TaskScope(main.plus(kotlinx.coroutines.JobKt.Job(null)));
        owner.getLifecycle().addObserver(new RecomposerLifecycleObserver(scope, clock, recomposer, new Holder()));
        HostViewContext host = new HostViewContext(recomposer);
        decor.setTag(R.id.wrapped_composition_tag, host);
        return host;
    }
}
