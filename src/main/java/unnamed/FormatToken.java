package unnamed;

/**
 * One piece of a parsed number-format section: literal text, a date/time part, the number
 * pattern, or the '@' text placeholder.
 */
public abstract class FormatToken {
}
