package unnamed;

/* Stand-in for Material 3's Text, the same composable as MaterialText.b. */
public final class TextComponent {
    private TextComponent() {
    }

    public static final void draw(String text, UiModifier modifier, long color, long fontSize, long letterSpacing, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, ComposeContext composer, int changed, int changed1, int defaults) {
        MaterialText.text(text, modifier, color, fontSize, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}
