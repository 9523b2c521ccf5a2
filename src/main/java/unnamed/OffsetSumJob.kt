/*
 * Runs one fling through nested scrolling: parents take part first, this scroller flings the rest,
 * parents get the leftover, and the total velocity consumed is returned.
 */
package unnamed

import androidx.compose.ui.unit.Velocity

private class OffsetSumJob(
    private val scrollingLogic: ScrollingLogic,
) {
    suspend operator fun invoke(offset: Velocity): Velocity {
        val previousPathLength = scrollingLogic.nestedScrollDispatcher.dispatchPreFling(offset)
        val firstOffset = offset - previousPathLength
        val secondOffset = scrollingLogic.fling(firstOffset)
        val postConsumed = scrollingLogic.nestedScrollDispatcher.dispatchPostFling(firstOffset - secondOffset, secondOffset)
        // Consumed equals offset minus what is still left. Example: offset 1000, pre-fling takes
        // 200, fling leaves 300, post-fling takes 100, so 1000 - (300 - 100) = 800.
        return offset - (secondOffset - postConsumed)
    }
}
