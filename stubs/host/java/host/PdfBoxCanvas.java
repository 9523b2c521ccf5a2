/*
 * Host stand-in (test scope): the Canvas of a page that ShadowPdfDocument starts. It writes what the app
 * draws into the page's PDF content with Apache PDFBox: text as text, lines, rects, paths and bitmaps,
 * under the canvas transform (kept by the real Canvas: save, restore, translate, rotate, scale) and the
 * clip (clipRect, clipPath; PDF clips live in save/restore pairs just like the canvas's). Only the
 * members the app calls.
 */
package host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathIterator;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState;
import org.apache.pdfbox.pdmodel.graphics.state.RenderingMode;
import org.apache.pdfbox.util.Matrix;

public class PdfBoxCanvas extends Canvas {
    private final PDDocument document;
    private final PDType0Font font;
    private final PDPageContentStream content;
    /** PDF save levels opened by save(), one entry per canvas save. */
    private int pdfSaves;

    PdfBoxCanvas(PDDocument document, PDPage page, PDType0Font font) throws IOException {
        this.document = document;
        this.font = font;
        this.content = new PDPageContentStream(document, page);
        // Canvas coordinates: origin at the top left, y down.
        content.transform(new Matrix(1, 0, 0, -1, 0, page.getMediaBox().getHeight()));
    }

    void finish() throws IOException {
        while (pdfSaves > 0) {
            content.restoreGraphicsState();
            pdfSaves--;
        }
        content.close();
    }

    @Override
    public int save() {
        run(content::saveGraphicsState);
        pdfSaves++;
        return super.save();
    }

    @Override
    public void restore() {
        super.restore();
        if (pdfSaves > 0) {
            run(content::restoreGraphicsState);
            pdfSaves--;
        }
    }

    @Override
    public boolean clipRect(float left, float top, float right, float bottom) {
        Path path = new Path();
        path.addRect(left, top, right, bottom, Path.Direction.CW);
        return clipPath(path);
    }

    @Override
    public boolean clipPath(Path path) {
        // The clip stays until the next restore, so it is written in page coordinates, outside any
        // save level of its own.
        Path onPage = new Path();
        path.transform(getMatrix(), onPage);
        run(() -> {
            addPath(onPage);
            if (path.getFillType() == Path.FillType.EVEN_ODD) {
                content.clipEvenOdd();
            } else {
                content.clip();
            }
        });
        return true;
    }

    @Override
    public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(stopX, stopY);
        Paint stroke = new Paint(paint);
        stroke.setStyle(Paint.Style.STROKE);
        drawPath(path, stroke);
    }

    @Override
    public void drawRect(float left, float top, float right, float bottom, Paint paint) {
        Path path = new Path();
        path.addRect(left, top, right, bottom, Path.Direction.CW);
        drawPath(path, paint);
    }

    @Override
    public void drawPath(Path path, Paint paint) {
        run(() -> {
            begin(paint);
            content.setLineWidth(paint.getStrokeWidth());
            content.setLineCapStyle(paint.getStrokeCap().ordinal());
            content.setLineJoinStyle(paint.getStrokeJoin().ordinal());
            addPath(path);
            boolean evenOdd = path.getFillType() == Path.FillType.EVEN_ODD;
            switch (paint.getStyle()) {
                case STROKE:
                    content.stroke();
                    break;
                case FILL_AND_STROKE:
                    if (evenOdd) {
                        content.fillAndStrokeEvenOdd();
                    } else {
                        content.fillAndStroke();
                    }
                    break;
                default:
                    if (evenOdd) {
                        content.fillEvenOdd();
                    } else {
                        content.fill();
                    }
            }
            content.restoreGraphicsState();
        });
    }

    /**
     * Text at its baseline, kept as text. The font is stretched across so that the drawn text takes
     * exactly the advance the Paint measures (getRunAdvance), the width the app laid it out with.
     */
    @Override
    public void drawText(String text, float x, float y, Paint paint) {
        if (text.isEmpty()) {
            return;
        }
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            String glyph = new String(Character.toChars(codePoint));
            try {
                font.encode(glyph);
            } catch (IllegalArgumentException | IOException missing) {
                // No glyph in the font: shown as '?'.
                glyph = "?";
            }
            shown.append(glyph);
            i += Character.charCount(codePoint);
        }
        float size = paint.getTextSize();
        float advance = paint.getRunAdvance(text, 0, text.length(), 0, text.length(), false, text.length());
        float fontWidth;
        try {
            fontWidth = font.getStringWidth(shown.toString()) / 1000;
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
        float scaleX = fontWidth > 0 ? advance / fontWidth : size * paint.getTextScaleX();
        Typeface typeface = paint.getTypeface();
        float skew = paint.getTextSkewX() == 0 && typeface != null && typeface.isItalic() ? -0.2f : paint.getTextSkewX();
        boolean bold = paint.isFakeBoldText() || typeface != null && typeface.isBold();
        run(() -> {
            begin(paint);
            content.beginText();
            content.setFont(font, 1);
            if (bold) {
                content.setRenderingMode(RenderingMode.FILL_STROKE);
                content.setLineWidth(size * 0.03f);
            }
            content.setTextMatrix(new Matrix(scaleX, 0, -skew * size, -size, x, y));
            content.showText(shown.toString());
            content.endText();
            content.restoreGraphicsState();
        });
    }

    @Override
    public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
        Bitmap part = src == null ? bitmap : Bitmap.createBitmap(bitmap, src.left, src.top, src.width(), src.height());
        int width = part.getWidth();
        int height = part.getHeight();
        int[] pixels = new int[width * height];
        part.getPixels(pixels, 0, width, 0, 0, width, height);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        run(() -> {
            PDImageXObject xObject = LosslessFactory.createFromImage(document, image);
            begin(paint == null ? new Paint() : paint);
            // The image's unit square, y up, onto the destination rectangle.
            content.drawImage(xObject, new Matrix(dst.width(), 0, 0, -dst.height(), dst.left, dst.bottom));
            content.restoreGraphicsState();
        });
    }

    /** Opens a save level under the canvas transform with the paint's colour and opacity. */
    private void begin(Paint paint) throws IOException {
        content.saveGraphicsState();
        float[] values = new float[9];
        getMatrix().getValues(values);
        content.transform(new Matrix(values[android.graphics.Matrix.MSCALE_X], values[android.graphics.Matrix.MSKEW_Y],
                values[android.graphics.Matrix.MSKEW_X], values[android.graphics.Matrix.MSCALE_Y],
                values[android.graphics.Matrix.MTRANS_X], values[android.graphics.Matrix.MTRANS_Y]));
        int color = paint.getColor();
        float red = ((color >> 16) & 0xFF) / 255f;
        float green = ((color >> 8) & 0xFF) / 255f;
        float blue = (color & 0xFF) / 255f;
        content.setNonStrokingColor(red, green, blue);
        content.setStrokingColor(red, green, blue);
        int alpha = color >>> 24;
        if (alpha < 255) {
            PDExtendedGraphicsState state = new PDExtendedGraphicsState();
            state.setNonStrokingAlphaConstant(alpha / 255f);
            state.setStrokingAlphaConstant(alpha / 255f);
            content.setGraphicsStateParameters(state);
        }
    }

    /** Adds the path's segments; quadratic and conic ones become cubic curves. */
    private void addPath(Path path) throws IOException {
        PathIterator iterator = path.getPathIterator();
        float[] p = new float[8];
        while (iterator.hasNext()) {
            int verb = iterator.next(p, 0);
            switch (verb) {
                case PathIterator.VERB_MOVE:
                    content.moveTo(p[0], p[1]);
                    break;
                case PathIterator.VERB_LINE:
                    content.lineTo(p[2], p[3]);
                    break;
                case PathIterator.VERB_QUAD:
                    curve(p, 2f / 3f);
                    break;
                case PathIterator.VERB_CONIC:
                    // A conic of weight w, such as a quarter ellipse, is close to the cubic whose
                    // controls lie 4w / (3 (1 + w)) of the way to the conic's control point.
                    curve(p, 4 * p[6] / (3 * (1 + p[6])));
                    break;
                case PathIterator.VERB_CUBIC:
                    content.curveTo(p[2], p[3], p[4], p[5], p[6], p[7]);
                    break;
                case PathIterator.VERB_CLOSE:
                    content.closePath();
                    break;
                default:
                    break;
            }
        }
    }

    /** A cubic from p0 to p2 with its controls the fraction k of the way to the control point p1. */
    private void curve(float[] p, float k) throws IOException {
        content.curveTo(p[0] + k * (p[2] - p[0]), p[1] + k * (p[3] - p[1]),
                p[4] + k * (p[2] - p[4]), p[5] + k * (p[3] - p[5]), p[4], p[5]);
    }

    private interface PdfWrite {
        void write() throws IOException;
    }

    private static void run(PdfWrite write) {
        try {
            write.write();
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }
}
