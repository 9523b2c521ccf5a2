package unnamed;

/* Stand-in for the Compose interface Transform, which TransformMarker extends; compile-only. */
public interface Transform {
}
