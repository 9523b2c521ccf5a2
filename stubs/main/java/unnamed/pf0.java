package unnamed;

/* Stand-in for Compose's LayoutCoordinates (minified pf0): isAttached (U) and transformToScreen (D); compile-only. */
public interface pf0 {
    boolean U();

    void D(float[] matrix);
}
