package unnamed;

/* Stand-in for Kotlin's Function0 (a no-argument lambda type). */
public interface Producer {
    Object produce();
}
