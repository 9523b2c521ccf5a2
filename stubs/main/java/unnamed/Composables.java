package unnamed;

/* Stand-in for the holder of Compose's Image(painter ...) and rememberComposableLambda. */
public final class Composables {
    private Composables() {
    }

    public static final ProfileScheme composableLambda(int key, Object block, ComposeContext composer) {
        return ComposableLambdaHelpers.rememberComposableLambda(key, block, composer);
    }

    /** Image(painter, modifier, alignment, contentScale, colorFilter); the node keeps the painter. */
    public static final void image(ImagePainter painter, UiModifier modifier, AlignRule alignment, Object contentScale, ColorMatrixHolder colorFilter, ComposeContext composer, int changed) {
        UiNode node = Emit.begin(composer, 1142754848, "Image", modifier);
        node.value = painter;
        if (colorFilter != null) {
            node.props.put("colorFilter", colorFilter);
        }
        Emit.end(composer);
    }
}
