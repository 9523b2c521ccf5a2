/*
 * Stand-ins for the foundation gesture pieces the Kotlin gesture code uses by renamed names:
 * Kotlin's Ref holders (OffsetHolder, BooleanHolder), the drag outcome (DragResult), the slop
 * recorder (OffsetRecorder), Compose's Velocity and VelocityTracker, and the launch helper Tasks.
 */
package unnamed

import kotlin.math.abs

/** Ref.ObjectRef<Offset> */
class OffsetHolder {
    @JvmField
    var value: Offset = Offset(0x7fc000007fc00000L)
}

/** Ref.BooleanRef */
class BooleanHolder {
    @JvmField
    var value: Boolean = false
}

/** How a wait for the touch slop ended. */
enum class DragResult { Drag, Up, Cancel }

/**
 * The touch-slop callbacks (kind 22: the drag detector's): the change that crossed the slop is
 * consumed and the overshoot recorded in the holder.
 */
class OffsetRecorder(private val holder: OffsetHolder, @Suppress("unused") private val kind: Byte) : (PointerChange, Offset) -> Unit {
    override fun invoke(change: PointerChange, overSlop: Offset) {
        change.consume()
        holder.value = overSlop
    }
}

/** Compose's Velocity, in pixels a second. */
data class Velocity(val x: Float, val y: Float)

/** The position samples a VelocityTracker keeps. */
class PositionSampler {
    private val times = ArrayList<Long>()
    private val xs = ArrayList<Float>()
    private val ys = ArrayList<Float>()

    fun addPosition(timeMillis: Long, position: Offset) {
        times += timeMillis
        xs += position.x
        ys += position.y
        if (times.size > 20) {
            times.removeAt(0)
            xs.removeAt(0)
            ys.removeAt(0)
        }
    }

    /** The least-squares slope of each axis over the last 100 ms, in pixels a second. */
    internal fun velocity(): Velocity {
        if (times.size < 2) return Velocity(0f, 0f)
        val newest = times.last()
        val recent = times.indices.filter { newest - times[it] <= 100 }
        if (recent.size < 2) return Velocity(0f, 0f)
        return Velocity(slope(recent, xs), slope(recent, ys))
    }

    private fun slope(indices: List<Int>, values: List<Float>): Float {
        val meanT = indices.map { times[it].toDouble() }.average()
        val meanV = indices.map { values[it].toDouble() }.average()
        var numerator = 0.0
        var denominator = 0.0
        for (i in indices) {
            val dt = times[i] - meanT
            numerator += dt * (values[i] - meanV)
            denominator += dt * dt
        }
        return if (denominator == 0.0) 0f else (numerator / denominator * 1000.0).toFloat()
    }
}

/** Compose's VelocityTracker: points takes the samples, calculateVelocity fits them. */
class VelocityTracker(@Suppress("unused") private val kind: Byte) {
    @JvmField
    val points: Any = PositionSampler()

    fun calculateVelocity(maximumVelocity: Velocity): Velocity {
        val velocity = (points as PositionSampler).velocity()
        return Velocity(clamp(velocity.x, maximumVelocity.x), clamp(velocity.y, maximumVelocity.y))
    }

    private fun clamp(value: Float, maximum: Float): Float = if (abs(value) > maximum) maximum * Math.signum(value) else value
}

/** launch with context and start defaulted (defaults bit 0 context, bit 1 start). */
object Tasks {
    @JvmStatic
    fun launch(scope: Any?, context: Any?, block: Any, defaults: Int): TaskJob =
        CoroutineLauncher.launch(scope, context, block, defaults)
}
