package unnamed;

/*
 * Stand-in for Material 3's Text under its minified holder mr1. R8 dropped the parameters the
 * app never passes; defaults is the original default mask (bit 1: modifier).
 */
public final class mr1 {
    private mr1() {
    }

    public static final void b(String text, to0 modifier, long color, long fontSize, long letterSpacing, ko1 textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, fs1 style, u60 composer, int changed, int changed1, int defaults) {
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
