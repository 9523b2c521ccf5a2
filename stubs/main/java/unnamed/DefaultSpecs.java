package unnamed;

/* Stand-in for Compose's shared default spring (damping 1, stiffness 1500); compile-only. */
public final class DefaultSpecs {
    public static final VectorizedAnimation standard = new TextFlowLayout(1.0F, 1500.0F);

    private DefaultSpecs() {
    }
}
