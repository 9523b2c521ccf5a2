package unnamed;

/* Stand-in for Compose's colorspace Connector: from one colour space to another. */
public class ColorTransform {
    public final ColorValue source;
    public final ColorValue destination;
    public final int renderIntent;

    public ColorTransform(ColorValue source, ColorValue destination, int renderIntent) {
        this.source = source;
        this.destination = destination;
        this.renderIntent = renderIntent;
    }
}
