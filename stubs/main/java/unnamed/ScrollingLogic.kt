package unnamed

import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.unit.Velocity

/* Stand-in for Compose foundation's ScrollingLogic, as OffsetSumJob.kt uses it: its nested-scroll dispatcher and fling; compile-only. */
abstract class ScrollingLogic {
    abstract val nestedScrollDispatcher: NestedScrollDispatcher

    abstract suspend fun fling(velocity: Velocity): Velocity
}
