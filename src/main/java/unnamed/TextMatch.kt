package unnamed

import android.graphics.RectF

/** One search match on a page: a rect per line in page points, and where it starts in the page text. */
data class TextMatch(val bounds: List<RectF>, val textStartIndex: Int)
