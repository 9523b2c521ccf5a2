package unnamed;

/* Stand-in for a Saver (save and restore lambdas) DocumentUtils keeps; compile-only. */
public final class MapperPair {
    public final Object save;
    public final Object restore;

    public MapperPair(Object save, Object restore) {
        this.save = save;
        this.restore = restore;
    }
}
