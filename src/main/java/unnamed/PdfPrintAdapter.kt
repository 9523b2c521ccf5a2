package unnamed

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Prints the PDF file as it is: the print system gets its page count and then the file itself.
 */
class PdfPrintAdapter(
    private val file: File,
    private val title: String,
    private val pageCount: Int,
) : PrintDocumentAdapter() {
    // Callbacks go back on the main thread; the copy runs on IO.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes,
        cancellationSignal: CancellationSignal,
        callback: LayoutResultCallback,
        extras: Bundle?,
    ) {
        if (cancellationSignal.isCanceled) {
            callback.onLayoutCancelled()
            return
        }
        val info = PrintDocumentInfo.Builder(title)
            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
            .setPageCount(pageCount)
            .build()
        // The file does not change with the attributes, so only the first layout is new.
        callback.onLayoutFinished(info, oldAttributes == null)
    }

    override fun onWrite(
        pages: Array<out PageRange>,
        destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal,
        callback: WriteResultCallback,
    ) {
        val job = scope.launch {
            try {
                withContext(Dispatchers.IO) {
                    file.inputStream().use { input ->
                        FileOutputStream(destination.fileDescriptor).use { output -> input.copyTo(output) }
                    }
                }
                callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
            } catch (exception: IOException) {
                callback.onWriteFailed(exception.message)
            }
        }
        cancellationSignal.setOnCancelListener(PrintCancelListener(JobHandle(job), callback))
    }

    override fun onFinish() {
        scope.cancel()
    }
}
