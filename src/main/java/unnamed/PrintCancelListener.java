/*
 * Links a print cancellation signal to a running job: on cancel, and only while the job handle is
 * still active, it cancels the job with a null argument and then tells the write callback that the
 * write was cancelled.
 */
package unnamed;

import android.os.CancellationSignal;
import android.print.PrintDocumentAdapter;

public final class PrintCancelListener implements CancellationSignal.OnCancelListener {

    public final JobHandle cancellable;
    public final PrintDocumentAdapter.WriteResultCallback writeResultCallback;

    public PrintCancelListener(final JobHandle cancellable, final PrintDocumentAdapter.WriteResultCallback writeResultCallback) {

        this.cancellable = cancellable;
        this.writeResultCallback = writeResultCallback;
    }

    @Override
    public final void onCancel() {

        if (this.cancellable.isActive()) {

            this.cancellable.cancel(null);
            this.writeResultCallback.onWriteCancelled();
        }
    }
}
