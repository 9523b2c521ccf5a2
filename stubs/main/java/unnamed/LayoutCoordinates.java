package unnamed;

/* Stand-in for Compose's LayoutCoordinates: isAttached (U) and transformToScreen (D); compile-only. */
public interface LayoutCoordinates {
    boolean U();

    void D(float[] matrix);
}
