/*
 * Packs eleven different teardown actions into one DisposableEffectResult. At dispose time, the
 * byte kind decides which cast is applied to target and which cleanup runs. Kinds 0 through 9 each
 * have their own case, and any other value falls to the default. The kind must therefore match the
 * target's type, or the cast throws a ClassCastException. The object has no state beyond its two
 * final fields, and every effect lands on the target.
 */
package unnamed;

import android.view.ActionMode;
import android.view.WindowManager;

import com.experimentapps.pdfviewer.R;

import java.util.concurrent.CopyOnWriteArrayList;

public final class DispatchAction implements DisposableEffectResult {
    public final byte kind;
    public final Object target;

    public DispatchAction(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        byte currentKind = kind;
        Object currentTarget = target;
        // Each case returns right after its cleanup, so exactly one branch runs per dispose call.
        switch (currentKind) {
            case 0: {
                // The dialog is dismissed first, and only then is the composition of its layout
                // disposed.
                DialogWrapper dialog = (DialogWrapper) currentTarget;
                dialog.dismiss();
                dialog.dialogLayout.disposeComposition();
                return;
            }
            case 1: {
                // The composition is disposed and the lifecycle-owner tag cleared before the view
                // is removed synchronously from the window manager.
                PopupLayout popup = (PopupLayout) currentTarget;
                popup.disposeComposition();
                popup.setTag(R.id.view_tree_lifecycle_owner, null);
                popup.windowManager.removeViewImmediate(popup);
                return;
            }
            case 2: {
                AndroidTextToolbar menuHelper = (AndroidTextToolbar) currentTarget;
                TextActionModeCallback actionMenuPresenter = menuHelper.textActionModeCallback;
                // The end callback runs, when one is set, before the presenter is reset.
                ActionModeEndCallback callback = actionMenuPresenter.onActionModeDestroy;
                if (callback != null) {
                    callback.onActionModeEnded();
                }
                actionMenuPresenter.reset();
                ActionMode actionMode = menuHelper.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                // Clearing actionMode means a repeated call skips finish on an already finished ActionMode.
                menuHelper.actionMode = null;
                return;
            }
            case 3: {
                // Each registered Cancellable is cancelled. Iterating a CopyOnWriteArrayList walks
                // a snapshot, so callbacks that add or remove entries do not disturb the loop.
                for (Cancellable callback : (CopyOnWriteArrayList<Cancellable>) (((CancellableHolder) currentTarget).cancellables)) {
                    callback.cancel();
                }
                return;
            }
            case 4: {
                // Reads the holder's current resource value and closes it only when it is
                // non-null.
                CloseableResource resource = (CloseableResource) ((ResourceHolder) currentTarget).resource.getValue();
                if (resource != null) {
                    resource.close();
                }
                return;
            }
            case 5: {
                ((Stoppable) currentTarget).stop();
                return;
            }
            case 6: {
                ((ClearableSlot) currentTarget).value = null;
                return;
            }
            case 7: {
                ActiveEntryHolder holder = (ActiveEntryHolder) currentTarget;
                ActivatableEntry entry = holder.entry;
                if (entry != null) {
                    // The entry is marked inactive before being detached, and the holder is
                    // cleared even when no entry was set.
                    entry.active = false;
                }
                holder.entry = null;
                return;
            }
            case 8: {
                // Marks the scope disposed and removes it from its registry. The parent, if any,
                // is released before the parent reference is dropped.
                RegisteredScope scope = (RegisteredScope) currentTarget;
                scope.disposed = true;
                scope.d = 0;
                scope.registry.scopes.remove(scope);
                RegisteredScope parent = scope.parent;
                if (parent != null) {
                    parent.release();
                }
                scope.parent = null;
                return;
            }
            case 9: {
                ResettableState state = (ResettableState) currentTarget;
                state.reset();
                state.flag.setValue(Boolean.FALSE);
                return;
            }
            // Any kind other than 0 to 9 lands here: the dialog is closed and its window stops
            // keeping the screen on.
            default: {
                PlatformDialogHolder dialog = (PlatformDialogHolder) currentTarget;
                dialog.close(true);
                dialog.dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                return;
            }
        }
    }
}
