package unnamed;

public abstract class TransitionDefaults {

    public static final DefaultValueLambdas DefaultInsets = new DefaultValueLambdas((byte) 15);

    /**
     * Computed once at class load with the same ConstraintsFactory.constraints arguments that the transition node's
     * constructor uses.
     */
    public static final long ZeroConstraints = ConstraintsFactory.constraints(0, 0, 0, 0, 15);
}
