package unnamed

import android.graphics.RectF

/** Where a page's points land once it is turned by a multiple of 90 degrees clockwise and scaled to the screen. */
object PageGeometry {
    /** The page's size as shown, turned by [rotation] degrees: a quarter turn swaps width and height. */
    @JvmStatic
    fun rotated(size: PageSize, rotation: Int): PageSize =
        if (Math.floorMod(rotation / 90, 2) == 1) PageSize(size.height, size.width) else size

    /** Screen pixels per page point, for a page shown [shownWidth] pixels wide. */
    @JvmStatic
    fun scaleFactor(size: PageSize, rotation: Int, shownWidth: Float): Float {
        val width = rotated(size, rotation).width
        return if (width > 0f) shownWidth / width else 1f
    }

    /** A rect in page points as it shows on the turned page, in pixels from the page's top left corner. */
    @JvmStatic
    fun mapRect(rect: RectF, size: PageSize, rotation: Int, scale: Float): Bounds {
        val w = size.width
        val h = size.height
        val (left, top, right, bottom) = when (Math.floorMod(rotation / 90, 4)) {
            // A point (x, y) goes to (h - y, x) on a quarter turn, (w - x, h - y) on a half turn
            // and (y, w - x) on three quarters.
            1 -> listOf(h - rect.bottom, rect.left, h - rect.top, rect.right)
            2 -> listOf(w - rect.right, h - rect.bottom, w - rect.left, h - rect.top)
            3 -> listOf(rect.top, w - rect.right, rect.bottom, w - rect.left)
            else -> listOf(rect.left, rect.top, rect.right, rect.bottom)
        }
        return Bounds(left * scale, top * scale, right * scale, bottom * scale)
    }

    /** The inverse of [mapRect] for a point: pixels from the turned page's top left corner back to page points. */
    @JvmStatic
    fun toPage(x: Float, y: Float, size: PageSize, rotation: Int, scale: Float): PagePoint {
        val shownX = x / scale
        val shownY = y / scale
        return when (Math.floorMod(rotation / 90, 4)) {
            1 -> PagePoint(shownY, size.height - shownX)
            2 -> PagePoint(size.width - shownX, size.height - shownY)
            3 -> PagePoint(size.width - shownY, shownX)
            else -> PagePoint(shownX, shownY)
        }
    }
}
