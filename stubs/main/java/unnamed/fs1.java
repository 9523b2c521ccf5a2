package unnamed;

/* Stand-in for Compose's TextStyle under its minified name fs1 (TypeStyle is the same class under another name). */
public class fs1 {
    public final String name;
    public final float fontSize;
    public final int fontWeight;

    public fs1(String name, float fontSize, int fontWeight) {
        this.name = name;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
    }

    @Override
    public String toString() {
        return name;
    }
}
