package unnamed;

public interface BeginFlag {
    /**
     * Evaluated once when the interface initializes, which also initializes d21.
     */
    public static final boolean begin$ = begin$();

    public static boolean begin$() {
        // Reading the field forces d21 to be initialized.
        d21 instance = d21.a;
        return true;
    }
}
