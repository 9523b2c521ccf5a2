package unnamed;

/* Stand-in for Kotlin's Reflection.getOrCreateKotlinClass (minified p61): a() is the class's simple name. */
public final class p61 {
    private final Class<?> type;

    private p61(Class<?> type) {
        this.type = type;
    }

    public static p61 a(Class<?> type) {
        return new p61(type);
    }

    public String a() {
        return type.getSimpleName();
    }
}
