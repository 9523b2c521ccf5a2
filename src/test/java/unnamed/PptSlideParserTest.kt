package unnamed

import java.awt.image.BufferedImage
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale
import org.apache.pdfbox.Loader
import org.apache.pdfbox.contentstream.operator.color.SetNonStrokingDeviceRGBColor
import org.apache.pdfbox.rendering.PDFRenderer
import org.apache.pdfbox.text.PDFTextStripper
import org.apache.pdfbox.text.TextPosition
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * deck.ppt, made with LibreOffice (three slides: two text boxes; a filled and outlined box with two
 * paragraphs, a tab and a soft break, an ellipse, a picture and a group; a bulleted list), its
 * PowerPoint Document stream patched where a case needs it, converted as PdfDocumentLoader converts
 * it (detectOfficeType, parseOfficeDocument into a DocumentRenderer) and read back with PDFBox.
 */
@RunWith(RobolectricTestRunner::class)
class PptSlideParserTest {
    @get:Rule
    val folder = TemporaryFolder()

    /** Text drawn on a page: where it starts and ends, its baseline (points from the top left), its colour. */
    class Text(val text: String, val x: Float, val right: Float, val y: Float, val colour: Int)

    /** A converted slide: its texts in drawing order, the page rendered at one pixel a point. */
    class Page(val texts: List<Text>, private val image: BufferedImage) {
        fun placed() = texts.map { String.format(Locale.ROOT, "%s %.2f %.2f", it.text, it.x, it.y) }
        fun pixel(x: Int, y: Int) = image.getRGB(x, y) and 0xFFFFFF
    }

    /** Calls patch with the stream and the offset of each record header, containers' children included. */
    private fun eachRecord(data: ByteBuffer, start: Int, end: Int, patch: (ByteBuffer, Int) -> Unit) {
        var pos = start
        while (pos + 8 <= end) {
            patch(data, pos)
            if (data.get(pos).toInt() and 0x0f == 0x0f) eachRecord(data, pos + 8, pos + 8 + data.getInt(pos + 4), patch)
            pos += 8 + data.getInt(pos + 4)
        }
    }

    private fun convert(patch: (ByteBuffer, Int) -> Unit = { _, _ -> }): List<Page> {
        val compound = CompoundFileReader(File(javaClass.getResource("/office/deck.ppt")!!.toURI()))
        val stream = compound.openStream("PowerPoint Document")
        eachRecord(ByteBuffer.wrap(stream).order(ByteOrder.LITTLE_ENDIAN), 0, stream.size, patch)
        // Back into the file along the stream's sector chain (it is past the mini-stream cutoff).
        val bytes = compound.data.copyOf()
        var sector = (compound.entriesByName["PowerPoint Document"] as DirectoryEntry).startSector
        for (pos in stream.indices step compound.sectorSize) {
            stream.copyInto(bytes, (sector + 1) * compound.sectorSize, pos, minOf(pos + compound.sectorSize, stream.size))
            sector = compound.fatTable[sector]
        }
        val file = folder.newFile().apply { writeBytes(bytes) }
        val pdf = folder.newFile()
        val renderer = DocumentRenderer(pdf)
        DocumentUtils.parseOfficeDocument(file, DocumentUtils.detectOfficeType(file), renderer) {}
        renderer.save()
        return Loader.loadPDF(pdf).use { document ->
            (0 until document.numberOfPages).map { page ->
                val texts = ArrayList<Text>()
                val colours = HashMap<TextPosition, Int>()
                object : PDFTextStripper() {
                    init {
                        addOperator(SetNonStrokingDeviceRGBColor(this))
                    }

                    override fun processTextPosition(text: TextPosition) {
                        colours[text] = graphicsState.nonStrokingColor.toRGB()
                        super.processTextPosition(text)
                    }

                    override fun writeString(text: String, positions: List<TextPosition>) {
                        val last = positions.last()
                        texts += Text(text, positions[0].xDirAdj, last.xDirAdj + last.widthDirAdj, positions[0].yDirAdj, colours[positions[0]]!!)
                    }
                }.apply { startPage = page + 1; endPage = page + 1 }.getText(document)
                Page(texts, PDFRenderer(document).renderImage(page))
            }
        }
    }

    private fun assertTitleSlide(page: Page) {
        assertEquals(listOf("Quarterly Report 56.75 112.94", "Second line 312.45 275.08"), page.placed())
        assertEquals(0xC00000, page.texts[0].colour)
        // Centred on the slide, black on white
        assertEquals(360f, (page.texts[1].x + page.texts[1].right) / 2, 0.1f)
        assertEquals(0, page.texts[1].colour)
        assertEquals(0xFFFFFF, page.pixel(700, 520))
    }

    /**
     * The blue, outlined box at (28.4, 28.4) 226.8 x 113.4, its text inset 1.4 and anchored in the
     * middle: two paragraphs, a tab (to 1 inch) and a soft break. A green ellipse, a red picture, the
     * group's green rectangle with its text and its blue ellipse.
     */
    private fun assertShapesSlide(page: Page) {
        assertEquals(listOf("Blue box 29.79 68.75", "Line 29.79 95.15", "two 101.79 95.15", "three 29.79 121.31", "G1 283.50 250.70"), page.placed())
        assertEquals(0x0000FF, page.pixel(200, 130))
        assertEquals(0, page.pixel(28, 130))
        assertEquals(0x00FF00, page.pixel(425, 85))
        assertEquals(0xFFFFFF, page.pixel(345, 33))
        assertEquals(0xFF0000, page.pixel(85, 255))
        assertEquals(0x00FF00, page.pixel(350, 275))
        assertEquals(0x0000FF, page.pixel(439, 340))
    }

    @Test
    fun eachSlideIsAPageWithItsTextsAndShapesInPlace() {
        val pages = convert()
        assertTitleSlide(pages[0])
        assertShapesSlide(pages[1])
        // Bullets by level: the text at its indent (34, 68) from the box's left, the bullet 17 before it
        assertEquals(listOf("Agenda 28.38 52.32", "\u2022 45.38 165.70", "First point 62.38 165.70", "\u2013 79.38 192.10",
            "Detail 96.38 192.10", "\u2022 45.38 218.51", "Second point 62.38 218.51"), pages[2].placed())
    }

    /** A slide that finds no colour scheme, its own or its master's, takes the default one. */
    @Test
    fun slideWithoutColourSchemeTakesTheDefaultOne() {
        val pages = convert { data, pos -> if (data.getShort(pos + 2).toInt() == 2032) data.put(pos + 2, 0) }
        assertEquals(3, pages.size)
        assertTitleSlide(pages[0])
    }

    /** anchorText 7 and 9 put the box's text at the bottom (its last line on the inset), 8 at the top. */
    @Test
    fun baselineAnchorsKeepTheirSide() {
        for ((anchor, y) in listOf(7 to "83.75", 8 to "53.74", 9 to "83.75")) {
            val page = convert { data, pos ->
                if (data.getShort(pos + 2).toInt() and 0xffff == 61451) {
                    for (entry in pos + 8 until pos + 8 + data.getInt(pos + 4) step 6) {
                        if (data.getShort(entry).toInt() == 135 && data.getInt(entry + 2) == 1) data.putInt(entry + 2, anchor)
                    }
                }
            }[1]
            assertEquals("anchor $anchor", "Blue box 29.79 $y", page.placed()[0])
        }
    }

    /** The group's children given in a space of their own (twice as large, shifted) land where they did. */
    @Test
    fun groupChildrenAreMappedFromTheirOwnSpace() {
        assertShapesSlide(convert { data, pos ->
            val type = data.getShort(pos + 2).toInt() and 0xffff
            if (type == 61449 || type == 61455) {
                for (i in pos + 8 until pos + 24 step 4) data.putInt(i, data.getInt(i) * 2 + 1000)
            }
        }[1])
    }
}
