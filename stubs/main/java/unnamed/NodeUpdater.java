package unnamed;

/* Stand-in for Compose's Updater: set applies a node setter to the current node. */
public final class NodeUpdater {
    private NodeUpdater() {
    }

    public static final void set(NodePropertySetter setter, Composer composer, Object value) {
        composer.applySetter(setter, value);
    }

    /** The step between key hash and modifier (reusing the key hash); nothing to do here. */
    public static final void update(Composer composer) {
    }

    public static final void reconcile(Composer composer) {
    }

    public static final void finishKeyHash(Composer composer) {
    }
}
