/*
 * Turns one touch gesture into a long press text selection, a pinch zoom, a horizontal scroll with
 * fling, a single tap or a double tap zoom toggle. The method waits for the first down and races a
 * slop watcher against the long press timeout. It then loops over pointer events until no pointer
 * is pressed, adding drag deltas to totalDrag and velocity samples to tracker. After the loop, the
 * pinched flag is checked first, then scrolling, then moved or long press, and only a short press
 * that never moved goes on to wait for a second down. Jobs and pinch state live in the manager, so
 * running scroll and selection jobs are cancelled before new ones replace them.
 */
package unnamed

import kotlin.math.abs

/**
 * Pointer input handler for a zoomable, scrollable text view.
 *
 * Handles long press (starts a text selection), single finger horizontal scrolling with fling,
 * two finger pinch zoom, single tap (clears the selection, selects at the tap or toggles the
 * controls) and double tap (toggles the zoom level).
 *
 * @param longPressTimeoutMillis Time a pointer has to stay within the touch slop to count as a long press
 * @param manager The state holder that is updated by the gestures
 * @param touchSlop Distance a pointer has to move before it counts as a drag
 * @param doubleTapTimeoutMillis Time to wait for the second down of a double tap
 */
internal class TextSelectionDragger(
    private val longPressTimeoutMillis: Long,
    private val manager: SelectionManager,
    private val touchSlop: Float,
    private val doubleTapTimeoutMillis: Long
) : suspend (PointerScope) -> Unit {

    override suspend fun invoke(scope: PointerScope) {
        val pinchCenter = manager.pinchCenter
        val capabilities = manager.capabilities
        val scale = manager.scale
        val taskScope = manager.scope
        val gestureScale = manager.gestureScale
        val pass = PointerPass.Initial

        val down = scope.awaitFirstDown(false, pass)
        val tracker = VelocityTracker(8.toByte())
        (tracker.points as PositionSampler).addPosition(down.uptimeMillis, down.position)
        val moved = BooleanHolder()
        val totalDrag = OffsetHolder()
        // totalDrag starts at zero and the single pointer branch below adds each delta to it, so
        // its slop checks measure movement from the down onward.
        totalDrag.value = Offset(0L)

        // A null result means the pointer stayed down within the slop until the timeout.
        val longPressed = scope.withTimeoutOrNull(
            longPressTimeoutMillis,
            SlopWatcher(totalDrag, tracker, touchSlop, moved, down, null)
        ) as Boolean? == null

        var pinched = false
        var scrolling = false

        // A long press only starts the selection; the pointer may still be down, and the loop
        // below then consumes its moves instead of scrolling.
        if (longPressed) {
            val position = down.position
            if (!capabilities.textSelection.isSupported()) {
                manager.messages.show("Text selection needs Android 15, or Android 12\u201314 with a recent Google Play system update")
            } else {
                val hit = manager.hitTest(position)
                if (hit != null) {
                    val selection = manager.selectionAt(hit.page, hit.offset)
                    // Cancelling the earlier job first leaves the newest long press as the one
                    // that sets the selection.
                    manager.selectionJob?.cancel(null)
                    manager.selectionJob = Tasks.launch(
                        taskScope,
                        null,
                        ManagerAction(manager, hit, selection, null, 13.toByte()),
                        3
                    )
                }
            }
        }

        // If every pointer lifted during the long press wait, the loop is skipped and pinched and
        // scrolling stay false.
        if (scope.owner.currentEvent.changes.any { it.pressed }) {
            do {
                val event = scope.awaitPointerEvent(pass)
                val changes = event.changes
                val pressed = changes.filter { it.pressed }
                // Once pinched is set, the single pointer branch is skipped for the rest of the
                // gesture, so lifting one finger of a pinch never starts a scroll.
                if (pressed.size >= 2) {
                    moved.value = true
                    val currentSize = event.calculateCentroidSize(true)
                    val previousSize = event.calculateCentroidSize(false)
                    // The zoom is the ratio of the current spread to the previous one, e.g. 120
                    // after 100 gives 1.2; a zero spread in either event gives 1 instead of a
                    // division by zero or a collapse to zero.
                    val zoom = if (currentSize == 0.0f || previousSize == 0.0f) 1.0f else currentSize / previousSize
                    val centroid = event.calculateCentroid(true)
                    // On the first pinch event, the centroid becomes the zoom anchor and any
                    // running fling is stopped.
                    if (!manager.pinching) {
                        manager.pinching = true
                        pinchCenter.value = centroid
                        manager.scrollJob?.cancel(null)
                    }
                    // gestureScale multiplies scale, and the clamp keeps their product between 0.5
                    // and 6; with scale 2 the factor stays between 0.25 and 3.
                    gestureScale.set((gestureScale.get() * zoom).coerceIn(0.5f / scale.get(), 6.0f / scale.get()))
                    for (change in changes) {
                        if (change.positionChange(false) != Offset(0L)) {
                            change.consume()
                        }
                    }
                    pinched = true
                } else if (!pinched && pressed.size == 1) {
                    val change = pressed.first()
                    val delta = change.position - change.previousPosition
                    (tracker.points as PositionSampler).addPosition(change.uptimeMillis, change.position)
                    totalDrag.value = totalDrag.value + delta
                    val total = totalDrag.value
                    if (longPressed) {
                        change.consume()
                    } else {
                        if (total.getDistance() > touchSlop) {
                            moved.value = true
                        }
                        // Scrolling starts once the drag is mostly horizontal and beyond the slop.
                        if (!scrolling && abs(totalDrag.value.x) > touchSlop &&
                            abs(totalDrag.value.x) > abs(totalDrag.value.y) * 0.5f
                        ) {
                            // For example, with a slop of 20 a drag of (30, 50) scrolls because 30
                            // > 20 and 30 > 25, but (30, 70) does not because 30 < 35; once set,
                            // scrolling stays on until the pointers lift.
                            scrolling = true
                        }
                        if (scrolling) {
                            val dx = delta.x
                            manager.scrollJob?.cancel(null)
                            // Moving the finger right lowers the offset, which is clamped to
                            // 0..maxScroll; a running fling is cancelled so the finger takes over.
                            manager.scrollTo((manager.scrollOffset.get() - dx).coerceIn(0.0f, manager.maxScroll()))
                        }
                    }
                }
            } while (changes.any { it.pressed })
        }

        if (pinched) {
            // When manager.pinching is already false, the zoom is not committed and gestureScale
            // is left unchanged.
            if (!manager.pinching) {
                return
            }
            manager.pinching = false
            val factor = gestureScale.get()
            // The gesture factor is folded into the target and reset to 1, e.g. scale 2 with
            // factor 1.5 animates to 3 around the pinch centre.
            gestureScale.set(1.0f)
            manager.animateZoomTo(scale.get() * factor, pinchCenter.value as Offset)
            return
        }

        if (scrolling) {
            val velocityX = tracker.calculateVelocity(Velocity(Float.MAX_VALUE, Float.MAX_VALUE)).x
            // A fling starts only when the content can scroll and the horizontal speed is at least
            // 50; the Float.MAX_VALUE cap leaves the measured velocity unclamped.
            if (!(manager.maxScroll() <= 0.0f) && !(abs(velocityX) < 50.0f)) {
                manager.scrollJob?.cancel(null)
                manager.scrollJob = Tasks.launch(taskScope, null, FlingBlock(manager, velocityX, null), 3)
            }
            return
        }

        // A drag beyond the slop that neither scrolled nor pinched ends here without any tap
        // action, and so does a long press.
        if (moved.value || longPressed) {
            return
        }

        // A null result means no second down came within doubleTapTimeoutMillis, so the gesture is
        // a single tap.
        val secondDown = scope.withTimeoutOrNull(doubleTapTimeoutMillis, SecondDownWaiter(null)) as PointerChange?
        if (secondDown == null) {
            // Single tap.
            val position = down.position
            // While a selection exists, a tap only clears it.
            if (manager.getSelection() != null) {
                manager.clearSelection()
                return
            }
            val hit = manager.hitTest(position)
            if (hit != null && capabilities.textSelection.isSupported()) {
                val page = hit.page
                val index = page.index
                val selection = manager.selectionAt(page, hit.offset)
                // Cached lines for the page let the selection be applied at once; otherwise a task
                // loads them first.
                val lines = manager.pageLines.get(index) as List<*>?
                if (lines != null) {
                    manager.applySelection(lines, selection)
                    return
                }
                Tasks.launch(taskScope, null, LoadSelectionBlock(manager, index, selection, null), 3)
                return
            }
            // A tap that hits no text, or comes when text selection is not supported, toggles the
            // controls.
            manager.controlsShown.value = !manager.areControlsVisible()
            return
        }

        // Double tap: toggle the zoom unless the second pointer is dragged or joined by another one.
        var tracking = true
        var withinSlop = true
        var drag = Offset(0L)
        // The second pointer is followed until it lifts, moves beyond the slop, is joined by
        // another pressed pointer or is missing from the event.
        while (tracking) {
            val event = scope.awaitPointerEvent(pass)
            val change = event.changes.firstOrNull { it.id == secondDown.id }
            if (change != null) {
                if (event.changes.count { it.pressed } < 2) {
                    if (!change.pressed) {
                        tracking = false
                    } else {
                        drag = drag + (change.position - change.previousPosition)
                        if (drag.getDistance() > touchSlop) {
                            tracking = false
                            withinSlop = false
                        }
                    }
                } else {
                    tracking = false
                    withinSlop = false
                }
            } else {
                // A missing second pointer ends tracking with withinSlop still true, so the zoom
                // still toggles.
                tracking = false
            }
        }
        if (withinSlop) {
            val position = secondDown.position
            // Below 1.75 the view zooms to 2.5 around the second tap, otherwise back to 1, e.g.
            // 1.0 goes to 2.5 and 2.5 goes to 1.0.
            manager.animateZoomTo(if (scale.get() < 1.75f) 2.5f else 1.0f, position)
        }
    }
}
