/*
 * Renders one page on the document's own dispatcher. A non-null bitmap goes both into the Compose
 * state that shows it and into the view model's renderedPages map under the key state.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private class DelayedStateUpdate(
    private val viewModel: PdfViewModel,
    private val state: Int,
    private val visibleState: Int,
    private val renderScale: Int,
    private val renderState: MutableState<BitmapImage?>,
) : SuspendTask() {
    override suspend operator fun invoke() {
        // Only a page that already shows a bitmap waits 150 ms first; a page with nothing shown
        // renders at once.
        if (renderState.value != null) {
            delay(150)
        }
        val document = viewModel.document
        val bitmap = withContext(document.dispatcher) {
            document.renderPage(state, visibleState, renderScale)
        }
        bitmap?.let { rendered ->
            renderState.value = rendered
            viewModel.renderedPages[state] = rendered
        }
    }
}
