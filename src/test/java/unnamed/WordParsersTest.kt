/*
 * Checks that the .doc path (DocConverter over CompoundFileReader) and the .docx path (DocxParser
 * over OpcPackage) turn the same sample into equivalent blocks. Both go through checkSample, which
 * asserts the text, run styles, list items, a merged table, an image, a note and the footer
 * fields. Further tests check that a .doc marked as Word 95, or an encrypted one, is refused. They
 * also check that a ProgressListener throwing CancellationException stops either parse.
 */
package unnamed

import java.io.File
import java.util.concurrent.CancellationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/**
 * sample.doc and sample.docx are word/sample.fodt saved by LibreOffice; encrypted.doc is a
 * one-line document it saved as .doc with the password "secret".
 */
class WordParsersTest {
    /**
     * Reads files from /word on the classpath; !! fails at once if a file is missing.
     */
    private fun resource(name: String) = File(javaClass.getResource("/word/$name")!!.toURI())

    /**
     * Flattens a paragraph into one string so that a single assertEquals covers its text and
     * inline objects. Tabs become \t, fields their data in braces, images [widthxheight], and any
     * other run "?".
     */
    private fun text(block: Any?): String =
        (block as ParagraphBlock).runs.joinToString("") {
            when (it) {
                is TextRun -> it.text
                is TabRun -> "\t"
                is FieldRun -> "{${it.fieldData}}"
                is ImageRun -> "[${it.width}x${it.height}]"
                else -> "?"
            }
        }

    /**
     * Returns the first TextRun whose text matches exactly; first throws NoSuchElementException
     * when none does.
     */
    private fun run(block: Any?, text: String) = (block as ParagraphBlock).runs.first { it is TextRun && it.text == text } as TextRun

    /** What both parsers must produce for the sample, body blocks first, then the notes. */
    private fun checkSample(body: List<*>, notes: List<*>, footer: List<*>) {
        assertEquals("Title line", text(body[0]))
        assertEquals(Alignment.CENTER, (body[0] as ParagraphBlock).format.alignment)
        assertEquals("Plain bold and red italic and mono.\tAfter tab1", text(body[1]))
        assertTrue(run(body[1], "bold").style.font.bold)
        val red = run(body[1], "red italic").style
        assertTrue(red.font.italic)
        assertEquals(0xFFFF0000.toInt(), red.color)
        assertEquals(FontFamily.MONO, run(body[1], "mono").style.font.family)
        assertEquals(14f, run(body[1], "mono").style.font.size)
        assertEquals(1, run(body[1], "1").style.baselineShift)
        assertEquals(listOf("\u2022\tFirst item", "\u2022\tSecond item"), listOf(text(body[2]), text(body[3])))

        // Row 0 holds a cell spanning two grid columns (A1B1) and a cell with vMerge 1 (C1C2). Row
        // 1 repeats that column as an empty cell with vMerge 2.
        val rows = (body[4] as SectionBlock).rows.map { it as TableRow }
        val first = rows[0].cells.map { it as RowCell }
        assertEquals(listOf("A1B1", "C1C2"), first.map { text(it.blocks[0]) })
        assertEquals(listOf(2, 1), first.map { it.gridSpan })
        assertEquals(listOf(0, 1), first.map { it.vMerge })
        val second = rows[1].cells.map { it as RowCell }
        assertEquals(listOf("A2", "B2", ""), second.map { text(it.blocks[0]) })
        assertEquals(listOf(0, 0, 2), second.map { it.vMerge })

        assertEquals("x\tat one inch", text(body[5]))
        assertEquals("Picture [36.0x18.0] end.", text(body[6]))
        // The note paragraph starts with its mark "1", a blank and a tab.
        assertEquals("1 \tThe note text.", text(notes.single()))
        // In the notes' own style (10 pt), not that of the paragraph holding the reference.
        assertEquals(10f, run(notes.single(), "The note text.").style.font.size)
        assertEquals("Page {PAGE} of {NUM_PAGES}", text(footer[0]))
    }

    /** The blocks of each section, read as parseOfficeDocument does: one range per PlcfSed entry. */
    private fun docSections(doc: DocConverter): List<List<*>> {
        // getPieceRange(6) gives an offset into tableStream and a byte length. A length of 16n + 4
        // yields n sections from n + 1 four-byte positions. For example, 36 bytes gives 2
        // sections, bounded by positions 0–1 and 1–2.
        val plcfSed = doc.getPieceRange(6)
        val offset = plcfSed.first as Int
        val count = ((plcfSed.second as Int) - 4) / 16
        // Each section spans two consecutive positions. Its end is capped at
        // paragraphBinTableOffset before the paragraphs are built.
        return (1..count).map { ByteReader.readInt(doc.tableStream, offset + 4 * (it - 1)) to ByteReader.readInt(doc.tableStream, offset + 4 * it) }
            .map { (start, end) -> doc.buildBlocks(doc.buildParagraphs(start, minOf(end, doc.paragraphBinTableOffset), true)) }
    }

    @Test
    fun docHoldsTheTextInOrderWithStylesTablesNotesAndFields() {
        // {} is a ProgressListener that ignores every report.
        val doc = DocConverter(CompoundFileReader(resource("sample.doc"))) {}
        val sections = docSections(doc)
        val body = sections[0]
        // Story 3 of a section is its footer.
        checkSample(body, doc.footnoteBlocks, doc.buildHeadersAndFooters(0)[3] as List<*>)
        assertTrue((((body[6] as ParagraphBlock).runs[1] as ImageRun).source as ImageData).bytes.isNotEmpty())
        // The paragraph ending the first section keeps its own format.
        val last = body[7] as ParagraphBlock
        assertEquals("Centered on a new page", text(last))
        assertEquals(Alignment.CENTER, last.format.alignment)
        assertTrue(last.format.pageBreakBefore)
        assertEquals(listOf("Landscape section."), sections[1].map { text(it) })
    }

    @Test
    fun docxHoldsTheTextInOrderWithStylesTablesNotesAndFields() {
        // use closes the package once the items have been read.
        val sections = OpcPackage(resource("sample.docx")).use { DocxParser(it) {}.parseDocument().items }
        val section = sections[0] as Pair
        val page = section.first as SectionProperties
        // Letter size in points, with a 72-point left margin.
        assertEquals(listOf(612f, 792f, 72f), listOf(page.pageWidth, page.pageHeight, page.marginLeft))
        val blocks = section.second as List<*>
        // The notes follow a divider paragraph after the body.
        checkSample(blocks.subList(0, 7), ((sections[1] as Pair).second as List<*>).subList(2, 3), page.footer)
        // A stop from the style (2 in) and one from the paragraph (1 in), in position order.
        assertEquals(listOf(72f, 144f), (blocks[5] as ParagraphBlock).format.tabStops)
        assertEquals("word/media/image1.png", (((blocks[6] as ParagraphBlock).runs[1] as ImageRun).source as PackagePartImage).partName)
    }

    @Test
    fun refusesWord95AndEncryptedDocs() {
        // A Word 6.0/95 file: the same file with the FIB's identifier of those versions.
        val bytes = resource("sample.doc").readBytes()
        // Scans each 512-byte boundary for the bytes 0xEC 0xA5 and takes the first match; first
        // throws if no boundary has them.
        val fib = (0 until bytes.size step 512).first { bytes[it] == 0xEC.toByte() && bytes[it + 1] == 0xA5.toByte() }
        // Only the first of those two bytes is overwritten.
        bytes[fib] = 0xDC.toByte()
        // The changed bytes go to a temp file deleted at JVM exit, because CompoundFileReader
        // takes a File.
        val word95 = File.createTempFile("word95", ".doc").apply { deleteOnExit(); writeBytes(bytes) }
        try {
            // The refusal must come from the constructor itself; reaching fail means the file was
            // accepted.
            DocConverter(CompoundFileReader(word95)) {}
            fail()
        } catch (e: BiffException) {
            assertEquals(
                "Documents from Word 6.0/95 and earlier can\u2019t be converted. Open the file in Word, save it as .docx and send it again.",
                e.message,
            )
        }
        try {
            DocConverter(CompoundFileReader(resource("encrypted.doc"))) {}
            fail()
        } catch (e: EncryptedDocumentException) {
        }
    }

    @Test
    fun aCancelledListenerEndsTheParse() {
        // Throws on its first progress report, so the cancel shows up wherever a parser reports
        // progress.
        val cancel = ProgressListener { throw CancellationException() }
        // This constructor sits outside the try, so the test passes only if DocConverter's
        // constructor makes no progress report.
        val doc = DocConverter(CompoundFileReader(resource("sample.doc")), cancel)
        try {
            doc.buildParagraphs(0, doc.paragraphBinTableOffset, true)
            fail()
        } catch (e: CancellationException) {
        }
        OpcPackage(resource("sample.docx")).use {
            try {
                DocxParser(it, cancel).parseDocument()
                fail()
            } catch (e: CancellationException) {
            }
        }
    }
}
