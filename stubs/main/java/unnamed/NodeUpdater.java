package unnamed;

/* Stand-in for Compose's Updater (renamed NodeUpdater): set applies a node setter to the current node. */
public final class NodeUpdater {
    private NodeUpdater() {
    }

    public static final void set(tj setter, u60 composer, Object value) {
        composer.applySetter(setter, value);
    }

    /** The step between key hash and modifier (reusing the key hash); nothing to do here. */
    public static final void update(u60 composer) {
    }

    public static final void reconcile(u60 composer) {
    }

    public static final void finishKeyHash(u60 composer) {
    }
}
