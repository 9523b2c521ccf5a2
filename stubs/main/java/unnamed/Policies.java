package unnamed;

/* Stand-in for Compose's structuralEqualityPolicy (Policies.DEFAULT). */
public final class Policies {
    public static final MutationPolicy DEFAULT = new MutationPolicy() {
        @Override
        public boolean equivalent(Object a, Object b) {
            return UiHelpersKt.safeEquals(a, b);
        }

        @Override
        public String toString() {
            return "StructuralEqualityPolicy";
        }
    };

    private Policies() {
    }
}
