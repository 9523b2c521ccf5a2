package unnamed;

/* Stand-in for the helper a merged lambda kind calls with a receiver and a label; compile-only: no caller builds that kind. */
public final class Checks {
    private Checks() {
    }

    public static void check(Object receiver, String label) {
        throw new UnsupportedOperationException("not run in this app");
    }
}
