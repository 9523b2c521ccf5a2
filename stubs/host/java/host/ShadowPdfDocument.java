/*
 * Host stand-in (test scope) for android.graphics.pdf.PdfDocument: a Robolectric shadow that writes the
 * document with Apache PDFBox, because Robolectric cannot start a page ("document is closed!"). Only the
 * members the app calls: startPage, finishPage, getPages, writeTo and close. Each page's Canvas is a
 * PdfBoxCanvas, which turns what is drawn on it into the page's PDF content.
 */
package host;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    @RealObject
    private PdfDocument realDocument;
    private final PDDocument document = new PDDocument();
    private final List<PdfDocument.PageInfo> pages = new ArrayList<>();
    private PDType0Font font;
    private PdfDocument.Page currentPage;
    private PdfBoxCanvas currentCanvas;
    private boolean closed;

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) throws IOException {
        checkOpen();
        if (currentPage != null) {
            throw new IllegalStateException("Current page not finished!");
        }
        if (font == null) {
            // Text is drawn in the font PDFBox carries; PdfBoxCanvas places each glyph where the
            // Paint's own metrics put it.
            try (InputStream in = PDDocument.class.getResourceAsStream("/org/apache/pdfbox/resources/ttf/LiberationSans-Regular.ttf")) {
                font = PDType0Font.load(document, in);
            }
        }
        PDPage page = new PDPage(new PDRectangle(pageInfo.getPageWidth(), pageInfo.getPageHeight()));
        document.addPage(page);
        currentCanvas = new PdfBoxCanvas(document, page, font);
        Rect content = pageInfo.getContentRect();
        currentCanvas.translate(content.left, content.top);
        currentCanvas.clipRect(0, 0, content.width(), content.height());
        currentPage = ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, currentCanvas), ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
        return currentPage;
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) throws IOException {
        checkOpen();
        if (page == null || page != currentPage) {
            throw new IllegalStateException("invalid page");
        }
        currentCanvas.finish();
        pages.add(page.getInfo());
        ReflectionHelpers.callInstanceMethod(page, "finish");
        currentPage = null;
        currentCanvas = null;
    }

    @Implementation
    protected List<PdfDocument.PageInfo> getPages() {
        return Collections.unmodifiableList(pages);
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        checkOpen();
        document.save(out);
    }

    @Implementation
    protected void close() throws IOException {
        if (currentPage != null) {
            throw new IllegalStateException("Current page not finished!");
        }
        if (!closed) {
            closed = true;
            document.close();
            // Ends the close guard the platform's constructor opened.
            ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(realDocument, "mCloseGuard"), "close");
        }
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("document is closed!");
        }
    }
}
