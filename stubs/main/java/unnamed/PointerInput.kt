/*
 * Stand-in for Compose's suspending pointer input under its renamed names: PointerScope (the
 * AwaitPointerEventScope a handler reads events in), PointerChange (PointerInputChange),
 * PointerEvent, PointerPass; and the real androidx PointerInputScope for handlers of the real
 * PointerInputEventHandler type. A PointerSession runs one node's handler; the screen probe feeds
 * it the events of a tap, long press, drag or pinch.
 */
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.unit.IntSize
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.createCoroutine
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/** PointerEventPass */
enum class PointerPass { Initial, Main, Final }

/** PointerInputChange: one pointer's state in an event and in the one before. */
class PointerChange(
    @JvmField val id: Long,
    @JvmField val uptimeMillis: Long,
    @JvmField val position: Offset,
    @JvmField val pressed: Boolean,
    @JvmField val previousUptimeMillis: Long,
    @JvmField val previousPosition: Offset,
    @JvmField val previousPressed: Boolean,
) {
    var isConsumed: Boolean = false
        private set

    fun consume() {
        isConsumed = true
    }

    /** How far the pointer moved since the last event (zero once consumed, unless ignoreConsumed). */
    fun positionChange(ignoreConsumed: Boolean): Offset =
        if (!ignoreConsumed && isConsumed) Offset(0L) else position - previousPosition

    fun changedToDown(): Boolean = !isConsumed && !previousPressed && pressed

    fun changedToUp(): Boolean = !isConsumed && previousPressed && !pressed

    override fun toString(): String = "PointerChange(id=$id, position=$position, pressed=$pressed)"
}

/** PointerEvent: the changes of all pointers at one moment. */
class PointerEvent(@JvmField val changes: List<PointerChange>) {
    /** The centroid of the pressed pointers, now or in the previous event. */
    fun calculateCentroid(useCurrent: Boolean): Offset {
        var x = 0f
        var y = 0f
        var count = 0
        for (change in changes) {
            if (change.pressed && change.previousPressed) {
                val position = if (useCurrent) change.position else change.previousPosition
                x += position.x
                y += position.y
                count++
            }
        }
        return if (count == 0) Offset(0x7fc000007fc00000L) else offsetOf(x / count, y / count)
    }

    /** The mean distance of the pressed pointers from their centroid. */
    fun calculateCentroidSize(useCurrent: Boolean): Float {
        val centroid = calculateCentroid(useCurrent)
        if ((centroid.packedValue and 0x7fffffff7fffffffL) == 0x7fc000007fc00000L) return 0f
        var distance = 0f
        var count = 0
        for (change in changes) {
            if (change.pressed && change.previousPressed) {
                val position = if (useCurrent) change.position else change.previousPosition
                distance += (position - centroid).getDistance()
                count++
            }
        }
        return distance / count
    }
}

/** ViewConfiguration, from the platform's values. */
class PointerViewConfiguration(
    @JvmField val longPressTimeoutMillis: Long,
    @JvmField val doubleTapTimeoutMillis: Long,
    @JvmField val doubleTapMinTimeMillis: Long,
    @JvmField val touchSlop: Float,
) {
    companion object {
        @JvmStatic
        fun platform(): PointerViewConfiguration = PointerViewConfiguration(
            android.view.ViewConfiguration.getLongPressTimeout().toLong(),
            android.view.ViewConfiguration.getDoubleTapTimeout().toLong(),
            40L,
            8f * android.content.res.Resources.getSystem().displayMetrics.density,
        )
    }
}

/** AwaitPointerEventScope: a handler waits for events here; owner is its session. */
class PointerScope internal constructor(@JvmField val owner: PointerSession) {
    val viewConfiguration: PointerViewConfiguration get() = owner.viewConfiguration

    suspend fun awaitPointerEvent(pass: PointerPass = PointerPass.Main): PointerEvent = owner.next()

    suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend PointerScope.() -> T): T? =
        kotlinx.coroutines.withTimeoutOrNull(timeMillis) { block(this@PointerScope) }

    /** Waits for a pointer going down (not consumed, when requireUnconsumed). */
    suspend fun awaitFirstDown(requireUnconsumed: Boolean = true, pass: PointerPass = PointerPass.Main): PointerChange {
        while (true) {
            val event = awaitPointerEvent(pass)
            val down = event.changes.firstOrNull {
                if (requireUnconsumed) it.changedToDown() else it.pressed && !it.previousPressed
            }
            if (down != null && event.changes.all { it.pressed || it === down || !it.previousPressed }) return down
        }
    }

    /**
     * Waits until pointerId moves past the touch slop (then onTouchSlopReached gets the change and
     * the overshoot, and the change is returned), or is lifted or consumed (then null).
     */
    suspend fun awaitTouchSlopOrCancellation(pointerId: Long, onTouchSlopReached: (PointerChange, Offset) -> Unit): PointerChange? {
        val slop = viewConfiguration.touchSlop
        var total = Offset(0L)
        var id = pointerId
        while (true) {
            val event = awaitPointerEvent()
            val change = event.changes.firstOrNull { it.id == id } ?: return null
            if (change.isConsumed) return null
            if (!change.pressed) {
                val other = event.changes.firstOrNull { it.pressed } ?: return null
                id = other.id
                continue
            }
            total = total + change.positionChange(true)
            val distance = total.getDistance()
            if (distance >= slop) {
                val overshoot = total - Offset(Offset.times(slop / distance, total.packedValue))
                onTouchSlopReached(change, overshoot)
                return if (change.isConsumed) change else null
            }
        }
    }
}

/**
 * One pointer-input handler of one node, running on the main dispatcher. A handler of the renamed
 * kind (a suspend function of a PointerScope) runs once per gesture, as awaitEachGesture runs it; a
 * real PointerInputEventHandler runs once with a real PointerInputScope.
 */
class PointerSession(@JvmField val handler: Any, @JvmField val viewConfiguration: PointerViewConfiguration) {
    private val queue = ArrayDeque<PointerEvent>()
    private var waiting: CancellableContinuation<PointerEvent>? = null
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var job: Job? = null

    @JvmField
    var currentEvent: PointerEvent = PointerEvent(emptyList())

    /** Hands an event to the handler, starting it first if it is not running. */
    fun dispatch(event: PointerEvent) {
        if (job == null) start()
        queue.addLast(event)
        val continuation = waiting
        if (continuation != null) {
            waiting = null
            continuation.resume(queue.removeFirst().also { currentEvent = it })
        }
    }

    fun cancel() {
        scope.cancel()
    }

    private fun start() {
        val pointerScope = PointerScope(this)
        job = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            if (handler is PointerInputEventHandler) {
                with(handler) { RealPointerInputScope(pointerScope).invoke() }
            } else {
                while (true) {
                    invokeSuspending(handler, pointerScope)
                    // awaitEachGesture: the next gesture starts once every pointer is up.
                    while (currentEvent.changes.any { it.pressed }) pointerScope.awaitPointerEvent()
                }
            }
        }
    }

    internal suspend fun next(): PointerEvent {
        if (queue.isNotEmpty()) return queue.removeFirst().also { currentEvent = it }
        return suspendCancellableCoroutine { continuation -> waiting = continuation }
    }
}

/** The real PointerInputScope over a session, for handlers of the real PointerInputEventHandler type. */
class RealPointerInputScope(@JvmField val pointerScope: PointerScope) : PointerInputScope {
    override val size: IntSize get() = IntSize(0, 0)
    override val viewConfiguration: androidx.compose.ui.platform.ViewConfiguration = RealViewConfiguration(pointerScope.viewConfiguration)
    override val density: Float get() = android.content.res.Resources.getSystem().displayMetrics.density
    override val fontScale: Float get() = 1f

    /**
     * The block restricts its suspension to the scope, so, as in Compose, it runs as a coroutine of
     * its own without a context; its result resumes the caller.
     */
    override suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R): R =
        suspendCancellableCoroutine { caller ->
            block.createCoroutine(RealAwaitPointerEventScope(this), Continuation(EmptyCoroutineContext) { caller.resumeWith(it) }).resume(Unit)
        }
}

private class RealViewConfiguration(private val configuration: PointerViewConfiguration) : androidx.compose.ui.platform.ViewConfiguration {
    override val longPressTimeoutMillis: Long get() = configuration.longPressTimeoutMillis
    override val doubleTapTimeoutMillis: Long get() = configuration.doubleTapTimeoutMillis
    override val doubleTapMinTimeMillis: Long get() = configuration.doubleTapMinTimeMillis
    override val touchSlop: Float get() = configuration.touchSlop
}

/**
 * The real AwaitPointerEventScope over a session: each event is shown as real PointerInputChanges;
 * a real change consumed by the handler consumes the stand-in change it was made from.
 */
private class RealAwaitPointerEventScope(private val outer: RealPointerInputScope) : AwaitPointerEventScope {
    private var shown: List<kotlin.Pair<PointerChange, PointerInputChange>> = emptyList()
    private var current: androidx.compose.ui.input.pointer.PointerEvent = androidx.compose.ui.input.pointer.PointerEvent(emptyList())

    override val size: IntSize get() = outer.size
    override val viewConfiguration: androidx.compose.ui.platform.ViewConfiguration get() = outer.viewConfiguration
    override val density: Float get() = outer.density
    override val fontScale: Float get() = outer.fontScale
    override val currentEvent: androidx.compose.ui.input.pointer.PointerEvent get() = current

    override suspend fun awaitPointerEvent(pass: PointerEventPass): androidx.compose.ui.input.pointer.PointerEvent {
        syncConsumed()
        val event = outer.pointerScope.awaitPointerEvent()
        shown = event.changes.map { it to real(it) }
        current = androidx.compose.ui.input.pointer.PointerEvent(shown.map { it.second })
        return current
    }

    override suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T? =
        kotlinx.coroutines.withTimeoutOrNull(timeMillis) { block(this@RealAwaitPointerEventScope) }

    override suspend fun <T> withTimeout(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T =
        kotlinx.coroutines.withTimeout(timeMillis) { block(this@RealAwaitPointerEventScope) }

    private fun syncConsumed() {
        for ((change, real) in shown) if (real.isConsumed) change.consume()
    }

    private fun real(change: PointerChange) = PointerInputChange(
        PointerId(change.id),
        change.uptimeMillis,
        androidx.compose.ui.geometry.Offset(change.position.x, change.position.y),
        change.pressed,
        change.previousUptimeMillis,
        androidx.compose.ui.geometry.Offset(change.previousPosition.x, change.previousPosition.y),
        change.previousPressed,
        change.isConsumed,
        PointerType.Touch,
    )
}

// Compose's Offset members, as the Kotlin code calls them on the packed Offset class.

fun offsetOf(x: Float, y: Float): Offset =
    Offset((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))

val Offset.x: Float get() = Float.fromBits((packedValue shr 32).toInt())

val Offset.y: Float get() = Float.fromBits((packedValue and 0xffffffffL).toInt())

operator fun Offset.plus(other: Offset): Offset = Offset(Offset.plus(packedValue, other.packedValue))

operator fun Offset.minus(other: Offset): Offset = Offset(Offset.minus(packedValue, other.packedValue))

fun Offset.getDistance(): Float = Offset.getDistance(packedValue)
