/*
 * Drives PdfPrintAdapter through the print framework's two steps: onLayout reports the document's
 * info, then onWrite copies the file into a descriptor and reports the written ranges. onWrite's
 * callback can come later, so the test pumps the main looper until it does.
 */
package unnamed

import android.os.CancellationSignal
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PdfPrintAdapterTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun reportsThePagesAndWritesTheFile() {
        val file = TestPdfs.write(folder.newFile("print.pdf"), listOf("One", "Two", "Three"))
        // The count passed here, 3, is the page count onLayout reports.
        val adapter = PdfPrintAdapter(file, "print.pdf", 3)

        var info: PrintDocumentInfo? = null
        adapter.onLayout(null, PrintAttributes.Builder().build(), CancellationSignal(), object : PrintDocumentAdapter.LayoutResultCallback() {
            override fun onLayoutFinished(documentInfo: PrintDocumentInfo, changed: Boolean) {
                info = documentInfo
            }
        }, null)
        // Checked right after onLayout returns, so its callback has run by then.
        assertEquals(3, info!!.pageCount)
        assertEquals("print.pdf", info!!.name)

        val target = folder.newFile("spooled.pdf")
        var written: Array<out PageRange>? = null
        ParcelFileDescriptor.open(target, ParcelFileDescriptor.MODE_WRITE_ONLY).use { destination ->
            adapter.onWrite(arrayOf(PageRange.ALL_PAGES), destination, CancellationSignal(), object : PrintDocumentAdapter.WriteResultCallback() {
                override fun onWriteFinished(pages: Array<out PageRange>) {
                    written = pages
                }
            })
            // Gives up after 10 seconds, so a missing callback fails the assertions instead of
            // hanging.
            val deadline = System.currentTimeMillis() + 10_000
            while (written == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }
        assertArrayEquals(arrayOf(PageRange.ALL_PAGES), written)
        // The spooled copy must match the source byte for byte.
        assertArrayEquals(file.readBytes(), target.readBytes())
    }
}
