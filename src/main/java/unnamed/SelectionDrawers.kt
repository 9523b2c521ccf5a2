package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.changedToDown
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
    override fun invoke(drawScope: Any?): Any? {
        val scope = drawScope as DrawScope
        val scale = PageGeometry.scaleFactor(layout, rotation, scope.canvas.width.toFloat())
        for (rect in selection.rects) {
            val shown = PageGeometry.mapRect(rect as TextRect, layout, rotation, scale)
            scope.drawRect(color, shown.left, shown.top, shown.right, shown.bottom)
        }
        return Unit
    }

    override fun toString(): String = "selected \"${selection.text}\""
}

/**
 * The magnifier's content: the page about the touch point (a point of the screen) twice as large,
 * as wide as the screen and a quarter as high, drawn as the page is (its rendered bitmap, inverted
 * for dark pages).
 */
class MagnifierContent(
    @JvmField val state: ViewerState,
    @JvmField val pageIndex: Int,
    @JvmField val touchX: Float,
    @JvmField val touchY: Float,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val page = state.renderedPages[pageIndex]?.bitmap ?: return Unit
        val width = state.viewportWidth
        val height = width / 4f
        // The bitmap's pixels per screen pixel, and the touch point on the bitmap.
        val scaleX = page.width / state.pageWidth()
        val scaleY = page.height / state.pageHeight(pageIndex)
        val x = (touchX - state.pageLeft()) * scaleX
        val y = (touchY - state.pageTop(pageIndex) + state.viewportTop()) * scaleY
        val enlarged = Bitmap.createBitmap(width.toInt(), height.toInt(), Bitmap.Config.ARGB_8888)
        Canvas(enlarged).apply {
            drawColor(Color.WHITE)
            scale(ZOOM / scaleX, ZOOM / scaleY)
            drawBitmap(page, width / 2f / ZOOM * scaleX - x, height / 2f / ZOOM * scaleY - y, Paint(Paint.FILTER_BITMAP_FLAG))
        }
        val painter = ImagePainter(BitmapImage(enlarged), enlarged.width.toLong() shl 32 or enlarged.height.toLong())
        painter.filterQuality = 2
        val colorFilter = if (state.darkMode.value as Boolean) SelectionDrawing.InvertColorFilter else null
        val modifier = SemanticsModifiers.semantics(SizeModifiers.fillMaxWidth, TextLambda("Magnifier", 3))
        Composables.image(painter, modifier, BoxScopeHelper.imageAlignment, Scales.fillBounds, colorFilter, composer as ComposeContext, 24632)
        return Unit
    }

    private companion object {
        const val ZOOM = 2f
    }
}

/**
 * A selection handle's drag gesture, reading the handle's current point, anchor and callback
 * through their states. While a finger drags the handle, the handle shows where it is dragged
 * ([dragStart], the handle's point when the drag began, plus [dragOffset]), and the callback gets
 * the anchor as it was when the drag began and that point moved up into the middle of the line
 * ([currentWidth] is the line's height); [initialScreen] is where the finger went down on the handle.
 */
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
        awaitPointerEventScope {
            while (true) {
                val down = awaitPointerEvent().changes.firstOrNull { it.changedToDown() } ?: continue
                down.consume()
                // The other end stays where it was when the drag began, also once this one passes it.
                val anchor = (currentAnchor.value as Func0).invoke()
                dragStart.value = currentPoint.value
                dragOffset.value = Offset(0L)
                initialScreen.value = offsetOf(down.position.x, down.position.y)
                try {
                    while (true) {
                        val change = awaitPointerEvent().changes.firstOrNull { it.id == down.id } ?: break
                        change.consume()
                        if (!change.pressed) break
                        val moved = change.position - change.previousPosition
                        dragOffset.value = (dragOffset.value as Offset) + offsetOf(moved.x, moved.y)
                        val handle = (dragStart.value as Offset) + (dragOffset.value as Offset)
                        val inLine = handle - offsetOf(0f, (currentWidth.value as Float) / 2f)
                        (currentOnDrag.value as Func2).invoke(anchor, inLine)
                    }
                } finally {
                    // Lifted, or the handle gone with its selection: the drag and its magnifier end.
                    dragStart.value = null
                    dragOffset.value = Offset(0L)
                    initialScreen.value = null
                    (currentOnDrag.value as HandleDragLambda).end()
                }
            }
        }
    }
}
