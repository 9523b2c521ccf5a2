package unnamed;

/* Stand-in for a Compose value class boxed over a packed long (minified rc0): the value a; compile-only. */
public final class rc0 {
    public final long a;

    public rc0(long a) {
        this.a = a;
    }
}
