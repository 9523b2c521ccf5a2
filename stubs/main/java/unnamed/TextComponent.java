package unnamed;

/* Stand-in for Material 3's Text (renamed TextComponent.draw), the same composable as mr1.b. */
public final class TextComponent {
    private TextComponent() {
    }

    public static final void draw(String text, UiModifier modifier, long color, long fontSize, long letterSpacing, ko1 textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, fs1 style, ComposeContext composer, int changed, int changed1, int defaults) {
        mr1.b(text, modifier, color, fontSize, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}
