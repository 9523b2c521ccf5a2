package unnamed;

/**
 * One level of a word-processing package's abstract numbering: start value, number format, level
 * text (with %1..%9 for the counters), pPr and rPr, suffix (tab, space, nothing) and isLgl.
 */
public final class NumberingLevel {
    public final int start;
    public final String format;
    public final String text;
    public final ElementNode paragraphProps;
    public final ElementNode runProps;
    public final String suffix;
    public final boolean legal;

    public NumberingLevel(int start, String format, String text, ElementNode paragraphProps, ElementNode runProps, String suffix, boolean legal) {
        this.start = start;
        this.format = format;
        this.text = text;
        this.paragraphProps = paragraphProps;
        this.runProps = runProps;
        this.suffix = suffix;
        this.legal = legal;
    }
}
