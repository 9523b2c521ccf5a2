package unnamed

import android.graphics.RectF

// The pieces of a text selection the viewer's code names; text selection itself (reading the
// page's text, hit testing, selecting) is still to come.

/** A page's text as read for selecting: the page, and the width in pixels it was mapped for. */
class PageText(@JvmField val index: Int, @JvmField val renderScale: Float)

/** A place in a page's text: the index of a character. */
data class Position(@JvmField val index: Int)

/** A character of a page's text under a point. */
class TextHit(@JvmField val page: PageText, @JvmField val offset: Position)

/** A point on a page, in page points. */
data class PagePoint(@JvmField val x: Float, @JvmField val y: Float)

/** One line's rect of selected text, in page points. */
class TextRect(left: Float, top: Float, right: Float, bottom: Float) : RectF(left, top, right, bottom)
