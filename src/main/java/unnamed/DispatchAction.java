package unnamed;

import android.view.ActionMode;
import android.view.WindowManager;

import com.experimentapps.pdfviewer.R;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs one cleanup chosen by kind against target, which must be of the type that case casts to.
 */
public final class DispatchAction implements DisposableEffectResult {
    public final byte kind;
    public final Object target;

    public DispatchAction(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a() {
        byte currentKind = kind;
        Object currentTarget = target;
        // Any kind outside 0 to 9, including negative bytes, takes the default branch.
        switch (currentKind) {
            case 0: {
                DialogWrapper dialog = (DialogWrapper) currentTarget;
                dialog.dismiss();
                dialog.k.f();
                return;
            }
            case 1: {
                PopupLayout popup = (PopupLayout) currentTarget;
                popup.f();
                // The lifecycle-owner tag is cleared before the view is removed immediately.
                popup.setTag(R.id.view_tree_lifecycle_owner, null);
                popup.t.removeViewImmediate(popup);
                return;
            }
            case 2: {
                AndroidTextToolbar menuHelper = (AndroidTextToolbar) currentTarget;
                TextActionModeCallback actionMenuPresenter = menuHelper.e;
                ActionModeEndCallback callback = actionMenuPresenter.h;
                // The callback is optional; the presenter is reset either way.
                if (callback != null) {
                    callback.b();
                }
                actionMenuPresenter.a();
                ActionMode actionMode = menuHelper.h;
                if (actionMode != null) {
                    actionMode.finish();
                }
                // Clearing h means a repeated call skips finish on an already finished ActionMode.
                menuHelper.h = null;
                return;
            }
            case 3: {
                // The CopyOnWriteArrayList iterator walks a snapshot, so cancel may remove
                // callbacks without ConcurrentModificationException.
                for (Cancellable callback : (CopyOnWriteArrayList<Cancellable>) (((CancellableHolder) currentTarget).b)) {
                    callback.cancel();
                }
                return;
            }
            case 4: {
                CloseableResource resource = (CloseableResource) ((ResourceHolder) currentTarget).c.getValue();
                // The stored value may be null, in which case there is nothing to close.
                if (resource != null) {
                    resource.close();
                }
                return;
            }
            case 5: {
                ((Stoppable) currentTarget).m();
                return;
            }
            case 6: {
                ((ClearableSlot) currentTarget).d = null;
                return;
            }
            case 7: {
                ActiveEntryHolder holder = (ActiveEntryHolder) currentTarget;
                ActivatableEntry entry = holder.c;
                if (entry != null) {
                    entry.a = false;
                }
                holder.c = null;
                return;
            }
            case 8: {
                // Order matters: the scope is marked and zeroed and leaves the owner's set before
                // the parent is notified and the link dropped.
                RegisteredScope scope = (RegisteredScope) currentTarget;
                scope.f = true;
                scope.d = 0;
                scope.b.e.remove(scope);
                RegisteredScope parent = scope.e;
                if (parent != null) {
                    parent.b();
                }
                scope.e = null;
                return;
            }
            case 9: {
                ResettableState state = (ResettableState) currentTarget;
                state.l();
                state.m.setValue(Boolean.FALSE);
                return;
            }
            // The dialog is closed first, then FLAG_KEEP_SCREEN_ON is cleared from its window.
            default: {
                PlatformDialogHolder dialog = (PlatformDialogHolder) currentTarget;
                dialog.j(true);
                dialog.a.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                return;
            }
        }
    }
}
