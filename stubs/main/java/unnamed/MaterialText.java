package unnamed;

/*
 * Stand-in for Material 3's Text R8 dropped the parameters the
 * app never passes; defaults is the original default mask (bit 1: modifier).
 */
public final class MaterialText {
    private MaterialText() {
    }

    public static final void text(String text, ComposeModifier modifier, long color, long fontSize, long letterSpacing, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        UiNode node = Emit.begin(composer, -1186827822, "Text", (defaults & 2) != 0 ? null : modifier);
        node.text = text;
        if ((defaults & 4) == 0 && color != 0L) {
            node.props.put("color", "#" + Integer.toHexString(Colors.toArgb(color)));
        }
        if (style != null) {
            node.props.put("style", style.name);
        }
        Emit.end(composer);
    }
}
