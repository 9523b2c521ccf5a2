package unnamed

import android.graphics.RectF

// The pieces of a text selection the viewer's code names.

/**
 * A page's text as read for selecting ([PdfDocument.readText]): the page, the width in pixels it
 * is mapped for, its characters, and each one's box in page points (null for the spaces and line
 * breaks put between words and lines).
 */
class PageText(
    @JvmField val index: Int,
    @JvmField val renderScale: Float,
    @JvmField val text: String,
    @JvmField val boxes: List<RectF?>,
) {
    /** The character whose box holds the point, or null. */
    fun charAt(point: PagePoint): Int? =
        boxes.indexOfFirst { it != null && it.contains(point.x, point.y) }.takeIf { it >= 0 }

    /** The character nearest the point: on the nearest line, the nearest along it; null on a page without text. */
    fun charNear(point: PagePoint): Int? {
        var nearest: Int? = null
        var nearestDy = Float.MAX_VALUE
        var nearestDx = Float.MAX_VALUE
        boxes.forEachIndexed { index, box ->
            if (box != null) {
                val dy = maxOf(0f, box.top - point.y, point.y - box.bottom)
                val dx = maxOf(0f, box.left - point.x, point.x - box.right)
                if (dy < nearestDy || (dy == nearestDy && dx < nearestDx)) {
                    nearest = index
                    nearestDy = dy
                    nearestDx = dx
                }
            }
        }
        return nearest
    }

    /** The middle of a character's box, or of the nearest one before it that has a box. */
    fun pointOf(index: Int): PagePoint {
        val box = (index downTo 0).firstNotNullOfOrNull { boxes.getOrNull(it) } ?: RectF()
        return PagePoint(box.centerX(), box.centerY())
    }

    /** The word (letters and digits) around a character; a character of neither stands alone. */
    fun wordAt(index: Int): kotlin.ranges.IntRange {
        if (!text[index].isLetterOrDigit()) {
            return index..index
        }
        var first = index
        var last = index
        while (first > 0 && text[first - 1].isLetterOrDigit()) first--
        while (last < text.length - 1 && text[last + 1].isLetterOrDigit()) last++
        return first..last
    }

    /** The selection of characters [from] until [to]: their text, and one rect a line around their boxes. */
    fun select(from: Int, to: Int): TextSelection {
        val rects = ArrayList<TextRect>()
        var line: TextRect? = null
        for (index in from until to) {
            val box = boxes[index]
            if (box == null) {
                if (text[index] == '\n') line = null
            } else if (line != null && box.top < line.bottom && box.bottom > line.top) {
                line.union(box)
            } else {
                line = TextRect(box.left, box.top, box.right, box.bottom)
                rects += line
            }
        }
        return TextSelection(index, text.substring(from, to), rects, Position(from), Position(to))
    }
}

/** A place in a page's text: the index of a character. */
data class Position(@JvmField val index: Int)

/** A character of a page's text under a point. */
class TextHit(@JvmField val page: PageText, @JvmField val offset: Position)

/** A point on a page, in page points. */
data class PagePoint(@JvmField val x: Float, @JvmField val y: Float)

/** One line's rect of selected text, in page points. */
class TextRect(left: Float, top: Float, right: Float, bottom: Float) : RectF(left, top, right, bottom)
