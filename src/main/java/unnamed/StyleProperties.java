package unnamed;

/**
 * Character properties being resolved from a Word binary file's sprms: font name and size
 * (points), bold, italic, ARGB colour, underline, strike-through, highlight (ARGB or null),
 * vertical alignment (0 baseline, 1 superscript, 2 subscript), all caps, hidden, special
 * (sprmCFSpec: the character is a picture or note mark) and the picture's offset in the Data
 * stream (-1 none).
 */
public final class StyleProperties {
    public String fontName;
    public float fontSize;
    public boolean bold;
    public boolean italic;
    public int color;
    public boolean underline;
    public boolean strikethrough;
    public Integer highlight;
    public int verticalAlign;
    public boolean allCaps;
    public boolean hidden;
    public boolean special;
    public int pictureOffset;

    /** Word's defaults: 10 pt, black, nothing set; defaultsMask is the callers' Kotlin mask. */
    public StyleProperties(String fontName, int defaultsMask) {
        this.fontName = fontName;
        this.fontSize = 10.0f;
        this.color = 0xFF000000;
        this.pictureOffset = -1;
    }

    public final StyleProperties copy() {
        StyleProperties copy = new StyleProperties(fontName, 8190);
        copy.fontSize = fontSize;
        copy.bold = bold;
        copy.italic = italic;
        copy.color = color;
        copy.underline = underline;
        copy.strikethrough = strikethrough;
        copy.highlight = highlight;
        copy.verticalAlign = verticalAlign;
        copy.allCaps = allCaps;
        copy.hidden = hidden;
        copy.special = special;
        copy.pictureOffset = pictureOffset;
        return copy;
    }
}
