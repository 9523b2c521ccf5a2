package unnamed;

/* Stand-in for Kotlin's Triple (first e, second f, third g). */
public final class ValueTriple {
    public final Object e;
    public final Object f;
    public final Object g;

    public ValueTriple(Object first, Object second, Object third) {
        this.e = first;
        this.f = second;
        this.g = third;
    }
}
