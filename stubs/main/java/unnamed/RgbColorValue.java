package unnamed;

/* Stand-in for Compose's Rgb colour space. */
public final class RgbColorValue extends ColorValue {
    public final float[] primaries;
    public final WhitePoint whitePoint;
    public final float[] transform;
    public final Object oetf;
    public final Object eotf;
    public final float min;
    public final float max;
    public final Object transferParameters;
    public final int id;

    /**
     * No checks here, whereas Compose's Rgb throws when min is not below max.
     */
    public RgbColorValue(String name, float[] primaries, WhitePoint whitePoint, float[] transform, Object oetf, Object eotf, float min, float max, Object transferParameters, int id) {
        super(name, 12884901888L);
        this.primaries = primaries;
        this.whitePoint = whitePoint;
        this.transform = transform;
        this.oetf = oetf;
        this.eotf = eotf;
        this.min = min;
        this.max = max;
        this.transferParameters = transferParameters;
        this.id = id;
    }
}
