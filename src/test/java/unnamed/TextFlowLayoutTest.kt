/*
 * Robolectric tests for TextFlowLayout.breakIntoLines. Each case lays out one styled run at a
 * width derived from renderer.measure, so the expectations follow the real Paint metrics rather
 * than fixed numbers. The cases cover a trailing blank at the edge, justified spacing, and the
 * centred and right-aligned offsets.
 */
package unnamed

import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** TextFlowLayout's line breaking, measured by DocumentRenderer's Paints. */
@RunWith(RobolectricTestRunner::class)
class TextFlowLayoutTest {
    /**
     * Each test instance gets its own renderer on a temp file, and close below shuts it after
     * every test.
     */
    private val renderer = DocumentRenderer(File.createTempFile("layout", ".pdf"))
    private val layout = TextFlowLayout(renderer, 1.toByte())
    private val font = FontSpec(FontFamily.SANS, 12f, false, false, 1f)
    /**
     * 0xFF000000 is opaque black as an ARGB int; toInt keeps the bit pattern.
     */
    private val style = TextProperties(font, 0xFF000000.toInt(), false, false, null, 0)

    @After
    fun close() = renderer.close()

    /**
     * Lays out the text as a single run; the cast to Line makes any other kind of result fail the
     * test.
     */
    private fun lines(text: String, width: Float, alignment: Alignment): List<Line> =
        layout.breakIntoLines(
            listOf(TextRun(text, style)),
            ParagraphParams(0f, width, 1000f, emptyList<Float>(), MultipleLineSpacing(1f), alignment),
            style,
        ).map { it as Line }

    /**
     * Joins the chunk texts with "|", so a line split into several chunks shows each boundary.
     */
    private fun texts(line: Line) = line.chunks.joinToString("|") { (it as TextChunk).text }

    @Test
    fun aWordMayEndAtTheEdgeWithoutItsBlank() {
        // The width clears "aaa bbb" by 0.005 but not its trailing blank. The line is still
        // expected to hold "aaa bbb " as one chunk, with "ccc" wrapping.
        val lines = lines("aaa bbb ccc", renderer.measure("aaa bbb", font) + 0.005f, Alignment.LEFT)
        assertEquals(listOf("aaa bbb ", "ccc"), lines.map(::texts))
    }

    @Test
    fun justifiedLinesReachTheRightEdge() {
        val width = renderer.measure("aaa bbb ccc", font) + 5f
        val lines = lines("aaa bbb ccc ddd", width, Alignment.JUSTIFY)
        val last = lines[0].chunks.last() as TextChunk
        assertEquals("ccc ", last.text)
        // The justified line's last word, measured without its blank, must end at the width within
        // 0.01.
        assertEquals(width, last.x + renderer.measure("ccc", font), 0.01f)
        // The paragraph's last line keeps its natural spacing.
        assertEquals(0f, (lines[1].chunks[0] as TextChunk).x, 0f)
    }

    @Test
    fun centredAndRightAlignedLinesShiftByTheFreeSpace() {
        val used = renderer.measure("aaa", font)
        // If "aaa" measured 20, the centred x would be 40 and the right-aligned x 80.
        assertEquals((100f - used) / 2, (lines("aaa", 100f, Alignment.CENTER)[0].chunks[0] as TextChunk).x, 0.01f)
        assertEquals(100f - used, (lines("aaa", 100f, Alignment.RIGHT)[0].chunks[0] as TextChunk).x, 0.01f)
    }
}
