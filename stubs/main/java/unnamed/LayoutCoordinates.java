package unnamed;

/* Stand-in for Compose's LayoutCoordinates: isAttached (U) and transformToScreen (D); compile-only. */
public interface LayoutCoordinates {
    boolean isAttached();

    void transformToScreen(float[] matrix);
}
