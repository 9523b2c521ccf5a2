/*
 * Handles cancellation of an Android CancellationSignal in one of two ways, chosen by the kind
 * byte. Kind 0 hands null to a ResultCallback. Every other kind resets both constraint values of a
 * NodeHolder's state to PackedValue.defaultValue.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancelDispatcher implements CancellationSignal.OnCancelListener {
    public final byte kind;
    public final Object target;

    public CancelDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel() {
        // The target's type must match the kind or the cast throws ClassCastException. In the
        // default branch a null holder or a null state is skipped.
        switch ((int) this.kind) {
            case 0:
                ResultCallback target2 = (ResultCallback) target;
                target2.onResult(null);
                return;
            default:
                NodeHolder viewHolder = (NodeHolder) this.target;
                if (viewHolder != null) {
                    NodeStateHolder nodeStateHolder = viewHolder.state;
                    if (nodeStateHolder != null) {
                        nodeStateHolder.setMinConstraints(PackedValue.defaultValue);
                    }
                    NodeStateHolder nodeStateHolder2 = viewHolder.state;
                    if (nodeStateHolder2 != null) {
                        nodeStateHolder2.setMaxConstraints(PackedValue.defaultValue);
                    }
                }
                return;
        }
    }
}
