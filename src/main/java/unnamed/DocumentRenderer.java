package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Writes the converted pages to a PDF file with android.graphics.pdf.PdfDocument. Everything is in
 * points, the unit of a PDF page. DocumentConverter draws on the current page's canvas through
 * the methods here (or the canvas itself for save, restore, transforms and clips), and measures
 * text through the Canvas interface: one Paint per FontSpec both measures and draws, so the laid
 * out widths are the drawn ones.
 */
public final class DocumentRenderer implements Canvas {
    /** The largest side, in pixels, an image is decoded at. */
    private static final int MAX_IMAGE_SIDE = 2048;

    public int pageCount;
    /** The current page's canvas, null between pages. */
    public android.graphics.Canvas canvas;
    private final File outputFile;
    private final PdfDocument document = new PdfDocument();
    private PdfDocument.Page page;
    private final HashMap<FontSpec, Paint> paints = new HashMap<>();
    private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The last few images decoded, by source (a header's logo is drawn on every page); one that
     * can't be decoded maps to null.
     */
    private final LinkedHashMap<ImageSource, Bitmap> images = new LinkedHashMap<ImageSource, Bitmap>(8, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<ImageSource, Bitmap> eldest) {
            return size() > 4;
        }
    };

    public DocumentRenderer(File outputFile) {
        this.outputFile = outputFile;
    }

    public void addPage(float width, float height) {
        PdfDocument.PageInfo info = new PdfDocument.PageInfo.Builder(Math.round(width), Math.round(height), pageCount + 1).create();
        page = document.startPage(info);
        canvas = page.getCanvas();
        pageCount++;
    }

    public void finishPage() {
        document.finishPage(page);
        page = null;
        canvas = null;
    }

    /** Writes the finished pages to the output file and releases the document. */
    public void save() throws IOException {
        try (OutputStream out = new FileOutputStream(outputFile)) {
            document.writeTo(out);
        } finally {
            close();
        }
    }

    /** Releases the document; a page still open is dropped unwritten. */
    public void close() {
        if (page != null) {
            finishPage();
        }
        document.close();
    }

    /** The Paint of a font: its family's typeface in bold and italic, its size, its width factor. */
    public Paint paint(FontSpec font) {
        Paint paint = paints.get(font);
        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG | Paint.LINEAR_TEXT_FLAG);
            Typeface family;
            switch (font.family) {
                case SERIF:
                    family = Typeface.SERIF;
                    break;
                case MONO:
                    family = Typeface.MONOSPACE;
                    break;
                case CURSIVE:
                    family = Typeface.create("cursive", Typeface.NORMAL);
                    break;
                case CONDENSED:
                    family = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
                    break;
                default:
                    family = Typeface.SANS_SERIF;
            }
            int style = (font.bold ? Typeface.BOLD : 0) | (font.italic ? Typeface.ITALIC : 0);
            paint.setTypeface(Typeface.create(family, style));
            paint.setTextSize(font.size);
            paint.setTextScaleX(font.widthFactor);
            paints.put(font, paint);
        }
        return paint;
    }

    /** The advance of the text, unrounded, as the glyphs are drawn. */
    @Override
    public float measure(String text, FontSpec font) {
        return paint(font).getRunAdvance(text, 0, text.length(), 0, text.length(), false, text.length());
    }

    @Override
    public float ascent(FontSpec font) {
        return -paint(font).ascent();
    }

    @Override
    public float descent(FontSpec font) {
        return paint(font).descent();
    }

    /** Text with its baseline at y. */
    public void drawText(String text, float x, float y, FontSpec font, int color) {
        Paint paint = paint(font);
        paint.setColor(color);
        canvas.drawText(text, x, y, paint);
    }

    public void fillRect(float left, float top, float right, float bottom, int color) {
        shapePaint.setStyle(Paint.Style.FILL);
        shapePaint.setColor(color);
        canvas.drawRect(left, top, right, bottom, shapePaint);
    }

    public void drawLine(float x1, float y1, float x2, float y2, float width, int color) {
        shapePaint.setStyle(Paint.Style.STROKE);
        shapePaint.setStrokeWidth(width);
        shapePaint.setStrokeCap(Paint.Cap.BUTT);
        shapePaint.setColor(color);
        canvas.drawLine(x1, y1, x2, y2, shapePaint);
    }

    /** Fills the path (when fill is not null), then strokes it (when line is not null). */
    public void drawPath(Path path, Integer fill, Integer line, float lineWidth) {
        if (fill != null) {
            shapePaint.setStyle(Paint.Style.FILL);
            shapePaint.setColor(fill);
            canvas.drawPath(path, shapePaint);
        }
        if (line != null && lineWidth > 0) {
            shapePaint.setStyle(Paint.Style.STROKE);
            shapePaint.setStrokeWidth(lineWidth);
            shapePaint.setStrokeCap(Paint.Cap.BUTT);
            shapePaint.setStrokeJoin(Paint.Join.MITER);
            shapePaint.setColor(line);
            canvas.drawPath(path, shapePaint);
        }
    }

    /**
     * The image stretched over the rectangle. One that can't be drawn (an ImagePlaceholder, or
     * bytes Android can't decode, such as a metafile) is shown as the placeholder: an empty grey
     * box.
     */
    public void drawImage(ImageSource source, float left, float top, float right, float bottom) {
        Bitmap bitmap;
        if (images.containsKey(source)) {
            bitmap = images.get(source);
        } else {
            bitmap = decode(source);
            images.put(source, bitmap);
        }
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, new RectF(left, top, right, bottom), shapePaint);
            return;
        }
        fillRect(left, top, right, bottom, 0xFFF2F2F2);
        Path box = new Path();
        box.addRect(left, top, right, bottom, Path.Direction.CW);
        drawPath(box, null, 0xFFA0A0A0, 0.75f);
    }

    private Bitmap decode(ImageSource source) {
        byte[] bytes;
        try {
            if (source instanceof PackagePartImage) {
                PackagePartImage part = (PackagePartImage) source;
                try (InputStream in = part.pkg.openStream(part.partName, 64L << 20)) {
                    bytes = in == null ? null : in.readAllBytes();
                }
            } else if (source instanceof ImageData) {
                byte[] data = ((ImageData) source).bytes;
                bytes = findBlip(data, 0, data.length);
            } else {
                bytes = null;
            }
        } catch (IOException | RuntimeException unreadable) {
            bytes = null;
        }
        if (bytes == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        int side = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (side / options.inSampleSize > MAX_IMAGE_SIDE) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    /**
     * The picture file inside OfficeArt records (a .doc picture's shape and FBSE, a .ppt BLIP): the
     * first BLIP record met, looking inside containers and FBSE records. Null when there is none
     * or it is a metafile (EMF, WMF, PICT), which Android can't decode.
     */
    static byte[] findBlip(byte[] data, int offset, int end) {
        while (offset + 8 <= end) {
            int verInstance = ByteReader.readShort(data, offset);
            int type = ByteReader.readShort(data, offset + 2);
            long length = ByteReader.readInt(data, offset + 4) & 0xFFFFFFFFL;
            int body = offset + 8;
            int bodyEnd = (int) Math.min(end, body + length);
            byte[] found = null;
            if (type == 0xF007 && body + 36 <= bodyEnd) {
                // FBSE: 36 bytes, the name, then the BLIP when it is embedded.
                found = findBlip(data, body + 36 + (data[body + 33] & 0xFF), bodyEnd);
            } else if (type >= 0xF018 && type <= 0xF117) {
                return blipPicture(data, type, verInstance >>> 4, body, bodyEnd);
            } else if ((verInstance & 0xF) == 0xF) {
                found = findBlip(data, body, bodyEnd);
            }
            if (found != null) {
                return found;
            }
            offset = bodyEnd;
        }
        return null;
    }

    /** A BLIP's file: after one UID (two when the instance is odd) and a tag byte. */
    private static byte[] blipPicture(byte[] data, int type, int instance, int body, int end) {
        if (type == 0xF01A || type == 0xF01B || type == 0xF01C) {
            return null;
        }
        int start = body + ((instance & 1) != 0 ? 32 : 16) + 1;
        if (start >= end) {
            return null;
        }
        if (type != 0xF01F) {
            return java.util.Arrays.copyOfRange(data, start, end);
        }
        // A DIB lacks the 14-byte file header BitmapFactory reads; the pixels follow the info
        // header, its bit masks (BI_BITFIELDS) and its palette.
        int headerSize = ByteReader.readInt(data, start);
        int bitCount = ByteReader.readShort(data, start + 14);
        int colorsUsed = headerSize >= 36 ? ByteReader.readInt(data, start + 32) : 0;
        int palette = (colorsUsed != 0 ? colorsUsed : bitCount <= 8 ? 1 << bitCount : 0) * 4;
        int masks = headerSize == 40 && ByteReader.readInt(data, start + 16) == 3 ? 12 : 0;
        int size = 14 + end - start;
        byte[] file = new byte[size];
        file[0] = 'B';
        file[1] = 'M';
        writeInt(file, 2, size);
        writeInt(file, 10, 14 + headerSize + masks + palette);
        System.arraycopy(data, start, file, 14, end - start);
        return file;
    }

    private static void writeInt(byte[] bytes, int offset, int value) {
        for (int i = 0; i < 4; i++) {
            bytes[offset + i] = (byte) (value >> (8 * i));
        }
    }
}
