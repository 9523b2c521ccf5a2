package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A small .ppt made with LibreOffice (three slides: two text boxes; a filled and outlined box with
 * two paragraphs, a tab and a soft break, an ellipse, a picture and a group; a bulleted list) read
 * the way DocumentUtils.parseOfficeDocument's .ppt branch reads it.
 */
public class PptSlideParserTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * DocumentUtils' .ppt branch, which can't be built yet: user edits and persist directories,
     * the document atom's slide size, fonts, the picture store, the slide list's texts, readSlide.
     */
    static List<SlideData> readSlides(File file, java.util.function.Consumer<byte[]> patch) throws Exception {
        CompoundFileReader cfr = new CompoundFileReader(file);
        PptSlideParser ppt = new PptSlideParser(cfr, () -> { });
        byte[] data = ppt.documentStream;
        patch.accept(data);
        byte[] currentUser = cfr.openStream("Current User");
        ArrayList<Integer> edits = new ArrayList<>();
        for (int offset = ByteArrayIO.int32(currentUser, 16); offset > 0 && offset < data.length && !edits.contains(offset); ) {
            RecordHeader edit = PptSlideParser.readRecordHeader(data, offset);
            if (edit == null || edit.type != 4085) {
                break;
            }
            edits.add(offset);
            if (edits.size() == 1) {
                ppt.counter = ByteArrayIO.int32(data, edit.offset + 16);
            }
            offset = ByteArrayIO.int32(data, edit.offset + 8);
        }
        for (int i = edits.size() - 1; i >= 0; i--) {
            RecordHeader edit = PptSlideParser.readRecordHeader(data, edits.get(i));
            RecordHeader directory = PptSlideParser.readRecordHeader(data, ByteArrayIO.int32(data, edit.offset + 12));
            for (int pos = directory.offset; pos + 4 <= directory.end(); ) {
                int header = ByteArrayIO.int32(data, pos);
                pos += 4;
                for (int n = 0; n < header >>> 20 && pos + 4 <= directory.end(); n++, pos += 4) {
                    ppt.offsetsById.put((header & 0xfffff) + n, ByteArrayIO.int32(data, pos));
                }
            }
        }
        RecordHeader document = ppt.findRecordById(ppt.counter);
        RecordHeader atom = PptSlideParser.findRecord(data, document, 1001);
        ppt.pageWidth = ByteArrayIO.int32(data, atom.offset) / 8.0f;
        ppt.pageHeight = ByteArrayIO.int32(data, atom.offset + 4) / 8.0f;
        RecordHeader fonts = PptSlideParser.findRecord(data, PptSlideParser.findRecord(data, document, 1010), 2005);
        for (Object font : PptSlideParser.listRecords(data, fonts)) {
            StringBuilder name = new StringBuilder();
            for (int n = 0; n < 32 && ByteArrayIO.uint16(data, ((RecordHeader) font).offset + n * 2) != 0; n++) {
                name.append((char) ByteArrayIO.uint16(data, ((RecordHeader) font).offset + n * 2));
            }
            ppt.fontNames.add(name.toString());
        }
        RecordHeader store = PptSlideParser.findRecord(data, PptSlideParser.findRecord(data, PptSlideParser.findRecord(data, document, 1035), 61440), 61441);
        for (Object entry : PptSlideParser.listRecords(data, store)) {
            RecordHeader blip = (RecordHeader) entry;
            int nameLength = data[blip.offset + 33] & 0xff;
            ppt.pictureLocations.add(new Pair(blip.length > nameLength + 36 ? blip.offset + 36 + nameLength : -1, ByteArrayIO.int32(data, blip.offset + 28)));
        }
        ArrayList<SlideData> slides = new ArrayList<>();
        for (Object list : PptSlideParser.listRecords(data, document)) {
            RecordHeader slideList = (RecordHeader) list;
            if (slideList.type != 4080) {
                continue;
            }
            for (Object child : PptSlideParser.listRecords(data, slideList)) {
                RecordHeader persist = (RecordHeader) child;
                if (persist.type != 1011) {
                    continue;
                }
                if (slideList.instance == 1) {
                    ppt.shapeIdIndex.put(ByteArrayIO.int32(data, persist.offset + 12), ByteArrayIO.int32(data, persist.offset));
                } else if (slideList.instance == 0) {
                    RecordHeader slide = ppt.findRecordById(ByteArrayIO.int32(data, persist.offset));
                    try {
                        slides.add(ppt.readSlide(slide, new ItemHolder(new ArrayList())));
                    } catch (Throwable dropped) {
                        // DocumentUtils drops a slide whose parse throws
                    }
                }
            }
        }
        return slides;
    }

    private File fixture() throws Exception {
        File file = folder.newFile();
        try (InputStream in = getClass().getResourceAsStream("/office/deck.ppt")) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    /** Calls visit with the offset of every record's header in the stream, containers' children included. */
    static void eachRecord(byte[] data, int start, int end, java.util.function.IntConsumer visit) {
        for (int pos = start; pos + 8 <= end; pos += 8 + ByteArrayIO.int32(data, pos + 4)) {
            visit.accept(pos);
            if ((data[pos] & 0x0f) == 0x0f) {
                eachRecord(data, pos + 8, pos + 8 + ByteArrayIO.int32(data, pos + 4), visit);
            }
        }
    }

    private static List<String> texts(LabelStyle shape) {
        ArrayList<String> texts = new ArrayList<>();
        for (Object paragraph : shape.style.paragraphs) {
            StringBuilder line = new StringBuilder();
            for (Object run : ((Paragraph) paragraph).runs) {
                line.append(run instanceof TextRun ? ((TextRun) run).text : run instanceof TabRun ? "\t" : "\n");
            }
            texts.add(line.toString());
        }
        return texts;
    }

    @Test
    public void slidesHoldTheirShapesAndTextInOrder() throws Exception {
        List<SlideData> slides = readSlides(fixture(), data -> { });
        assertEquals(3, slides.size());
        assertEquals(720.0f, slides.get(0).width, 0.01f);
        assertEquals(540.0f, slides.get(0).height, 0.01f);
        assertEquals(0xFFFFFFFF, (int) slides.get(0).background);

        LabelStyle title = (LabelStyle) slides.get(0).shapes.get(0);
        assertEquals(List.of("Quarterly Report"), texts(title));
        assertEquals(56.75f, title.getLeft(), 0.01f);
        assertEquals(85.0f, title.getTop(), 0.01f);
        TextProperties titleStyle = ((TextRun) ((Paragraph) title.style.paragraphs.get(0)).runs.get(0)).style;
        assertEquals(28.0f, titleStyle.font.size, 0.01f);
        assertTrue(titleStyle.font.bold);
        assertEquals(0xFFC00000, titleStyle.color);
        LabelStyle subtitle = (LabelStyle) slides.get(0).shapes.get(1);
        assertEquals(Alignment.CENTER, ((Paragraph) subtitle.style.paragraphs.get(0)).alignment);

        // a filled, outlined box whose text has two paragraphs, a tab and a soft line break
        List shapes = slides.get(1).shapes;
        assertEquals(5, shapes.size());
        LabelStyle box = (LabelStyle) shapes.get(0);
        assertEquals("rect", box.label);
        assertEquals(List.of(28.375f, 28.375f, 226.75f, 113.375f), List.of(box.getLeft(), box.getTop(), box.getRight(), box.getBottom()));
        assertEquals(0xFF0000FF, (int) box.colorCode);
        assertEquals(0xFF000000, (int) box.tint);
        assertEquals(1, box.style.anchor);
        assertEquals(List.of("Blue box", "Line\ttwo\nthree"), texts(box));
        LabelStyle ellipse = (LabelStyle) shapes.get(1);
        assertEquals("ellipse", ellipse.label);
        assertEquals(0xFF00FF00, (int) ellipse.colorCode);
        assertNull(ellipse.tint);
        PictureShape picture = (PictureShape) shapes.get(2);
        assertEquals(198.375f, picture.getTop(), 0.01f);
        byte[] blip = ((ImageData) picture.source).bytes;
        assertEquals(0xF01E, ByteArrayIO.uint16(blip, 2));
        // the group's two shapes
        assertEquals(List.of("G1"), texts((LabelStyle) shapes.get(3)));
        assertEquals(283.5f, ((Shape) shapes.get(3)).getLeft(), 0.01f);
        assertEquals(396.875f, ((Shape) shapes.get(4)).getLeft(), 0.01f);
        assertEquals(311.75f, ((Shape) shapes.get(4)).getTop(), 0.01f);

        // bullets by level, with their indents
        LabelStyle list = (LabelStyle) slides.get(2).shapes.get(1);
        assertEquals(List.of("First point", "Detail", "Second point"), texts(list));
        Paragraph detail = (Paragraph) list.style.paragraphs.get(1);
        assertEquals("\u2013", detail.bullet.text);
        assertEquals(68.0f, detail.leftMargin, 0.01f);
        assertEquals(-17.0f, detail.firstLineIndent, 0.01f);
    }

    @Test
    public void slideWithoutColourSchemeTakesTheDefaultOne() throws Exception {
        List<SlideData> slides = readSlides(fixture(), data -> eachRecord(data, 0, data.length, pos -> {
            if (ByteArrayIO.uint16(data, pos + 2) == 2032) {
                data[pos + 2] = 0;
            }
        }));
        assertEquals(3, slides.size());
        assertEquals(0xFFFFFFFF, (int) slides.get(0).background);
    }

    /** anchorText 7 (bottom baseline) and 8 (top centred baseline) of the box on slide 2. */
    @Test
    public void baselineAnchorsKeepTheirSide() throws Exception {
        int[] expected = {7, 2, 8, 0, 9, 2};
        for (int i = 0; i < expected.length; i += 2) {
            int anchor = expected[i];
            List<SlideData> slides = readSlides(fixture(), data -> eachRecord(data, 0, data.length, pos -> {
                if (ByteArrayIO.uint16(data, pos + 2) == 61451) {
                    for (int entry = pos + 8; entry < pos + 8 + ByteArrayIO.int32(data, pos + 4); entry += 6) {
                        if (ByteArrayIO.uint16(data, entry) == 135 && ByteArrayIO.int32(data, entry + 2) == 1) {
                            data[entry + 2] = (byte) anchor;
                        }
                    }
                }
            }));
            assertEquals(expected[i + 1], ((LabelStyle) slides.get(1).shapes.get(0)).style.anchor);
        }
    }
    /** The group's children given in a space of their own (twice as large, shifted) land where they did. */
    @Test
    public void groupChildrenAreMappedFromTheirOwnSpace() throws Exception {
        List<SlideData> slides = readSlides(fixture(), data -> eachRecord(data, 0, data.length, pos -> {
            int type = ByteArrayIO.uint16(data, pos + 2);
            if (type == 61449 || type == 61455) {
                for (int i = pos + 8; i < pos + 24; i += 4) {
                    int value = ByteArrayIO.int32(data, i) * 2 + 1000;
                    for (int b = 0; b < 4; b++) {
                        data[i + b] = (byte) (value >> (8 * b));
                    }
                }
            }
        }));
        List shapes = slides.get(1).shapes;
        assertEquals(List.of(283.5f, 226.75f, 84.875f, 56.625f), List.of(((Shape) shapes.get(3)).getLeft(), ((Shape) shapes.get(3)).getTop(),
            ((Shape) shapes.get(3)).getRight(), ((Shape) shapes.get(3)).getBottom()));
        assertEquals(396.875f, ((Shape) shapes.get(4)).getLeft(), 0.01f);
        assertEquals(311.75f, ((Shape) shapes.get(4)).getTop(), 0.01f);
    }
}
