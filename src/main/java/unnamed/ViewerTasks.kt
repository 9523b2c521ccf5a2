package unnamed

import kotlin.math.abs

// The jobs the viewer's gestures and pages start, under the names their callers give them.

/**
 * The wait for a long press: ends (true) once the pointer has moved past the touch slop or a
 * second one comes down, or (false) when it is lifted. Until then each move is recorded in
 * [tracker] and [totalDrag]. The caller gives it the long-press timeout; a null result then means
 * a long press.
 */
internal class SlopWatcher(
    private val totalDrag: OffsetHolder,
    private val tracker: VelocityTracker,
    private val touchSlop: Float,
    private val moved: BooleanHolder,
    private val down: PointerChange,
    @Suppress("unused") completion: Any?,
) : suspend (PointerScope) -> Boolean {
    override suspend fun invoke(scope: PointerScope): Boolean {
        while (true) {
            val event = scope.awaitPointerEvent(PointerPass.Initial)
            if (event.changes.count { it.pressed } >= 2) {
                return true
            }
            val change = event.changes.firstOrNull { it.id == down.id }
            if (change == null || !change.pressed) {
                return false
            }
            (tracker.points as PositionSampler).addPosition(change.uptimeMillis, change.position)
            totalDrag.value = totalDrag.value + (change.position - change.previousPosition)
            if (totalDrag.value.getDistance() > touchSlop) {
                moved.value = true
                return true
            }
        }
    }
}

/** The wait for a double tap's second pointer going down; the caller gives it the double-tap timeout. */
internal class SecondDownWaiter(@Suppress("unused") completion: Any?) : suspend (PointerScope) -> PointerChange {
    override suspend fun invoke(scope: PointerScope): PointerChange {
        while (true) {
            val event = scope.awaitPointerEvent(PointerPass.Initial)
            val down = event.changes.firstOrNull { it.pressed && !it.previousPressed }
            if (down != null) {
                return down
            }
        }
    }
}

/**
 * A sideways fling: the pages go on scrolling at [velocityX] (pixels a second, positive to the
 * right) and slow down, until they stop or reach an edge.
 */
internal class FlingBlock(
    private val manager: SelectionManager,
    private val velocityX: Float,
    @Suppress("unused") completion: Any?,
) : SuspendTask() {
    override suspend fun invoke() {
        var velocity = velocityX
        while (abs(velocity) >= 50f) {
            kotlinx.coroutines.delay(16)
            val offset = manager.scrollOffset.get()
            // The finger moving right moves the pages right, to a lower offset.
            val next = (offset - velocity * 0.016f).coerceIn(0f, manager.maxScroll())
            if (next == offset) {
                return
            }
            manager.scrollTo(next)
            velocity *= 0.95f
        }
    }
}

/** After a long press on text (kind 13): the selection at the hit, on its page's lines. */
internal class ManagerAction(
    private val manager: SelectionManager,
    private val hit: TextHit,
    private val selection: TextSelection,
    @Suppress("unused") completion: Any?,
    @Suppress("unused") kind: Byte,
) : SuspendTask() {
    override suspend fun invoke() {
        manager.applySelection(manager.pageLines[hit.page.index].orEmpty(), selection)
    }
}

/** After a tap on text whose page's lines are not read yet: the selection, on those lines. */
internal class LoadSelectionBlock(
    private val manager: SelectionManager,
    private val page: Int,
    private val selection: TextSelection,
    @Suppress("unused") completion: Any?,
) : SuspendTask() {
    override suspend fun invoke() {
        manager.applySelection(manager.pageLines[page].orEmpty(), selection)
    }
}

/** After a selection handle is dragged: the selection between the two points of the page, their characters included. */
class SelectionUpdateTask(
    private val state: ViewerState,
    private val page: Int,
    private val start: PagePoint,
    private val end: PagePoint,
    @Suppress("unused") completion: Any?,
) : SuspendTask() {
    override suspend fun invoke() {
        val text = state.getPageText(page) ?: return
        val first = text.charNear(start) ?: return
        val last = text.charNear(end) ?: return
        // The points come in reading order; should their characters not, the selection stays.
        if (first <= last) {
            state.applySelection(state.pageLines[page].orEmpty(), text.select(first, last + 1))
        }
    }
}

/** What a page does while it is shown (kind 1): its text is read for selecting. */
class PageEffect(
    private val state: ViewerState,
    private val pageIndex: Int,
    @Suppress("unused") completion: Any?,
    @Suppress("unused") kind: Byte,
) : SuspendTask() {
    override suspend fun invoke() {
        state.readPageText(pageIndex)
    }
}
