package unnamed;

/* Stand-in for Material 3's Icon(imageVector, contentDescription, modifier, tint). */
public final class IconComponent {
    private IconComponent() {
    }

    /**
     * Tint is ignored and nothing is drawn, unlike Material 3's Icon.
     */
    public static final void icon(VectorImageBase imageVector, String contentDescription, ComposeModifier modifier, long tint, Composer composer, int changed, int defaults) {
        UiNode node = Emit.begin(composer, 1000457011, "Icon", (defaults & 4) != 0 ? null : modifier);
        node.contentDescription = contentDescription;
        if (imageVector != null) {
            node.props.put("icon", imageVector.name);
        }
        Emit.end(composer);
    }
}
