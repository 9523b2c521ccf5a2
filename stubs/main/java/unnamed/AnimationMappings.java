package unnamed;

/* Stand-in for a Kotlin enum when-mapping table TextFlowLayout reads and leaves unused; compile-only. */
public final class AnimationMappings {
    public static final int[] ordinals = new int[0];

    private AnimationMappings() {
    }
}
