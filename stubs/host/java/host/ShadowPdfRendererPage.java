/*
 * Host stand-in (test scope) for android.graphics.pdf.PdfRenderer.Page: a Robolectric shadow that hands
 * the work to Apache PDFBox. Only the members the app calls: size, render into the Bitmap (PDFBox draws
 * with AWT, the pixels are then drawn over the Bitmap), searchText, getTextContents, selectContent and
 * close. The page text follows the platform's: words joined by spaces, lines by "\r\n", searched
 * without regard to case.
 */
package host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.pdf.PdfRenderer;
import android.graphics.pdf.content.PdfPageTextContent;
import android.graphics.pdf.models.PageMatchBounds;
import android.graphics.pdf.models.selection.PageSelection;
import android.graphics.pdf.models.selection.SelectionBoundary;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.RenderDestination;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(PdfRenderer.Page.class)
public class ShadowPdfRendererPage {
    private ShadowPdfRenderer owner;
    private int index;
    private boolean closed;
    private PageText text;

    @Implementation
    protected void __constructor__(PdfRenderer renderer, int index) {
        this.owner = Shadow.extract(renderer);
        this.index = index;
    }

    @Implementation
    protected int getIndex() {
        return index;
    }

    /** Width in points, as the page is shown (its /Rotate applied). */
    @Implementation
    protected int getWidth() {
        PDPage page = owner.document.getPage(index);
        PDRectangle box = page.getCropBox();
        return (int) (page.getRotation() % 180 == 0 ? box.getWidth() : box.getHeight());
    }

    @Implementation
    protected int getHeight() {
        PDPage page = owner.document.getPage(index);
        PDRectangle box = page.getCropBox();
        return (int) (page.getRotation() % 180 == 0 ? box.getHeight() : box.getWidth());
    }

    /**
     * Draws the page's content over the bitmap; the transform maps page points to bitmap pixels
     * (none: the page fills the clip, or the whole bitmap). Like the platform, it paints no paper.
     */
    @Implementation
    protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        checkOpen();
        int width = destination.getWidth();
        int height = destination.getHeight();
        Rect clip = destClip != null ? destClip : new Rect(0, 0, width, height);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setBackground(new java.awt.Color(0, 0, 0, 0));
        graphics.clip(new java.awt.Rectangle(clip.left, clip.top, clip.width(), clip.height()));
        if (transform != null) {
            float[] v = new float[9];
            transform.getValues(v);
            graphics.transform(new AffineTransform(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y], v[Matrix.MSKEW_X],
                    v[Matrix.MSCALE_Y], v[Matrix.MTRANS_X], v[Matrix.MTRANS_Y]));
        } else {
            graphics.translate(clip.left, clip.top);
            graphics.scale(clip.width() / (double) getWidth(), clip.height() / (double) getHeight());
        }
        try {
            owner.pageRenderer.renderPageToGraphics(index, graphics, 1f, 1f,
                    renderMode == PdfRenderer.Page.RENDER_MODE_FOR_PRINT ? RenderDestination.PRINT : RenderDestination.VIEW);
        } catch (IOException exception) {
            throw new IllegalStateException(exception);
        } finally {
            graphics.dispose();
        }
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        Bitmap layer = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        new Canvas(destination).drawBitmap(layer, 0f, 0f, null);
        layer.recycle();
    }

    /** The whole page text as one entry without bounds, as the platform gives it. */
    @Implementation
    protected List<PdfPageTextContent> getTextContents() {
        checkOpen();
        return List.of(new PdfPageTextContent(text().chars.toString()));
    }

    /** Each match of the query, ignoring case: its index in the page text and a rect per line. */
    @Implementation
    protected List<PageMatchBounds> searchText(String query) {
        checkOpen();
        PageText page = text();
        String haystack = lowerCase(page.chars);
        String needle = lowerCase(query);
        List<PageMatchBounds> matches = new ArrayList<>();
        if (needle.isEmpty()) {
            return matches;
        }
        for (int at = haystack.indexOf(needle); at >= 0; at = haystack.indexOf(needle, at + needle.length())) {
            matches.add(new PageMatchBounds(page.lineRects(at, at + needle.length()), at));
        }
        return matches;
    }

    /**
     * The text between two boundaries (text indexes, or points in page coordinates taken to the
     * nearer edge of the nearest character). The same point twice selects the word under it. Null
     * when nothing is selected. Like the platform, the boundaries it returns are points.
     */
    @Implementation
    protected PageSelection selectContent(SelectionBoundary start, SelectionBoundary stop) {
        checkOpen();
        PageText page = text();
        int from;
        int to;
        if (start.getIndex() < 0 && stop.getIndex() < 0 && start.getPoint().equals(stop.getPoint())) {
            int at = page.charUnder(start.getPoint());
            if (at < 0 || !Character.isLetterOrDigit(page.chars.charAt(at))) {
                return null;
            }
            from = at;
            to = at + 1;
            while (from > 0 && Character.isLetterOrDigit(page.chars.charAt(from - 1))) {
                from--;
            }
            while (to < page.chars.length() && Character.isLetterOrDigit(page.chars.charAt(to))) {
                to++;
            }
        } else {
            int a = page.caret(start);
            int b = page.caret(stop);
            from = Math.min(a, b);
            to = Math.max(a, b);
        }
        if (from >= to) {
            return null;
        }
        List<RectF> rects = page.lineRects(from, to);
        SelectionBoundary first = new SelectionBoundary(from);
        SelectionBoundary last = new SelectionBoundary(to);
        if (!rects.isEmpty()) {
            RectF head = rects.get(0);
            RectF tail = rects.get(rects.size() - 1);
            first = new SelectionBoundary(new Point(Math.round(head.left), Math.round(head.bottom)));
            last = new SelectionBoundary(new Point(Math.round(tail.right), Math.round(tail.bottom)));
        }
        String selected = page.chars.substring(from, to);
        // Only spaces and line breaks put in between words and lines: text without bounds.
        PdfPageTextContent content = rects.isEmpty() ? new PdfPageTextContent(selected) : new PdfPageTextContent(selected, rects);
        return new PageSelection(index, first, last, List.of(content));
    }

    @Implementation
    protected void close() {
        checkOpen();
        closed = true;
        owner.openedPage = null;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("Already closed");
        }
    }

    /** Lower case char by char, so indexes stay those of the page text. */
    private static String lowerCase(CharSequence value) {
        StringBuilder result = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            result.append(Character.toLowerCase(value.charAt(i)));
        }
        return result.toString();
    }

    private PageText text() {
        if (text == null) {
            PageText page = new PageText();
            try {
                PDFTextStripper stripper = new PDFTextStripper() {
                    @Override
                    protected void writeString(String string, List<TextPosition> positions) {
                        for (TextPosition position : positions) {
                            // The em box on the baseline: 0.8 of the size above it, 0.2 below.
                            float size = position.getFontSizeInPt();
                            RectF box = new RectF(position.getX(), position.getY() - 0.8f * size,
                                    position.getX() + position.getWidth(), position.getY() + 0.2f * size);
                            String unicode = position.getUnicode();
                            for (int i = 0; i < unicode.length(); i++) {
                                page.add(unicode.charAt(i), box);
                            }
                        }
                    }

                    @Override
                    protected void writeWordSeparator() {
                        page.add(' ', null);
                    }

                    @Override
                    protected void writeLineSeparator() {
                        page.add('\r', null);
                        page.add('\n', null);
                    }
                };
                stripper.setSortByPosition(true);
                stripper.setStartPage(index + 1);
                stripper.setEndPage(index + 1);
                stripper.writeText(owner.document, Writer.nullWriter());
            } catch (IOException exception) {
                throw new IllegalStateException(exception);
            }
            page.trimEnd();
            text = page;
        }
        return text;
    }

    /** The page text and each char's box in page points (null for the spaces and line breaks put in). */
    private static final class PageText {
        final StringBuilder chars = new StringBuilder();
        final List<RectF> boxes = new ArrayList<>();

        void add(char c, RectF box) {
            chars.append(c);
            boxes.add(box);
        }

        void trimEnd() {
            while (!boxes.isEmpty() && boxes.get(boxes.size() - 1) == null) {
                boxes.remove(boxes.size() - 1);
                chars.setLength(boxes.size());
            }
        }

        /** One rect per line for the chars in [from, to). */
        List<RectF> lineRects(int from, int to) {
            List<RectF> rects = new ArrayList<>();
            RectF line = null;
            for (int i = from; i < to; i++) {
                RectF box = boxes.get(i);
                if (box == null) {
                    if (chars.charAt(i) == '\n') {
                        line = null;
                    }
                    continue;
                }
                if (line != null && box.top < line.bottom && box.bottom > line.top) {
                    line.union(box);
                } else {
                    line = new RectF(box);
                    rects.add(line);
                }
            }
            return rects;
        }

        /** The char whose box holds the point, or -1. */
        int charUnder(Point point) {
            for (int i = 0; i < boxes.size(); i++) {
                RectF box = boxes.get(i);
                if (box != null && box.contains(point.x, point.y)) {
                    return i;
                }
            }
            return -1;
        }

        /** A boundary as a text index: an index as given, a point at the near edge of the nearest char. */
        int caret(SelectionBoundary boundary) {
            if (boundary.getIndex() >= 0) {
                return Math.min(boundary.getIndex(), chars.length());
            }
            Point point = boundary.getPoint();
            int nearest = -1;
            float nearestDy = Float.MAX_VALUE;
            float nearestDx = Float.MAX_VALUE;
            for (int i = 0; i < boxes.size(); i++) {
                RectF box = boxes.get(i);
                if (box == null) {
                    continue;
                }
                float dy = Math.max(0f, Math.max(box.top - point.y, point.y - box.bottom));
                float dx = Math.max(0f, Math.max(box.left - point.x, point.x - box.right));
                if (dy < nearestDy || (dy == nearestDy && dx < nearestDx)) {
                    nearest = i;
                    nearestDy = dy;
                    nearestDx = dx;
                }
            }
            if (nearest < 0) {
                return 0;
            }
            return point.x < boxes.get(nearest).centerX() ? nearest : nearest + 1;
        }
    }
}
