package unnamed;

/* Stand-in for a library singleton under its minified name d21, which BeginFlag's initializer loads; a is its instance. */
public final class d21 {
    public static final d21 a = new d21();

    private d21() {
    }
}
