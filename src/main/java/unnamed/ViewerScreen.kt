package unnamed

import kotlin.math.abs
import kotlinx.coroutines.delay

/**
 * The document's screen once it is ready: the pages, and over them the toolbar while the
 * controls are shown (hidden, the viewer is full screen), the messages and the dialogs. Back
 * clears a selection or closes the search first.
 */
fun viewerScreen(loader: PdfDocumentLoader, ready: LoadState.Ready, composer: Composer) {
    val c = composer as ComposeContext
    val document = ready.document
    val metrics = loader.activity.resources.displayMetrics
    val scope = composer.remember(Unit) { UiHelpersKt.createRememberedScope(composer) }
    val state = composer.remember(document) { ViewerState(document, scope, ViewerConfig.platform(), 8f * metrics.density) }
    val fileInfo = composer.remember(document) { DialogState() }
    state.viewportWidth = metrics.widthPixels.toFloat()
    state.viewportHeight = metrics.heightPixels.toFloat()

    val shown = state.areControlsVisible()
    UiHelpersKt.launchEffect(composer.remember(shown) { ImmersiveMode(loader, !shown) }, composer, shown)
    DocumentUtils.handleBackPress(state.getSelection() != null || state.searchVisible.value as Boolean, { state.back() }, c, 0)

    Layouts.box(FillModifier.MAX_SIZE, { _: Any?, boxComposer: Any?, _: Any? ->
        val bc = boxComposer as ComposeContext
        pageList(state, bc)
        // The selection's handles, over its page.
        val selection = state.getSelection()
        if (selection != null) {
            bc.startReplaceGroup(1349852339)
            SelectionDrawing.drawSelectionRange(state, selection, bc, 0)
            bc.endGroup(false)
        } else {
            bc.startReplaceGroup(1349852340)
            bc.endGroup(false)
        }
        if (shown) {
            bc.startReplaceGroup(1349852341)
            // The bar shows file info and print as buttons where the screen is wide enough,
            // otherwise in its menu.
            val wide = loader.activity.resources.configuration.screenWidthDp >= 600
            val toolbar = DocumentToolbar(state, ScreenInsets.SAFE_DRAWING, loader, state.capabilities, wide, ready.info, fileInfo)
            ComposableLambdas.create(-1808117019, toolbar, bc).invoke(LayoutScope.INSTANCE, bc, 0)
            bc.endGroup(false)
        } else {
            bc.startReplaceGroup(1349852342)
            bc.endGroup(false)
        }
        // While a selection handle is dragged, the magnifier shows the page about it.
        val drag = state.handleDrag.value as HandleDrag?
        if (drag != null) {
            bc.startReplaceGroup(1349852343)
            SelectionDrawing.drawMagnifier(state, drag.page, drag.point.x, drag.point.y, ModifierRoot.INSTANCE, bc, 0)
            bc.endGroup(false)
        } else {
            bc.startReplaceGroup(1349852344)
            bc.endGroup(false)
        }
        message(state.messages, bc)
        Unit
    }, composer)

    if (state.goToPageShown.value as Boolean) {
        c.startReplaceGroup(-1291430227)
        UiHelpersKt.goToPageDialog(document.pages.size, state.currentPage() + 1, { page ->
            state.goToPageShown.value = false
            state.scrollToPage(page as Int - 1)
            Unit
        }, { state.goToPageShown.value = false }, composer, 0)
        c.endGroup(false)
    } else {
        c.startReplaceGroup(-1291430228)
        c.endGroup(false)
    }
    if (fileInfo.visible.value as Boolean) {
        c.startReplaceGroup(-1291430229)
        UiHelpersKt.documentInfoDialog(ready.info, { fileInfo.visible.value = false }, composer, 0)
        c.endGroup(false)
    } else {
        c.startReplaceGroup(-1291430230)
        c.endGroup(false)
    }
}

/**
 * The pages the screen shows (as a lazy list composes only its visible items), each through
 * SelectionDrawing's page composable at the width the zoom asks for. They take the viewer's
 * gestures, and a vertical drag scrolls them.
 */
private fun pageList(state: ViewerState, composer: ComposeContext) {
    val configuration = PointerViewConfiguration.platform()
    val gestures = composer.remember(state) {
        TextSelectionDragger(configuration.longPressTimeoutMillis, state, configuration.touchSlop, configuration.doubleTapTimeoutMillis)
    }
    val scrolling = composer.remember(state) { VerticalDrag(state, configuration.touchSlop) }
    val modifier = PointerInputs.pointerInput(PointerInputs.pointerInput(FillModifier.MAX_SIZE, state, gestures), state, scrolling)
    Layouts.column(modifier, { _: Any?, listComposer: Any?, _: Any? ->
        val lc = listComposer as ComposeContext
        val selection = state.getSelection()
        val width = state.viewportWidth * state.scale.get()
        val top = state.viewportTop()
        val visible = state.visiblePages()
        // The renders of pages gone from the screen are let go, as their composables are.
        state.renderedPages.keys.retainAll(visible.toSet())
        for (page in visible) {
            // Keyed by page, so a page keeps its bitmap while the list moves.
            lc.startReplaceGroup(page)
            val placement = PagePlacement(state.pageLeft(), state.pageTop(page) - top, state.pageWidth(), state.pageHeight(page))
            Layouts.box(placement, { _: Any?, pc: Any?, _: Any? ->
                SelectionDrawing.drawSelectionHandles(state, page, width, selection?.takeIf { it.pageIndex == page }, pc as ComposeContext, 0)
                Unit
            }, lc)
            lc.endGroup(false)
        }
        Unit
    }, composer)
}

/** A message at the bottom of the screen, gone after four seconds. */
private fun message(messages: Messages, composer: ComposeContext) {
    val text = messages.current.value as String?
    if (text != null) {
        composer.startReplaceGroup(-2039433474)
        Layouts.box(ModifierElement("snackbar"), { _: Any?, mc: Any?, _: Any? ->
            MaterialText.text(text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, mc as Composer, 0, 0, 131070)
            Unit
        }, composer)
        UiHelpersKt.launchEffect(composer.remember(text) { MessageTimeout(messages, text) }, composer, text)
        composer.endGroup(false)
    } else {
        composer.startReplaceGroup(-2039433475)
        composer.endGroup(false)
    }
}

/** remember(key) { create() }: the value made on the first pass, and again when key changes. */
@Suppress("UNCHECKED_CAST")
private inline fun <T> Composer.remember(key: Any?, create: () -> T): T {
    val changed = changedAny(key)
    var value = readRememberedValue()
    if (changed || value === ComposerCompanion.empty) {
        value = create()
        storeRememberedValue(value)
    }
    return value as T
}

/** Full screen (the system bars hidden) while the controls are hidden. */
private class ImmersiveMode(private val loader: PdfDocumentLoader, private val enabled: Boolean) : SuspendTask() {
    override suspend fun invoke() {
        loader.setImmersiveMode(enabled)
    }
}

private class MessageTimeout(private val messages: Messages, private val text: String) : SuspendTask() {
    override suspend fun invoke() {
        delay(4000)
        if (messages.current.value == text) {
            messages.current.value = null
        }
    }
}

/** The list's own scrolling: one finger dragged up or down past the touch slop moves the pages with it. */
private class VerticalDrag(private val state: ViewerState, private val touchSlop: Float) : suspend (PointerScope) -> Unit {
    override suspend fun invoke(scope: PointerScope) {
        scope.awaitFirstDown(false, PointerPass.Main)
        var total = 0f
        var dragging = false
        while (true) {
            val pressed = scope.awaitPointerEvent(PointerPass.Main).changes.filter { it.pressed }
            // Lifted, or a second finger (a pinch): the drag is over.
            if (pressed.size != 1) {
                return
            }
            val change = pressed.first()
            // A drag after a long press belongs to the selection.
            if (change.isConsumed) {
                return
            }
            val dy = change.position.y - change.previousPosition.y
            total += dy
            if (!dragging && abs(total) > touchSlop) {
                dragging = true
            }
            if (dragging) {
                state.scrollJob?.cancel(null)
                state.scrollVerticallyTo(state.viewportTop() - dy)
            }
        }
    }
}
