package unnamed;

/* Stand-in for Compose animation's ChangeSize under its minified name hh: its alignment a; compile-only. */
public final class hh {
    public q2 a;
}
