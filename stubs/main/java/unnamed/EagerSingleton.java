package unnamed;

/* Stand-in for a library singleton, which BeginFlag's initializer loads; INSTANCE holds it. */
public final class EagerSingleton {
    public static final EagerSingleton INSTANCE = new EagerSingleton();

    private EagerSingleton() {
    }
}
