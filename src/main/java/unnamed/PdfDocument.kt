package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.pdf.LoadParams
import android.graphics.pdf.PdfRenderer
import android.graphics.pdf.models.selection.SelectionBoundary
import android.os.Build
import android.os.ParcelFileDescriptor
import java.io.File
import java.util.concurrent.Executors
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * One open PDF: the platform's PdfRenderer and the size of each page in points. The renderer opens
 * one page at a time and is not thread-safe, so every call to it runs on [dispatcher], one thread.
 */
class PdfDocument private constructor(
    private val renderer: PdfRenderer,
    val pages: List<PageSize>,
) {
    private val executor = Executors.newSingleThreadExecutor { task ->
        Thread(task, "PdfDocument").apply { isDaemon = true }
    }
    val dispatcher: CoroutineDispatcher = executor.asCoroutineDispatcher()

    // Set by whoever schedules the close, so no render or search starts on a closing document.
    @Volatile
    var isClosed = false

    /** Closes the renderer and stops the thread; runs on [dispatcher]. */
    fun closeNow() {
        isClosed = true
        renderer.close()
        executor.shutdown()
    }

    /**
     * Renders a page [widthPx] pixels wide, turned clockwise by [rotation] degrees (a multiple of
     * 90), on white paper. Runs on [dispatcher]; null once the document is closed.
     */
    fun renderPage(page: Int, widthPx: Int, rotation: Int): BitmapImage? {
        if (isClosed) {
            return null
        }
        val turns = Math.floorMod(rotation / 90, 4)
        val shown = PageGeometry.rotated(pages[page], rotation)
        val scale = widthPx / shown.width
        val heightPx = (shown.height * scale).roundToInt().coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888)
        // The renderer draws only the page's content.
        bitmap.eraseColor(Color.WHITE)
        // Page points to pixels: scale, turn about the origin, then move the page back into view.
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        matrix.postRotate(turns * 90f)
        when (turns) {
            1 -> matrix.postTranslate(widthPx.toFloat(), 0f)
            2 -> matrix.postTranslate(widthPx.toFloat(), heightPx.toFloat())
            3 -> matrix.postTranslate(0f, heightPx.toFloat())
        }
        renderer.openPage(page).use { it.render(bitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY) }
        return BitmapImage(bitmap)
    }

    /** The matches of [query] on a page, in page points; empty once the document is closed. */
    suspend fun loadPage(page: Int, query: String): List<TextMatch> = withContext(dispatcher) {
        if (isClosed) {
            emptyList()
        } else {
            renderer.openPage(page).use { opened ->
                opened.searchText(query).map { match -> TextMatch(match.bounds, match.textStartIndex) }
            }
        }
    }

    /**
     * The page's text as the renderer reads it, for selecting: its characters, and each one's box
     * (the renderer's selection of that one character), in page points. Null once the document is
     * closed.
     */
    suspend fun readText(page: Int): PageText? = withContext(dispatcher) {
        if (isClosed) {
            null
        } else {
            renderer.openPage(page).use { opened ->
                val text = opened.textContents.joinToString("") { it.text }
                val boxes = text.indices.map { index ->
                    opened.selectContent(SelectionBoundary(index), SelectionBoundary(index + 1))
                        ?.selectedTextContents?.firstOrNull()?.bounds?.firstOrNull()
                }
                // Mapped at one pixel a point.
                PageText(page, pages[page].width, text, boxes)
            }
        }
    }

    companion object {
        /**
         * Opens [file] with [password] (null: none). A missing or wrong password throws
         * PasswordRequiredException; a protected file where the platform takes no password (before
         * Android 15) throws UnsupportedOperationException.
         */
        fun open(file: File, password: String?): PdfDocument {
            // The renderer owns the descriptor from here and closes it, also when opening fails.
            val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            val renderer = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    val params = LoadParams.Builder()
                    if (password != null) {
                        params.setPassword(password)
                    }
                    PdfRenderer(descriptor, params.build())
                } else {
                    PdfRenderer(descriptor)
                }
            } catch (exception: SecurityException) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    throw UnsupportedOperationException("Password-protected PDFs need Android 15", exception)
                }
                throw PasswordRequiredException()
            }
            val pages = (0 until renderer.pageCount).map { index ->
                renderer.openPage(index).use { page -> PageSize(page.width.toFloat(), page.height.toFloat()) }
            }
            return PdfDocument(renderer, pages)
        }
    }
}
