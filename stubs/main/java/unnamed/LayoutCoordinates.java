package unnamed;

/* Stand-in for Compose's LayoutCoordinates: isAttached and transformToScreen; compile-only. */
public interface LayoutCoordinates {
    boolean isAttached();

    void transformToScreen(float[] matrix);
}
