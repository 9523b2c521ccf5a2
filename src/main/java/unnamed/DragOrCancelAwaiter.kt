package unnamed

/**
 * Pointer input step with two variants:
 * - waits for a pointer to cross the touch slop and reports whether it turned into a drag,
 *   was lifted or was cancelled;
 * - waits for the next down that comes at least the minimum double tap gap after a given change.
 */
internal class DragOrCancelAwaiter private constructor(
    private val kind: Byte,
    private val pointerId: Long,
    private val captured: Any
) : suspend (PointerScope) -> Any? {

    /**
     * @param pointerId The pointer to watch for the touch slop
     * @param totalDrag Receives the drag once the slop is crossed
     */
    constructor(pointerId: Long, totalDrag: OffsetHolder) : this(0, pointerId, totalDrag)

    /**
     * @param firstChange The change after which the next down is awaited
     */
    constructor(firstChange: PointerChange) : this(1, 0L, firstChange)

    override suspend fun invoke(scope: PointerScope): Any? {
        when (kind) {
            0.toByte() -> {
                val totalDrag = captured as OffsetHolder
                // The recorder writes the drag into totalDrag once the slop is crossed.
                val change = scope.awaitTouchSlopOrCancellation(pointerId, OffsetRecorder(totalDrag, 22.toByte()))
                // The drag counts only when the recorded offset is not the unspecified value.
                return if (change != null &&
                    (totalDrag.value.packedValue and 0x7fffffff7fffffffL) != 0x7fc000007fc00000L
                ) {
                    DragResult.Drag
                } else {
                    // Only the first change of the current event decides between Up and Cancel. An
                    // Up is consumed so other handlers skip it.
                    val last = scope.owner.currentEvent.changes.first()
                    if (last.changedToUp()) {
                        last.consume()
                        DragResult.Up
                    } else {
                        DragResult.Cancel
                    }
                }
            }
            else -> {
                val firstChange = captured as PointerChange
                scope.viewConfiguration
                // Downs closer than 40 ms to the first change are ignored.
                val minUptime = 40L + firstChange.uptimeMillis
                var change: PointerChange
                // Example: a first change at 1000 ms ignores downs before 1040 ms. The first down
                // at or after that time is returned.
                do {
                    change = scope.awaitFirstDown()
                } while (change.uptimeMillis < minUptime)
                return change
            }
        }
    }
}
