package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** What the screen's controls do with the loader; its jobs run on the activity's scope. */
class ScreenActions(@JvmField val loader: PdfDocumentLoader, private val scope: CoroutineScope) {
    /** Opens the document again with the password typed in. */
    fun openDocument(password: String) {
        loader.job?.cancel()
        loader.job = scope.launch { loader.openDocument(password) }
    }

    /** Leaves the viewer. */
    fun close() {
        loader.activity.finish()
    }
}
