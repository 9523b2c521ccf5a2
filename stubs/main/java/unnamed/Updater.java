package unnamed;

/* Stand-in for Compose's Updater: set, and the key-hash step. */
public final class Updater {
    private Updater() {
    }

    public static final void set(NodePropertySetter setter, Composer composer, Object value) {
        composer.applySetter(setter, value);
    }

    public static final void applyKeyHashStep(Composer composer) {
    }
}
