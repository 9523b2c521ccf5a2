package unnamed

/** A page's size in points (1/72 in), as shown. */
data class PageSize(@JvmField val width: Float, @JvmField val height: Float)
