package unnamed;
import android.content.Intent;
import android.net.Uri;
import androidx.core.content.FileProvider;
import java.io.File;
import kotlin.jvm.functions.Function0;

/*
 * The toolbar's actions on the loader: kind 0 closes the viewer, kind 1 shares the document, kind 2
 * prints it.
 */
public final class LoaderAction implements Function0 {
    public final PdfDocumentLoader loader;
    public final byte kind;

    public LoaderAction(PdfDocumentLoader loader, byte kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                loader.getActivity().finish();
                break;
            case 1:
                share();
                break;
            case 2:
                loader.printDocument();
                break;
            default:
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Offers the PDF shown (for an Office file, the PDF converted from it) to another app: its
     * cacheDir/viewer file through the app's FileProvider, readable by the app chosen.
     */
    private void share() {
        File file = loader.getPdfFile();
        if (file == null) {
            return;
        }
        Uri uri = FileProvider.getUriForFile(loader.getActivity(), loader.getFilesDirName(), file);
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("application/pdf")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        loader.getActivity().startActivity(Intent.createChooser(send, null));
    }
}
