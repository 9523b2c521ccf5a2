/*
 * Installs composed content into a container view. A process-wide snapshot write observer is set
 * up first, at most once. The code then finds or creates the hosting view as the container's
 * child. It attaches the view context and fetches or creates a ViewComposition, which is cached in
 * a view tag. Finally it sets the content and a frame-end scheduler on every call.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.experimentapps.pdfviewer.R;

public abstract class ComposeContentSetter {
  /**
   * Used only when a new hosting view is added, so the view wraps its content in both directions.
   */
  public static final ViewGroup.LayoutParams wrapContentParams =
      new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
      );

  public static final ViewComposition setComposeContent(
      ContentContainerView parent,
      HostViewContext viewContext,
      ProfileScheme content
  ) {
    // compareAndSet makes the observer setup run for just the first caller. Later or concurrent
    // callers skip straight to view lookup.
    if (!SnapshotObserverGate.started.compareAndSet(false, true)) {
      // NOP
    } else {
      SignalChannel channel = UiHelpersKt.createChannel(1, 6, null);
      // Starts a task on a scope built from the main dispatcher that drains the channel the write
      // observer feeds.
      CoroutineLauncher.launch(
          ScopeFactory.createScope((ScopeContext) UiDispatchers.main.getValue()),
          null,
          new ChannelDrainTask(channel, null),
          3
      );
      SnapshotWriteObserver worker =
          new SnapshotWriteObserver(channel, (byte) 20);
      // The observer list is reassigned, not edited, so the lock keeps two registrations from
      // overwriting each other.
      synchronized (SnapshotState.lock) {
        SnapshotState.writeObservers = ListOps.plus(SnapshotState.writeObservers, worker);
      }
      // Called after registration so the new observer is in place when the global snapshot
      // advances.
      SnapshotState.advanceGlobal();
    }

    GbkString view = null;
    // Only child 0 is checked. If it is some other view type, a new hosting view is added beside
    // the existing children.
    if (parent.getChildCount() > 0) {
      View existingView = parent.getChildAt(0);
      if (existingView instanceof GbkString) {
        view = (GbkString) existingView;
      }

      if (view != null) {
        view.setComposeViewContext(viewContext);
      }
    } else {
      parent.removeAllViews();
    }

    if (view == null) {
      Context context = parent.getContext();
      GbkString composeView =
          new GbkString(context, viewContext);
      view = composeView;
      parent.addView(composeView.getView(), wrapContentParams);
    }

    view.setComposeViewContext(viewContext);
    // When the parent already has a view context, this one is incremented. The view records the
    // increment with a flag.
    if (parent.getComposeViewContext$ui() != null) {
      viewContext.increment();
      view.setComposeViewContextIncrementedDuringInit$ui(true);
    }

    ViewComposition existingComposition;
    // Caching the composition on the view lets repeated calls reuse one composition and replace
    // only its content.
    Object tag = view.getTag(R.id.wrapped_composition_tag);
    if (tag instanceof ViewComposition) {
      existingComposition = (ViewComposition) tag;
    } else {
      existingComposition = null;
    }

    if (existingComposition == null) {
      RootNode root = view.getRoot();
      NodeApplier applier = new NodeApplier(root);
      CompositionParent clock = viewContext.parentComposition();
      // The applier works on the view's root node. Recomposition is parented by the view context's
      // parent composition.
      ContentComposition composition =
          new ContentComposition(clock, applier);
      existingComposition =
          new ViewComposition(view, composition);
      view.setTag(R.id.wrapped_composition_tag, existingComposition);
    }

    existingComposition.setContent(content);
    CompositionParent frameClock = viewContext.parentComposition();
    view.setFrameEndScheduler$ui(new FrameEndScheduler(frameClock));

    return existingComposition;
  }
}
