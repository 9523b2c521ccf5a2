package unnamed;

/* Stand-in for a dialog holder: closes with j and holds the platform dialog a; compile-only. */
import android.app.Dialog;

public abstract class PlatformDialogHolder {
    public Dialog dialog;

    public abstract void close(boolean dismissed);
}
