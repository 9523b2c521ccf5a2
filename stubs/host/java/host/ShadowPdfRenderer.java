/*
 * Host stand-in (test scope) for android.graphics.pdf.PdfRenderer: a Robolectric shadow that opens the
 * document with Apache PDFBox, because Robolectric itself cannot open a PDF. Only the members the app
 * calls: the constructors (API 35 LoadParams password), getPageCount, openPage and close. The pages
 * are in ShadowPdfRendererPage.
 */
package host;

import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    static {
        // PDFBox draws with AWT; the host has no display.
        System.setProperty("java.awt.headless", "true");
    }

    @RealObject
    private PdfRenderer realRenderer;

    PDDocument document;
    PDFRenderer pageRenderer;
    /** The page currently open; the platform allows only one at a time. */
    PdfRenderer.Page openedPage;
    private boolean closed;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        load(input, null);
    }

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input, LoadParams params) throws IOException {
        load(input, params.getPassword());
    }

    /** Reads the whole document from the descriptor and takes ownership of it, as the platform does. */
    private void load(ParcelFileDescriptor input, String password) throws IOException {
        byte[] bytes;
        try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(input)) {
            bytes = in.readAllBytes();
        }
        try {
            document = Loader.loadPDF(bytes, password == null ? "" : password);
        } catch (InvalidPasswordException exception) {
            // The platform's message for a missing or wrong password.
            throw new SecurityException("Password required to access document");
        } catch (IOException exception) {
            throw new IOException("Unable to load the document!", exception);
        }
        pageRenderer = new PDFRenderer(document);
    }

    @Implementation
    protected int getPageCount() {
        checkOpen();
        return document.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        checkOpen();
        if (openedPage != null) {
            throw new IllegalStateException("Current page not closed");
        }
        if (index < 0 || index >= document.getNumberOfPages()) {
            throw new IllegalArgumentException("Invalid page index");
        }
        openedPage = ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
        return openedPage;
    }

    @Implementation
    protected void close() {
        checkOpen();
        if (openedPage != null) {
            openedPage.close();
        }
        closed = true;
        try {
            document.close();
        } catch (IOException exception) {
            throw new IllegalStateException(exception);
        }
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("Already closed");
        }
    }
}
