/*
 * After a 300 ms wait, walks the view model's document page by page, collecting loadPage's
 * matches. It republishes the growing per-page map and flat match list after each page that has
 * matches, picks a target match once and scrolls to it, and keeps loadState true while it works.
 */
package unnamed

import kotlinx.coroutines.delay

internal class PageLoadJob(
    private val viewModel: PdfViewModel,
    private val filePath: String,
    private val initialPageCount: Int,
) {
    suspend operator fun invoke() {
        delay(300)
        viewModel.loadState.value = true
        try {
            val resultsByPage = LinkedHashMap<Int, List<TextMatch>>()
            val pages = ArrayList<SearchMatch>()
            val pageCount = viewModel.document.pages.size
            var currentPage = 0
            while (currentPage < pageCount) {
                val loadPage = viewModel.document.loadPage(currentPage, filePath)
                if (loadPage.isNotEmpty()) {
                    resultsByPage[currentPage] = loadPage
                    for (j in loadPage.indices) {
                        pages += SearchMatch(currentPage, j)
                    }
                    viewModel.searchResults.value = resultsByPage.toMap()
                    viewModel.pageLists.value = pages.toList()
                    val targetIndex = viewModel.targetIndex
                    // The first page at or after initialPageCount that has matches becomes the
                    // target, and only while no target is set yet.
                    if (targetIndex.intValue < 0 && currentPage >= initialPageCount) {
                        // This is the index of this page's first match: 3 earlier matches plus 2
                        // here gives size 5, so index 3.
                        targetIndex.intValue = pages.size - loadPage.size
                        viewModel.scrollToResult(targetIndex.intValue)
                    }
                }
                currentPage++
            }
            // When no match lies at or after initialPageCount, falls back to the very first match.
            if (viewModel.targetIndex.intValue < 0 && pages.isNotEmpty()) {
                viewModel.targetIndex.intValue = 0
                viewModel.scrollToResult(0)
            }
        } finally {
            // Runs on cancellation or failure too, so loadState never stays true.
            viewModel.loadState.value = false
        }
    }
}
