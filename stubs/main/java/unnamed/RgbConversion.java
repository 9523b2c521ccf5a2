package unnamed;

/* Stand-in for Compose's RgbConnector. */
public final class RgbConversion extends ColorTransform {
    public RgbConversion(RgbColorValue source, RgbColorValue destination) {
        super(source, destination, 0);
    }
}
