package unnamed

import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.unit.Velocity

/* Stand-in for Compose foundation's ScrollingLogic, which OffsetSumJob.kt names PdfAthlete: its nested-scroll dispatcher and fling; compile-only. */
abstract class PdfAthlete {
    abstract val nestedScrollDispatcher: NestedScrollDispatcher

    abstract suspend fun fling(velocity: Velocity): Velocity
}
