package unnamed;

/* Stand-in for Kotlin's Triple (first e, second f, third g), merged into this package by the minifier as hu1. */
public final class hu1 {
    public final Object e;
    public final Object f;
    public final Object g;

    public hu1(Object first, Object second, Object third) {
        this.e = first;
        this.f = second;
        this.g = third;
    }
}
