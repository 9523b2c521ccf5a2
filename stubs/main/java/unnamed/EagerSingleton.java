package unnamed;

/* Stand-in for a library singleton, which BeginFlag's initializer loads; a is its instance. */
public final class EagerSingleton {
    public static final EagerSingleton INSTANCE = new EagerSingleton();

    private EagerSingleton() {
    }
}
