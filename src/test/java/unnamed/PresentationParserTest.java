/*
 * Writes a small .pptx as zip entries built from XML strings and reads it with PresentationParser
 * over an OpcPackage. The package holds a master, two layouts, a theme and three slides with their
 * relationship parts, and the test checks the parsed slides' sizes, backgrounds, shapes, text and
 * inherited styles. Positions are written in EMU and expected in points, 12700 EMU to a point, so
 * 9144000 EMU is 720 points.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A .pptx written here: a title slide and a bullet list whose placeholders take their place and
 * text style from the layout and master, and a slide with a theme-coloured box, a picture, a
 * flipped group and a line, read as DocumentUtils.parseOfficeDocument reads a presentation package.
 */
public class PresentationParserTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The prefixes each part's root uses: a for DrawingML, p for PresentationML, r for
     * relationship ids.
     */
    private static final String NS = " xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\""
        + " xmlns:p=\"http://schemas.openxmlformats.org/presentationml/2006/main\""
        + " xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\"";

    /**
     * Takes id, type and target in threes; type is only the last segment of the relationship type
     * URI. A count that is not a multiple of three throws ArrayIndexOutOfBoundsException.
     */
    private static String rels(String... idTypeTarget) {
        StringBuilder xml = new StringBuilder("<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">");
        for (int i = 0; i < idTypeTarget.length; i += 3) {
            xml.append("<Relationship Id=\"").append(idTypeTarget[i]).append("\" Type=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships/")
                .append(idTypeTarget[i + 1]).append("\" Target=\"").append(idTypeTarget[i + 2]).append("\"/>");
        }
        return xml.append("</Relationships>").toString();
    }

    /**
     * ph goes inside nvPr and is empty for a shape that is no placeholder; xfrm and any geometry
     * or fill go inside spPr; a null body leaves out txBody, so the shape has no text.
     */
    private static String sp(String ph, String xfrm, String body) {
        return "<p:sp><p:nvSpPr><p:cNvPr id=\"2\" name=\"\"/><p:cNvSpPr/><p:nvPr>" + ph + "</p:nvPr></p:nvSpPr><p:spPr>" + xfrm + "</p:spPr>"
            + (body == null ? "" : "<p:txBody><a:bodyPr/><a:lstStyle/>" + body + "</p:txBody>") + "</p:sp>";
    }

    /**
     * Values are EMU; for example, xfrm(457200, 274638, 8229600, 1143000) is 36, 21.625, 648 and
     * 90 points.
     */
    private static String xfrm(long x, long y, long cx, long cy) {
        return "<a:xfrm><a:off x=\"" + x + "\" y=\"" + y + "\"/><a:ext cx=\"" + cx + "\" cy=\"" + cy + "\"/></a:xfrm>";
    }

    /**
     * The background markup goes before spTree; an empty string gives the slide no background of
     * its own.
     */
    private static String slide(String background, String shapes) {
        return "<p:sld" + NS + "><p:cSld>" + background + "<p:spTree><p:nvGrpSpPr><p:cNvPr id=\"1\" name=\"\"/><p:cNvGrpSpPr/><p:nvPr/></p:nvGrpSpPr><p:grpSpPr/>"
            + shapes + "</p:spTree></p:cSld></p:sld>";
    }

    private File writePresentation() throws Exception {
        // bg1 maps to lt1 through the clrMap and tx2 to dk2. Title text is 4400 hundredths, 44
        // points, in the major font. Body level 1 has a 342900 EMU margin, 27 points; level 2 has
        // 742950 and -285750, 58.5 and -22.5 points.
        String master = "<p:sldMaster" + NS + "><p:cSld><p:bg><p:bgRef idx=\"1001\"><a:schemeClr val=\"bg1\"/></p:bgRef></p:bg><p:spTree>"
            + sp("<p:ph type=\"title\"/>", xfrm(457200, 274638, 8229600, 1143000), null)
            + sp("<p:ph type=\"body\" idx=\"1\"/>", xfrm(457200, 1600200, 8229600, 4525963), null)
            // a bar drawn under every slide
            + sp("", xfrm(0, 6477000, 9144000, 381000) + "<a:prstGeom prst=\"rect\"/><a:solidFill><a:schemeClr val=\"tx2\"/></a:solidFill>", null)
            + "</p:spTree></p:cSld><p:clrMap bg1=\"lt1\" tx1=\"dk1\" bg2=\"lt2\" tx2=\"dk2\" accent1=\"accent1\"/><p:txStyles>"
            + "<p:titleStyle><a:lvl1pPr algn=\"ctr\"><a:defRPr sz=\"4400\"><a:solidFill><a:schemeClr val=\"tx1\"/></a:solidFill><a:latin typeface=\"+mj-lt\"/></a:defRPr></a:lvl1pPr></p:titleStyle>"
            + "<p:bodyStyle><a:lvl1pPr marL=\"342900\" indent=\"-342900\"><a:buFont typeface=\"Arial\"/><a:buChar char=\"\u2022\"/><a:defRPr sz=\"3200\"/></a:lvl1pPr>"
            + "<a:lvl2pPr marL=\"742950\" indent=\"-285750\"><a:buChar char=\"\u2013\"/><a:defRPr sz=\"2800\"/></a:lvl2pPr></p:bodyStyle>"
            + "<p:otherStyle/></p:txStyles></p:sldMaster>";
        // The subtitle here sets bottom anchoring, no bullet, centred level 1 and a 75000 tint of
        // tx1, none of which the slide repeats.
        String titleLayout = "<p:sldLayout" + NS + "><p:cSld><p:spTree>"
            + sp("<p:ph type=\"ctrTitle\"/>", xfrm(685800, 2130425, 7772400, 1470025), null)
            + "<p:sp><p:nvSpPr><p:cNvPr id=\"3\" name=\"\"/><p:cNvSpPr/><p:nvPr><p:ph type=\"subTitle\" idx=\"1\"/></p:nvPr></p:nvSpPr><p:spPr>"
            + xfrm(1371600, 3886200, 6400000, 1752600) + "</p:spPr><p:txBody><a:bodyPr anchor=\"b\"/><a:lstStyle><a:lvl1pPr marL=\"0\" indent=\"0\" algn=\"ctr\"><a:buNone/>"
            + "<a:defRPr><a:solidFill><a:schemeClr val=\"tx1\"><a:tint val=\"75000\"/></a:schemeClr></a:solidFill></a:defRPr></a:lvl1pPr></a:lstStyle></p:txBody></p:sp>"
            + "</p:spTree></p:cSld></p:sldLayout>";
        // These placeholders have an empty xfrm, so the list slide's title and body must fall back
        // to the master's boxes.
        String contentLayout = "<p:sldLayout" + NS + "><p:cSld><p:spTree>" + sp("<p:ph type=\"title\"/>", "", null)
            + sp("<p:ph idx=\"1\"/>", "", null) + "</p:spTree></p:cSld></p:sldLayout>";
        // The two line styles are 9525 and 25400 EMU, 0.75 and 2 points, chosen by a style's lnRef
        // index.
        String theme = "<a:theme" + NS + "><a:themeElements><a:clrScheme name=\"\">"
            + "<a:dk1><a:sysClr val=\"windowText\" lastClr=\"000000\"/></a:dk1><a:lt1><a:sysClr val=\"window\" lastClr=\"FFFFFF\"/></a:lt1>"
            + "<a:dk2><a:srgbClr val=\"1F497D\"/></a:dk2><a:lt2><a:srgbClr val=\"EEECE1\"/></a:lt2><a:accent1><a:srgbClr val=\"4F81BD\"/></a:accent1>"
            + "</a:clrScheme><a:fontScheme name=\"\"><a:majorFont><a:latin typeface=\"Cambria\"/></a:majorFont><a:minorFont><a:latin typeface=\"Calibri\"/></a:minorFont></a:fontScheme>"
            + "<a:fmtScheme name=\"\"><a:lnStyleLst><a:ln w=\"9525\"/><a:ln w=\"25400\"/></a:lnStyleLst></a:fmtScheme></a:themeElements></a:theme>";
        // The slide shapes carry only text; their boxes and styles must come from the layout and
        // master.
        String titleSlide = slide("", sp("<p:ph type=\"ctrTitle\"/>", "", "<a:p><a:r><a:rPr lang=\"en-US\"/><a:t>Quarterly Report</a:t></a:r></a:p>")
            + sp("<p:ph type=\"subTitle\" idx=\"1\"/>", "", "<a:p><a:r><a:t>Second line</a:t></a:r></a:p>"));
        String listSlide = slide("", sp("<p:ph type=\"title\"/>", "", "<a:p><a:r><a:t>Agenda</a:t></a:r></a:p>")
            + sp("<p:ph idx=\"1\"/>", "", "<a:p><a:r><a:t>First point</a:t></a:r></a:p><a:p><a:pPr lvl=\"1\"/><a:r><a:t>Detail</a:t></a:r></a:p>"
                + "<a:p><a:r><a:t>Second </a:t></a:r><a:r><a:rPr b=\"1\"/><a:t>point</a:t></a:r></a:p>"));
        // rot 5400000 is 90 degrees in 60000ths of a degree. The group's box is 200 by 100 points
        // at 100, 300, while its chExt is 400 by 200, so its children are halved.
        String shapesSlide = slide("<p:bg><p:bgPr><a:solidFill><a:srgbClr val=\"FFF2CC\"/></a:solidFill></p:bgPr></p:bg>",
            "<p:sp><p:nvSpPr><p:cNvPr id=\"2\" name=\"\"/><p:cNvSpPr/><p:nvPr/></p:nvSpPr><p:spPr>"
                + "<a:xfrm rot=\"5400000\" flipH=\"1\"><a:off x=\"1270000\" y=\"635000\"/><a:ext cx=\"2540000\" cy=\"1270000\"/></a:xfrm>"
                + "<a:prstGeom prst=\"roundRect\"/><a:solidFill><a:schemeClr val=\"accent1\"><a:lumMod val=\"75000\"/></a:schemeClr></a:solidFill>"
                + "<a:ln w=\"38100\"><a:solidFill><a:srgbClr val=\"FF0000\"/></a:solidFill></a:ln></p:spPr>"
                + "<p:txBody><a:bodyPr lIns=\"0\" anchor=\"ctr\"/><a:p><a:r><a:rPr sz=\"1200\" i=\"1\" u=\"sng\"><a:solidFill><a:srgbClr val=\"FFFFFF\"/></a:solidFill></a:rPr>"
                + "<a:t>Box</a:t></a:r><a:br/><a:fld type=\"slidenum\"><a:t>9</a:t></a:fld></a:p></p:txBody></p:sp>"
                + "<p:pic><p:nvPicPr><p:cNvPr id=\"3\" name=\"\"/><p:cNvPicPr/><p:nvPr/></p:nvPicPr><p:blipFill><a:blip r:embed=\"rId2\"/></p:blipFill>"
                + "<p:spPr>" + xfrm(6350000, 635000, 1270000, 1270000) + "</p:spPr></p:pic>"
                + "<p:grpSp><p:nvGrpSpPr><p:cNvPr id=\"4\" name=\"\"/><p:cNvGrpSpPr/><p:nvPr/></p:nvGrpSpPr><p:grpSpPr><a:xfrm flipH=\"1\"><a:off x=\"1270000\" y=\"3810000\"/>"
                + "<a:ext cx=\"2540000\" cy=\"1270000\"/><a:chOff x=\"0\" y=\"0\"/><a:chExt cx=\"5080000\" cy=\"2540000\"/></a:xfrm></p:grpSpPr>"
                + sp("", xfrm(0, 0, 2540000, 1270000) + "<a:prstGeom prst=\"ellipse\"/><a:solidFill><a:srgbClr val=\"00B050\"/></a:solidFill>",
                    "<a:p><a:r><a:t>In group</a:t></a:r></a:p>")
                + sp("", xfrm(2540000, 1270000, 2540000, 1270000) + "<a:prstGeom prst=\"rect\"/><a:solidFill><a:srgbClr val=\"7030A0\"/></a:solidFill>", null)
                + "</p:grpSp>"
                + "<p:cxnSp><p:nvCxnSpPr><p:cNvPr id=\"7\" name=\"\"/><p:cNvCxnSpPr/><p:nvPr/></p:nvCxnSpPr><p:spPr>" + xfrm(0, 6350000, 9144000, 0)
                + "<a:prstGeom prst=\"straightConnector1\"/></p:spPr><p:style><a:lnRef idx=\"2\"><a:schemeClr val=\"accent1\"/></a:lnRef>"
                + "<a:fillRef idx=\"0\"><a:schemeClr val=\"accent1\"/></a:fillRef><a:effectRef idx=\"0\"/><a:fontRef idx=\"minor\"/></p:style></p:cxnSp>");

        File file = folder.newFile("deck.pptx");
        // sldSz 9144000 by 6858000 is 720 by 540 points. The presentation reaches the master
        // through rId9, each slide reaches its layout through its own rels part, and slide 3
        // reaches the picture through rId2.
        String[][] entries = {
            {"_rels/.rels", rels("rId1", "officeDocument", "ppt/presentation.xml")},
            {"ppt/presentation.xml", "<p:presentation" + NS + "><p:sldMasterIdLst><p:sldMasterId id=\"2147483648\" r:id=\"rId9\"/></p:sldMasterIdLst>"
                + "<p:sldIdLst><p:sldId id=\"256\" r:id=\"rId1\"/><p:sldId id=\"257\" r:id=\"rId2\"/><p:sldId id=\"258\" r:id=\"rId3\"/></p:sldIdLst>"
                + "<p:sldSz cx=\"9144000\" cy=\"6858000\"/><p:defaultTextStyle><a:lvl1pPr><a:defRPr sz=\"1800\"/></a:lvl1pPr></p:defaultTextStyle></p:presentation>"},
            {"ppt/_rels/presentation.xml.rels", rels("rId1", "slide", "slides/slide1.xml", "rId2", "slide", "slides/slide2.xml",
                "rId3", "slide", "slides/slide3.xml", "rId9", "slideMaster", "slideMasters/slideMaster1.xml")},
            {"ppt/slideMasters/slideMaster1.xml", master},
            {"ppt/slideMasters/_rels/slideMaster1.xml.rels", rels("rId1", "theme", "../theme/theme1.xml")},
            {"ppt/slideLayouts/slideLayout1.xml", titleLayout},
            {"ppt/slideLayouts/_rels/slideLayout1.xml.rels", rels("rId1", "slideMaster", "../slideMasters/slideMaster1.xml")},
            {"ppt/slideLayouts/slideLayout2.xml", contentLayout},
            {"ppt/slideLayouts/_rels/slideLayout2.xml.rels", rels("rId1", "slideMaster", "../slideMasters/slideMaster1.xml")},
            {"ppt/theme/theme1.xml", theme},
            {"ppt/slides/slide1.xml", titleSlide},
            {"ppt/slides/_rels/slide1.xml.rels", rels("rId1", "slideLayout", "../slideLayouts/slideLayout1.xml")},
            {"ppt/slides/slide2.xml", listSlide},
            {"ppt/slides/_rels/slide2.xml.rels", rels("rId1", "slideLayout", "../slideLayouts/slideLayout2.xml")},
            {"ppt/slides/slide3.xml", shapesSlide},
            {"ppt/slides/_rels/slide3.xml.rels", rels("rId1", "slideLayout", "../slideLayouts/slideLayout2.xml", "rId2", "image", "../media/image1.png")},
            {"ppt/media/image1.png", "PNG"},
        };
        // Closing the stream writes the zip's central directory, so the package is complete before
        // the file is returned.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            for (String[] entry : entries) {
                zip.putNextEntry(new ZipEntry(entry[0]));
                // UTF-8, since the bullet characters are outside ASCII.
                zip.write(entry[1].getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return file;
    }

    /**
     * Joins each paragraph's runs into one string: a text run gives its text, a tab run a tab, any
     * other run a newline, so the box's break shows as "\n".
     */
    private static List<String> texts(Object shape) {
        ArrayList<String> texts = new ArrayList<>();
        for (Object paragraph : ((LabelStyle) shape).style.paragraphs) {
            StringBuilder line = new StringBuilder();
            for (Object run : ((Paragraph) paragraph).runs) {
                line.append(run instanceof TextRun ? ((TextRun) run).text : run instanceof TabRun ? "\t" : "\n");
            }
            texts.add(line.toString());
        }
        return texts;
    }

    /** x, y, width, height and rotation of a shape, to a hundredth of a point. */
    private static void assertBox(Object shape, float... expected) {
        // expected may hold fewer than five values; only that many are compared, each within 0.01.
        Shape s = (Shape) shape;
        float[] actual = {s.getLeft(), s.getTop(), s.getRight(), s.getBottom(), s.getInset()};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], actual[i], 0.01f);
        }
    }

    private static TextProperties firstStyle(Object shape, int paragraph) {
        // The paragraph's first run must be a TextRun, or the cast throws.
        return ((TextRun) ((Paragraph) ((LabelStyle) shape).style.paragraphs.get(paragraph)).runs.get(0)).style;
    }

    @Test
    public void slidesHoldTheirTextWhereItStands() throws Exception {
        List slides;
        // The package is closed once parse returns; only its items are used after that.
        try (OpcPackage pkg = new OpcPackage(writePresentation())) {
            slides = new PresentationParser(pkg, () -> { }).parse().items;
        }
        assertEquals(3, slides.size());
        SlideData title = (SlideData) slides.get(0);
        assertEquals(720.0f, title.width, 0.01f);
        assertEquals(540.0f, title.height, 0.01f);
        // bg1 through the clrMap to lt1, whose lastClr is FFFFFF, with full alpha.
        assertEquals(0xFFFFFFFF, (int) title.background);
        // the master's bar, then the placeholders placed by the title layout
        assertEquals(3, title.shapes.size());
        // 6477000, 9144000 and 381000 EMU give top 510, width 720 and height 30 points; the fill
        // 1F497D is dk2, reached from tx2.
        assertBox(title.shapes.get(0), 0.0f, 510.0f, 720.0f, 30.0f, 0.0f);
        assertEquals(0xFF1F497D, (int) ((LabelStyle) title.shapes.get(0)).colorCode);
        assertEquals(List.of("Quarterly Report"), texts(title.shapes.get(1)));
        // The ctrTitle box from the title layout: 685800, 2130425, 7772400 and 1470025 EMU.
        assertBox(title.shapes.get(1), 54.0f, 167.75f, 612.0f, 115.75f, 0.0f);
        TextProperties titleStyle = firstStyle(title.shapes.get(1), 0);
        assertEquals(44.0f, titleStyle.font.size, 0.01f);
        // +mj-lt resolves to the theme's major font, Cambria, which is expected as a serif family.
        assertEquals(FontFamily.SERIF, titleStyle.font.family);
        assertEquals(Alignment.CENTER, ((Paragraph) ((LabelStyle) title.shapes.get(1)).style.paragraphs.get(0)).alignment);
        LabelStyle subtitle = (LabelStyle) title.shapes.get(2);
        assertEquals(List.of("Second line"), texts(subtitle));
        assertBox(subtitle, 108.0f, 306.0f, 503.937f, 138.0f, 0.0f);
        // The layout's anchor "b" shows as 2; the box's "ctr" shows as 1 further down.
        assertEquals(2, subtitle.style.anchor);
        assertNull(((Paragraph) subtitle.style.paragraphs.get(0)).bullet);
        // Neither slide nor layout sets a size, so 32 points comes from the master body style's
        // level-1 size, 3200.
        assertEquals(32.0f, firstStyle(subtitle, 0).font.size, 0.01f);
        assertEquals(0xFF404040, firstStyle(subtitle, 0).color);

        // placeholders without a position of their own take the master's, with its bullets by level
        SlideData list = (SlideData) slides.get(1);
        assertEquals(List.of("Agenda"), texts(list.shapes.get(1)));
        // The layout gives no position, so this is the master's title box.
        assertBox(list.shapes.get(1), 36.0f, 21.625f, 648.0f, 90.0f, 0.0f);
        LabelStyle body = (LabelStyle) list.shapes.get(2);
        assertEquals(List.of("First point", "Detail", "Second point"), texts(body));
        // The master body box: 457200, 1600200, 8229600 and 4525963 EMU.
        assertBox(body, 36.0f, 126.0f, 648.0f, 356.375f, 0.0f);
        Paragraph detail = (Paragraph) body.style.paragraphs.get(1);
        assertEquals("\u2013", detail.bullet.text);
        assertEquals(58.5f, detail.leftMargin, 0.01f);
        assertEquals(-22.5f, detail.firstLineIndent, 0.01f);
        assertEquals(28.0f, firstStyle(body, 1).font.size, 0.01f);
        assertEquals("\u2022", ((Paragraph) body.style.paragraphs.get(0)).bullet.text);
        // The third paragraph's second run, the only one with b="1".
        assertTrue(((TextRun) ((Paragraph) body.style.paragraphs.get(2)).runs.get(1)).style.font.bold);

        SlideData shapes = (SlideData) slides.get(2);
        assertEquals(0xFFFFF2CC, (int) shapes.background);
        // The master's bar, the box, the picture, the group's two children in the flat list, and
        // the connector; the group adds no shape of its own.
        assertEquals(6, shapes.shapes.size());
        LabelStyle box = (LabelStyle) shapes.shapes.get(1);
        assertEquals("roundRect", box.label);
        assertBox(box, 100.0f, 50.0f, 200.0f, 100.0f, 90.0f);
        assertTrue(box.enabled);
        // The fill is accent1 4F81BD changed by lumMod 75000. The outline is FF0000 and 38100 EMU
        // wide, 3 points.
        assertEquals(0xFF376092, (int) box.colorCode);
        assertEquals(0xFFFF0000, (int) box.tint);
        assertEquals(3.0f, box.size, 0.01f);
        // The field's stored text 9 is replaced by the slide's own number, 3, after the break.
        assertEquals(List.of("Box\n3"), texts(box));
        assertEquals(1, box.style.anchor);
        assertEquals(0.0f, box.style.insetLeft, 0.01f);
        TextProperties boxStyle = firstStyle(box, 0);
        assertTrue(boxStyle.font.italic && boxStyle.underline);
        assertEquals(12.0f, boxStyle.font.size, 0.01f);
        PictureShape picture = (PictureShape) shapes.shapes.get(2);
        // 6350000, 635000 and 1270000 EMU: left 500, top 50, 100 points square.
        assertBox(picture, 500.0f, 50.0f, 100.0f, 100.0f, 0.0f);
        // The target "../media/image1.png" in slide 3's rels resolves against the slides folder to
        // this part name.
        assertEquals("ppt/media/image1.png", ((PackagePartImage) picture.source).partName);
        // the group's children scaled from their own space into the group's box, then mirrored in it
        assertBox(shapes.shapes.get(3), 200.0f, 300.0f, 100.0f, 50.0f, 0.0f);
        assertTrue(((LabelStyle) shapes.shapes.get(3)).enabled);
        assertEquals(List.of("In group"), texts(shapes.shapes.get(3)));
        // The rectangle at child 200, 100 points halves to an offset of 100, 50: x 200 to 300 and
        // y 350. Mirrored, it spans x 100 to 200.
        assertBox(shapes.shapes.get(4), 100.0f, 350.0f, 100.0f, 50.0f, 0.0f);
        LabelStyle line = (LabelStyle) shapes.shapes.get(5);
        assertEquals("line", line.label);
        // The connector sets no outline, so lnRef idx 2 picks the theme's second line style, 25400
        // EMU or 2 points, in accent1.
        assertEquals(0xFF4F81BD, (int) line.tint);
        assertEquals(2.0f, line.size, 0.01f);
    }
}
