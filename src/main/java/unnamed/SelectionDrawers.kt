package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// What the page composable hands its canvases, handles and magnifier.

/** The search matches on a page, the current one marked, drawn over the page. */
class HighlightDrawer(
    @JvmField val layout: PageSize,
    @JvmField val rotation: Int,
    @JvmField val highlights: List<*>,
    @JvmField val currentMatch: SearchMatch?,
    @JvmField val pageIndex: Int,
) : Func1 {
    override fun invoke(drawScope: Any?): Any? {
        val scope = drawScope as DrawScope
        val scale = PageGeometry.scaleFactor(layout, rotation, scope.canvas.width.toFloat())
        highlights.forEachIndexed { index, match ->
            // The two colours SelectionDrawing holds for them: amber for a match, deep orange for the current one.
            val color = if (currentMatch == SearchMatch(pageIndex, index)) SelectionDrawing.HandleColor else SelectionDrawing.SelectionColor
            for (rect in (match as TextMatch).bounds) {
                val shown = PageGeometry.mapRect(rect, layout, rotation, scale)
                scope.drawRect(color, shown.left, shown.top, shown.right, shown.bottom)
            }
        }
        return Unit
    }

    override fun toString(): String =
        (if (highlights.size == 1) "1 match" else "${highlights.size} matches") + if (currentMatch?.page == pageIndex) ", the current one #${currentMatch.indexOnPage + 1}" else ""
}

/** The selected text's rects on a page, drawn over the page in [color]. */
class SelectionDrawer(
    @JvmField val layout: PageSize,
    @JvmField val rotation: Int,
    @JvmField val selection: TextSelection,
    @JvmField val color: Long,
) : Func1 {
    override fun invoke(drawScope: Any?): Any? = Unit
}

/** The magnifier's content: the page about the touch point, larger. */
class MagnifierContent(
    @JvmField val state: ViewerState,
    @JvmField val pageIndex: Int,
    @JvmField val touchX: Float,
    @JvmField val touchY: Float,
) : b60 {
    override fun h(composer: Any?, changed: Any?): Any? = Unit
}

/** A selection handle's drag gesture, reading the handle's current point, anchor and callback through their states. */
class PointerHandlerLambda(
    @JvmField val currentPoint: MutableValue,
    @JvmField val dragStart: MutableValue,
    @JvmField val dragOffset: MutableValue,
    @JvmField val currentAnchor: MutableValue,
    @JvmField val initialScreen: MutableValue,
    @JvmField val currentOnDrag: MutableValue,
    @JvmField val currentWidth: MutableValue,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
    }
}
