package unnamed;

/* Stand-in for kotlin.jvm.internal.Intrinsics.areEqual (renamed Equality). */
public final class Equality {
    private Equality() {
    }

    public static final boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
