package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.experimentapps.pdfviewer.R;

/*
 * Stand-in for Compose's CompositionImpl: it keeps the group tree of
 * one content and runs a pass of it when the content is set and when its recomposer asks. The
 * root provides the platform locals (view, context, lifecycle owner).
 */
public final class ContentComposition {
    public final CompositionParent parent;
    public final NodeApplier applier;
    private final ComposerImpl composer;
    private final SlotGroup root = new SlotGroup(0);
    private Object content;
    private boolean composed;
    private boolean disposed;

    public ContentComposition(CompositionParent parent, NodeApplier applier) {
        this.parent = parent;
        this.applier = applier;
        this.composer = new ComposerImpl(parent.effectContext());
        parent.register(this);
    }

    public final void setContent(Object content) {
        if (disposed) {
            throw new IllegalStateException("The composition is disposed");
        }
        this.content = content;
        compose();
    }

    /** A new pass, when the recomposer saw a state write. */
    public final void recompose() {
        if (!disposed && content != null) {
            compose();
        }
    }

    private void compose() {
        boolean first = !composed;
        composed = true;
        composer.runPass(root, first, applier.root, rootLocals(), content);
    }

    public final void dispose() {
        if (disposed) {
            return;
        }
        disposed = true;
        parent.unregister(this);
        composer.disposeAll(root);
        applier.root.children.clear();
    }

    private PersistentLocalsMap rootLocals() {
        View view = applier.root.view;
        PersistentLocalsMap map = PersistentLocalsMap.EMPTY;
        if (view == null) {
            return map;
        }
        Context context = view.getContext();
        map = map.put(PlatformLocals.LocalView, new StaticHolder(view));
        map = map.put(PlatformLocals.LocalContext, new StaticHolder(context));
        Object owner = findLifecycleOwner(view);
        if (owner != null) {
            map = map.put(PlatformLocals.LocalLifecycleOwner, new StaticHolder(owner));
        }
        return map;
    }

    /** ViewTreeLifecycleOwner: the nearest view tag, else the context itself. */
    static Object findLifecycleOwner(View view) {
        for (View current = view; current != null; ) {
            Object tag = current.getTag(R.id.view_tree_lifecycle_owner);
            if (tag != null) {
                return tag;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return view.getContext() instanceof LifecycleHost ? view.getContext() : null;
    }
}
