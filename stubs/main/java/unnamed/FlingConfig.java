package unnamed;

/* Stand-in for Compose's fling friction setting; compile-only. */
public final class FlingConfig {
    public static final FlingConfig DEFAULT = new FlingConfig(0.015f);

    public final float friction;

    public FlingConfig(float friction) {
        this.friction = friction;
    }
}
