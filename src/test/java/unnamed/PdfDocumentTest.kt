package unnamed

import android.graphics.Color
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PdfDocumentTest {
    @get:Rule
    val folder = TemporaryFolder()

    private fun darkPixels(image: BitmapImage): Int {
        val bitmap = image.bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return pixels.count { Color.red(it) < 128 }
    }

    @Test
    fun opensAndRendersEachPage() = runBlocking {
        val file = TestPdfs.write(folder.newFile("a.pdf"), listOf("First page", "Second page"), pageSize = PDRectangle.A4)
        val document = PdfDocument.open(file, null)
        assertEquals(listOf(PageSize(595f, 841f), PageSize(595f, 841f)), document.pages)

        val upright = withContext(document.dispatcher) { document.renderPage(1, 595, 0) }!!
        assertEquals(595, upright.bitmap.width)
        assertEquals(841, upright.bitmap.height)
        // White paper with the line of text near its top left.
        assertEquals(Color.WHITE, upright.bitmap.getPixel(500, 800))
        assertTrue(darkPixels(upright) > 200)

        // A quarter turn swaps the sides; the line then runs down the right edge.
        val turned = withContext(document.dispatcher) { document.renderPage(0, 420, 90) }!!
        assertEquals(420, turned.bitmap.width)
        assertEquals(297, turned.bitmap.height)
        assertTrue(darkPixels(turned) > 50)
        assertEquals(Color.WHITE, turned.bitmap.getPixel(20, 150))

        // Marked closed, as the loader does before its close runs, it renders nothing more.
        document.isClosed = true
        assertNull(withContext(document.dispatcher) { document.renderPage(0, 100, 0) })
        withContext(document.dispatcher) { document.closeNow() }
    }

    @Test
    fun searchFindsMatchesOnTheirPages() = runBlocking {
        val file = TestPdfs.write(
            folder.newFile("search.pdf"),
            listOf("An apple a day", "No fruit here", "Apple pie and apple tart"),
        )
        val document = PdfDocument.open(file, null)
        val matches = (0 until 3).map { document.loadPage(it, "apple") }
        assertEquals(listOf(1, 0, 2), matches.map { it.size })
        assertEquals(listOf(0, 14), matches[2].map { it.textStartIndex })
        // Each match has one rect on its line, near the top of the Letter page.
        val rect = matches[0][0].bounds.single()
        assertTrue(rect.left > 72f && rect.right < 300f && rect.top > 50f && rect.bottom < 120f)
    }
}
