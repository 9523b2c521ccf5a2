package unnamed;

/* Stand-in for Compose's identity Connector. */
public final class IdentityConversion extends ColorTransform {
    public IdentityConversion(ColorValue source, ColorValue destination, int renderIntent) {
        super(source, destination, renderIntent);
    }
}
