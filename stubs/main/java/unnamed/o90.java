package unnamed;

/* Stand-in for Material 3's Icon(imageVector, contentDescription, modifier, tint) under its minified holder o90. */
public final class o90 {
    private o90() {
    }

    public static final void a(u90 imageVector, String contentDescription, to0 modifier, long tint, u60 composer, int changed, int defaults) {
        UiNode node = Emit.begin(composer, 1000457011, "Icon", (defaults & 4) != 0 ? null : modifier);
        node.contentDescription = contentDescription;
        if (imageVector != null) {
            node.props.put("icon", imageVector.name);
        }
        Emit.end(composer);
    }
}
