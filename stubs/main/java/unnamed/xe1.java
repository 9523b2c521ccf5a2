package unnamed;

/* Stand-in for Compose's Updater under its minified name xe1: z is set, x the key-hash step. */
public final class xe1 {
    private xe1() {
    }

    public static final void z(tj setter, u60 composer, Object value) {
        composer.applySetter(setter, value);
    }

    public static final void x(u60 composer) {
    }
}
