package unnamed;

/* Stand-in for Compose's TextStyle (TypeStyle is the same class under another name). */
public class TextStyle {
    public final String name;
    public final float fontSize;
    public final int fontWeight;

    public TextStyle(String name, float fontSize, int fontWeight) {
        this.name = name;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
    }

    @Override
    public String toString() {
        return name;
    }
}
