package unnamed;

public abstract class SharedDefaults {
    public static final DefaultSpec defaultSpec = DefaultSpec.INSTANCE;

    static {
        // Reading the field makes sure SpecConstants is initialized with this class.
        int value = SpecConstants.DEFAULT_VALUE;
    }

    /**
     * Returns the FallbackSpec singleton, not defaultSpec.
     */
    public static final FallbackSpec getDefault() {
        return FallbackSpec.INSTANCE;
    }
}
