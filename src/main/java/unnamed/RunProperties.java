/*
 * Holds one set of run formatting that is built up layer by layer, where each field stays null
 * until some layer sets it. The fields are public and reassignable, so a layer writes into them
 * directly, and copy gives a separate instance to change.
 */
package unnamed;

/**
 * Run properties being layered from a word-processing package's rPr elements; null = not set by
 * any layer so far.
 */
public final class RunProperties {
    public String fontName;
    public Float fontSize;
    public Boolean bold;
    public Boolean italic;
    public Integer color;
    public Boolean underline;
    public Boolean strike;
    public Integer highlight;
    public Integer vertAlign;
    public Boolean allCaps;
    public Boolean hidden;

    public RunProperties(String fontName, Float fontSize, Boolean bold, Boolean italic, Integer color, Boolean underline,
            Boolean strike, Integer highlight, Integer vertAlign, Boolean allCaps, Boolean hidden) {
        this.fontName = fontName;
        this.fontSize = fontSize;
        this.bold = bold;
        this.italic = italic;
        this.color = color;
        this.underline = underline;
        this.strike = strike;
        this.highlight = highlight;
        this.vertAlign = vertAlign;
        this.allCaps = allCaps;
        this.hidden = hidden;
    }

    /**
     * Copies field for field. The shared String and boxed values are immutable, so assigning a
     * field on the copy leaves this instance unchanged.
     */
    public final RunProperties copy() {
        return new RunProperties(fontName, fontSize, bold, italic, color, underline, strike, highlight, vertAlign, allCaps, hidden);
    }
}
