package unnamed;

public abstract class TransitionDefaults {

    public static final ct0 DefaultInsets = new ct0((byte) 15);

    /**
     * Computed once at class load with the same zm.b arguments that the transition node's
     * constructor uses.
     */
    public static final long ZeroConstraints = zm.b(0, 0, 0, 0, 15);
}
