/*
 * Converts office documents to PDF with the app's parsers, DocumentConverter and DocumentRenderer,
 * then checks each page with PDFBox. One convert lets a sample resource's detected type choose its
 * parser; the other hands a new DocumentConverter to a callback that feeds it parsed content
 * directly. Both save the renderer into a new temporary file. read opens that PDF, extracts each
 * page's text on its own with whitespace runs collapsed to one space, and runs the check while the
 * document is still open.
 */
package unnamed

import java.io.File
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.text.PDFTextStripper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Office files converted to PDF by parseOfficeDocument (parser, DocumentConverter, DocumentRenderer),
 * their text read back per page with PDFBox.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentConverterTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Paths are absolute on the test classpath; a missing resource fails at !! with a
     * NullPointerException.
     */
    private fun resource(name: String) = File(javaClass.getResource(name)!!.toURI())

    private fun convert(kind: Int, draw: (DocumentConverter) -> Unit): File {
        val pdf = folder.newFile()
        val renderer = DocumentRenderer(pdf)
        draw(DocumentConverter(renderer, {}, kind.toByte()))
        // Saved only after draw returns, so the check reads the finished document.
        renderer.save()
        return pdf
    }

    private fun convert(name: String): File {
        val file = resource(name)
        val pdf = folder.newFile()
        val renderer = DocumentRenderer(pdf)
        // detectOfficeType reads the type from the file, so a .doc and a .docx of the same text go
        // through different parsers and must give the same pages.
        DocumentUtils.parseOfficeDocument(file, DocumentUtils.detectOfficeType(file), renderer) {}
        renderer.save()
        return pdf
    }

    /**
     * startPage and endPage are 1-based and inclusive, so each string is one page. Collapsing
     * whitespace lets a check match "Page 1 of 3" wherever the line breaks fell.
     */
    private fun <T> read(pdf: File, check: (PDDocument, List<String>) -> T): T =
        Loader.loadPDF(pdf).use { document ->
            val pages = (1..document.numberOfPages).map { page ->
                PDFTextStripper().apply { startPage = page; endPage = page }.getText(document).replace(Regex("\\s+"), " ").trim()
            }
            check(document, pages)
        }

    private fun assertHas(page: String, vararg texts: String) {
        for (text in texts) {
            assertTrue("\"$text\" in \"$page\"", page.contains(text))
        }
    }

    /** sample.doc and sample.docx are word/sample.fodt saved by LibreOffice. */
    @Test
    fun wordSectionsParagraphsTablesPicturesFieldsAndNotesStandOnTheirPages() {
        for (name in listOf("/word/sample.docx", "/word/sample.doc")) {
            read(convert(name)) { document, pages ->
                assertEquals(3, pages.size)
                assertHas(pages[0], "Title line", "Plain bold and red italic and mono.", "After tab", "First item", "Second item",
                    "A1B1", "C1C2", "A2", "B2", "at one inch", "Picture", "end.", "Page 1 of 3")
                // The first page's one XObject is its picture.
                assertEquals(1, document.getPage(0).resources.xObjectNames.count())
                // A page break before, then the landscape section with the notes at its end.
                assertHas(pages[1], "Centered on a new page", "Page 2 of 3")
                assertHas(pages[2], "Landscape section.", "The note text.")
                // Width above height marks the landscape section's page.
                assertTrue(document.getPage(2).mediaBox.width > document.getPage(2).mediaBox.height)
            }
        }
    }

    /** deck.pptx is deck.ppt saved by LibreOffice as .pptx. */
    @Test
    fun eachSlideIsAPageWithItsShapesText() {
        for (name in listOf("/office/deck.ppt", "/office/deck.pptx")) {
            read(convert(name)) { document, pages ->
                assertEquals(3, pages.size)
                // 720 points wide: 10 inches at 72 points an inch.
                assertEquals(720f, document.getPage(0).mediaBox.width)
                assertHas(pages[1], "Blue box", "Line", "two", "three", "G1")
                assertHas(pages[2], "Agenda", "First point", "Detail", "Second point")
            }
        }
    }

    /**
     * sales.xlsx and sales.xls: LibreOffice-made, a title merged over A1:D1, a header row, 60 items
     * by 12 months in 1-inch columns, a note in A63 longer than its cell and (.xlsx) a picture at F1.
     */
    @Test
    fun sheetPagesGoAcrossThenDownWithTextRunningOnIntoEmptyCells() {
        val xlsx = convert("/sheets/sales.xlsx")
        val xls = convert("/sheets/sales.xls")
        // Pages run across then down: the first two hold the upper rows' left and right columns,
        // the last two the lower rows, with item 60 and the long note on the third.
        for (pdf in listOf(xlsx, xls)) {
            read(pdf) { _, pages ->
                assertEquals(4, pages.size)
                // Whitespace is collapsed, so the trailing space in "Item 1 " keeps it from
                // matching "Item 10" to "Item 19"; "12 " on the next page works the same way.
                assertHas(pages[0], "Sales by month", "Month 1", "Item 1 ")
                assertHas(pages[1], "Month 12", "12 ")
                assertHas(pages[2], "Item 60", "Figures are estimates and may change")
                assertHas(pages[3], "720")
            }
        }
        // Only the .xlsx carries the picture at F1.
        read(xlsx) { document, _ -> assertEquals(1, document.getPage(0).resources.xObjectNames.count()) }
    }

    @Test
    fun tableHeaderRowsRepeatOnEachPageAndTallRowsSplit() {
        val style = TextProperties(FontSpec(FontFamily.SANS, 11f, false, false, 1f), 0xFF000000.toInt(), false, false, null, 0)
        val format = ParagraphFormat(Alignment.LEFT, 0f, 0f, 0f, 0f, 0f, null, null, null, null, false, false, 0)
        fun cell(vararg lines: String) = RowCell(lines.map { ParagraphBlock(format, listOf(TextRun(it, style)), style) }, 1, 0, null, 0, null, null, null)
        // The first row differs from the others only in its fourth argument, true, and it is the
        // row expected at the top of every page. The last row holds 60 lines in one cell.
        val rows = listOf(TableRow(listOf(cell("Header")), null, false, true)) +
            (1..40).map { TableRow(listOf(cell("Row $it")), null, false, false) } +
            TableRow(listOf(cell(*Array(60) { "Line $it" })), null, false, false)
        val table = SectionBlock(rows, listOf(300f), null, null, 0f, Alignment.LEFT, null)
        // A 612 by 792 page with 72-point margins leaves 648 points of height for the table.
        val section = SectionProperties(612f, 792f, 72f, 72f, 72f, 72f, 36f, 36f, emptyList<Any>(), emptyList<Any>(), null, null, false)
        // convertWord is fed one section holding only the table, so no file is parsed.
        read(convert(0) { it.convertWord(ParseResult(listOf(Pair(section, listOf(table))))) }) { _, pages ->
            assertEquals(3, pages.size)
            assertTrue(pages.all { it.startsWith("Header") })
            assertHas(pages[1], "Line 0")
            // The 60-line row is taller than a page body, so it starts on the second page below
            // the repeated header and ends on the third.
            assertHas(pages[2], "Line 59")
        }
    }
}
