package unnamed;

/* Stand-in for Compose's colorspace Adaptation: the Bradford transform by default. */
public final class ColorAdaptation {
    public static final ColorAdaptation defaultAdaptation = new ColorAdaptation(new float[]{
            0.8951F, -0.7502F, 0.0389F, 0.2664F, 1.7135F, -0.0685F, -0.1614F, 0.0367F, 1.0296F});
    public final float[] transform;

    public ColorAdaptation(float[] transform) {
        this.transform = transform;
    }
}
