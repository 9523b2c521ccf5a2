package unnamed;

public interface BeginFlag {
    /**
     * Evaluated once when the interface initializes, which also initializes EagerSingleton.
     */
    public static final boolean begin$ = begin$();

    public static boolean begin$() {
        // Reading the field forces EagerSingleton to be initialized.
        EagerSingleton instance = EagerSingleton.INSTANCE;
        return true;
    }
}
