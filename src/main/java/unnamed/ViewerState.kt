package unnamed

import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The viewer state under the name the search job gives it. */
typealias PdfViewModel = ViewerState

/** The viewer state under the name the gesture handler gives it. */
typealias SelectionManager = ViewerState

/**
 * One open document's viewer: zoom, scrolling, rotation, dark pages,
 * the controls, messages, search results and the text selection, and the jobs that change them.
 *
 * Pages stand one under the other, [gap] pixels apart. At scale 1 a page is as wide as the
 * viewport; [scale] times [gestureScale] (during a pinch) widens it. A page wider than the
 * viewport scrolls sideways by [scrollOffset]; a narrower one is centred. [scrollY] is how far
 * down the pages the viewport's top edge is. All in screen pixels.
 */
class ViewerState(
    @JvmField val document: PdfDocument,
    @JvmField val scope: CoroutineScope,
    @JvmField val capabilities: ViewerConfig,
    private val gap: Float,
) {
    @JvmField var viewportWidth = 0f
    @JvmField var viewportHeight = 0f

    @JvmField val scale = FloatStateCell(1f)
    @JvmField val gestureScale = FloatStateCell(1f)
    @JvmField var pinching = false
    @JvmField val pinchCenter = ObservableCell(Offset(0L), null)
    @JvmField val scrollOffset = FloatStateCell(0f)
    @JvmField val scrollY = FloatStateCell(0f)
    /** The running fling or zoom animation. */
    @JvmField var scrollJob: TaskJob? = null

    /** Clockwise turn of every page, in degrees. */
    @JvmField val rotationState = IntStateCell(0)
    /** Pages shown inverted, light on black. */
    @JvmField val darkMode = ObservableCell(false, null)
    /** The toolbar is shown (and the system bars); otherwise the viewer is full screen. */
    @JvmField val controlsShown = ObservableCell(true, null)
    @JvmField val messages = Messages()
    @JvmField val goToPageShown = ObservableCell(false, null)

    /** "Page 2 of 5": the page in the middle of the screen. */
    @JvmField val subtitle = ReadableState { "Page ${currentPage() + 1} of ${document.pages.size}" }

    // Search: the bar, its query, and the results the search job (PageLoadJob) publishes.
    @JvmField val searchVisible = ObservableCell(false, null)
    @JvmField val searchQuery = ObservableCell("", null)
    /** A search is running. */
    @JvmField val loadState = ObservableCell(false, null)
    @JvmField val searchResults = ObservableCell(emptyMap<Int, List<TextMatch>>(), null)
    @JvmField val pageLists = ObservableCell(emptyList<SearchMatch>(), null)
    /** The current match's index in [pageLists]; -1 for none. */
    @JvmField val targetIndex = IntStateCell(-1)
    private var searchJob: Job? = null

    // Text selection: the selection, its job, and each page's text as far as it has been read.
    @JvmField val selectionState = ObservableCell(null, null)
    @JvmField var selectionJob: TaskJob? = null
    @JvmField val pageTexts: MutableMap<Int, PageText> = HashMap()
    /** Each read page's characters' boxes, as its PageText has them; a page not read has none. */
    val pageLines: Map<Int, List<*>> get() = pageTexts.mapValues { it.value.boxes }
    /** The selection handle a finger drags ([HandleDrag]), which the magnifier shows; null while none is. */
    @JvmField val handleDrag = ObservableCell(null, null)
    /** Each shown page's latest render (DelayedStateUpdate), which the magnifier enlarges. */
    @JvmField val renderedPages: MutableMap<Int, BitmapImage> = HashMap()

    // ---- geometry ----

    /** A page's width on the screen. */
    fun pageWidth(): Float = viewportWidth * scale.get() * gestureScale.get()

    fun pageHeight(page: Int): Float {
        val shown = PageGeometry.rotated(document.pages[page], rotationState.intValue)
        // A page without a width takes the A4 proportions, as the page composable does.
        return pageWidth() * if (shown.width > 0f) shown.height / shown.width else 1.4142f
    }

    fun pageTop(page: Int): Float {
        var top = 0f
        for (index in 0 until page) {
            top += pageHeight(index) + gap
        }
        return top
    }

    /** Where the pages' left edge is on the screen. */
    fun pageLeft(): Float = if (pageWidth() > viewportWidth) -scrollOffset.get() else (viewportWidth - pageWidth()) / 2f

    /** How far the pages can scroll sideways. */
    fun maxScroll(): Float = max(0f, pageWidth() - viewportWidth)

    fun maxScrollY(): Float {
        val last = document.pages.size - 1
        return if (last < 0) 0f else max(0f, pageTop(last) + pageHeight(last) - viewportHeight)
    }

    /** How far down the pages the viewport's top edge is: [scrollY], as far as the pages now reach (after a zoom out or a turn). */
    fun viewportTop(): Float = min(scrollY.get(), maxScrollY())

    fun scrollTo(offset: Float) {
        scrollOffset.set(offset)
    }

    fun scrollVerticallyTo(offset: Float) {
        scrollY.set(offset.coerceIn(0f, maxScrollY()))
    }

    /** The pages the viewport shows, top to bottom. Each pass asks, so the pages' tops are summed as it goes. */
    fun visiblePages(): List<Int> {
        val top = viewportTop()
        val visible = ArrayList<Int>()
        var pageTop = 0f
        for (page in document.pages.indices) {
            val height = pageHeight(page)
            if (pageTop - top < viewportHeight && pageTop - top + height > 0f) {
                visible += page
            }
            pageTop += height + gap
        }
        return visible
    }

    /** The page at the middle of the screen (the one before it when the middle falls between two). */
    fun currentPage(): Int {
        val middle = viewportTop() + viewportHeight / 2f
        var current = 0
        var pageTop = 0f
        for (page in document.pages.indices) {
            if (pageTop <= middle) {
                current = page
            }
            pageTop += pageHeight(page) + gap
        }
        return current
    }

    /** Scrolls the page's top to the top of the screen, as far as the pages go. */
    fun scrollToPage(page: Int) {
        scrollJob?.cancel(null)
        scrollVerticallyTo(pageTop(page))
    }

    /** Shows the page of a search match. */
    fun scrollToResult(index: Int) {
        val match = getMatches().getOrNull(index) ?: return
        scrollToPage(match.page)
    }

    /** A point on a page (packed, pixels from its top left corner) on the screen. */
    fun toScreenOffset(page: Int, packedOffset: Long): Offset {
        val top = viewportTop()
        return offsetOf(pageLeft() + Offset(packedOffset).x, pageTop(page) - top + Offset(packedOffset).y)
    }

    /** The page under a point of the screen, or null between and beside pages. */
    fun pageAt(position: Offset): Int? {
        val top = viewportTop()
        val x = position.x - pageLeft()
        if (x < 0f || x > pageWidth()) return null
        return document.pages.indices.firstOrNull { page ->
            val pageTop = pageTop(page) - top
            position.y >= pageTop && position.y <= pageTop + pageHeight(page)
        }
    }

    /**
     * Zooms to [target] about [center] (a point of the screen, which stays over the same place
     * of the pages), animated over a quarter of a second.
     */
    fun animateZoomTo(target: Float, center: Offset) {
        scrollJob?.cancel(null)
        val from = scale.get()
        val anchorPage = pageAt(center) ?: currentPage()
        val top = viewportTop()
        val alongY = (center.y + top - pageTop(anchorPage)) / pageHeight(anchorPage)
        val alongX = (center.x - pageLeft()) / pageWidth()
        scrollJob = TaskJob(scope.launch {
            for (frame in 1..ZOOM_FRAMES) {
                delay(16)
                val t = frame.toFloat() / ZOOM_FRAMES
                scale.set(from + (target - from) * (1f - (1f - t).pow(3)))
                scrollTo((alongX * pageWidth() - center.x).coerceIn(0f, maxScroll()))
                scrollVerticallyTo(pageTop(anchorPage) + alongY * pageHeight(anchorPage) - center.y)
            }
        })
    }

    /** Turns every page a quarter clockwise, keeping the current page on the screen. */
    fun rotate() {
        val page = currentPage()
        rotationState.intValue = (rotationState.intValue + 90) % 360
        scrollToPage(page)
    }

    fun areControlsVisible(): Boolean = controlsShown.value as Boolean

    // ---- search ----

    @Suppress("UNCHECKED_CAST")
    fun getMatches(): List<SearchMatch> = pageLists.value as List<SearchMatch>

    /**
     * Searches the document for [query] in place of the last search: after a pause for more
     * typing, page by page (PageLoadJob), the first match from the current page on becoming the
     * current one. A blank query only clears the results.
     */
    fun search(query: String) {
        searchQuery.value = query
        val previous = searchJob
        previous?.cancel()
        searchResults.value = emptyMap<Int, List<TextMatch>>()
        pageLists.value = emptyList<SearchMatch>()
        targetIndex.intValue = -1
        // Counts as running from now, through the pause, until the job ends.
        loadState.value = query.isNotBlank()
        searchJob = if (query.isBlank()) null else {
            val startPage = currentPage()
            scope.launch {
                // The last search ends (and says so) first.
                previous?.join()
                loadState.value = true
                PageLoadJob(this@ViewerState, query, startPage)()
            }
        }
    }

    /** Makes the next match ([step] 1) or the previous one (-1) current, round the document, and shows its page. */
    fun showMatch(step: Int) {
        val count = getMatches().size
        if (count > 0) {
            targetIndex.intValue = Math.floorMod(targetIndex.intValue + step, count)
            scrollToResult(targetIndex.intValue)
        }
    }

    /** Closes the search bar and forgets its results. */
    fun closeSearch() {
        searchJob?.cancel()
        loadState.value = false
        searchVisible.value = false
        searchQuery.value = ""
        searchResults.value = emptyMap<Int, List<TextMatch>>()
        pageLists.value = emptyList<SearchMatch>()
        targetIndex.intValue = -1
    }

    // ---- text selection ----

    fun getSelection(): TextSelection? = selectionState.value as TextSelection?

    fun clearSelection() {
        selectionJob?.cancel(null)
        selectionState.value = null
    }

    fun applySelection(lines: List<*>, selection: TextSelection) {
        selectionState.value = selection
    }

    /** Selects the whole page the selection is on. */
    fun selectAllOnPage() {
        val page = getSelection()?.pageIndex ?: return
        val text = getPageText(page) ?: return
        applySelection(pageLines[page].orEmpty(), text.select(0, text.text.length))
    }

    /** Reads a page's text for selecting, once, where the platform can select text (PageEffect, while the page is shown). */
    suspend fun readPageText(page: Int) {
        if (pageTexts.containsKey(page) || !capabilities.textSelection.isSupported()) {
            return
        }
        val text = document.readText(page) ?: return
        pageTexts[page] = text
    }

    /** The page's text, once it has been read, mapped for the width the page is shown at. */
    fun getPageText(page: Int): PageText? =
        pageTexts[page]?.let { PageText(page, pageWidth(), it.text, it.boxes) }

    /** The character under a point of the screen; none on a page whose text has not been read. */
    fun hitTest(position: Offset): TextHit? {
        val page = pageAt(position) ?: return null
        val text = getPageText(page) ?: return null
        val top = viewportTop()
        val scale = PageGeometry.scaleFactor(document.pages[page], rotationState.intValue, text.renderScale)
        val point = PageGeometry.toPage(position.x - pageLeft(), position.y - (pageTop(page) - top), document.pages[page], rotationState.intValue, scale)
        val index = text.charAt(point) ?: return null
        return TextHit(text, Position(index))
    }

    fun hitTest(packedOffset: Long): TextHit? = hitTest(Offset(packedOffset))

    /** The word at a place in the page's text. */
    fun selectionAt(page: PageText, offset: Position): TextSelection =
        page.wordAt(offset.index).let { word -> page.select(word.first, word.last + 1) }

    /** Where a place in the page's text is on the page: the middle of its character. */
    fun pointFor(page: PageText, position: Position): PagePoint = page.pointOf(position.index)

    /** Back clears a selection first, then closes the search. */
    fun back() {
        if (getSelection() != null) {
            clearSelection()
        } else {
            closeSearch()
        }
    }

    private companion object {
        const val ZOOM_FRAMES = 15
    }
}

/** A dragged selection handle: its page, and the point of the screen it is dragged to. */
data class HandleDrag(@JvmField val page: Int, @JvmField val point: Offset)

/** Short messages at the bottom of the screen (a snackbar), one at a time. */
class Messages {
    @JvmField val current = ObservableCell(null, null)

    fun show(text: String) {
        current.value = text
    }
}

/** A dialog opened from the toolbar: shown or not. */
class DialogState {
    @JvmField val visible = ObservableCell(false, null)
}
