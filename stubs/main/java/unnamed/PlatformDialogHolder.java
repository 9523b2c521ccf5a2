package unnamed;

/* Stand-in for a dialog holder: its close and the platform dialog it holds; compile-only. */
import android.app.Dialog;

public abstract class PlatformDialogHolder {
    public Dialog dialog;

    public abstract void close(boolean dismissed);
}
