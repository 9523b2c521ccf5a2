package unnamed;

/* Stand-in for Kotlin's Function0 (a no-argument lambda type), renamed by the minifier. */
public interface Producer {
    Object produce();
}
