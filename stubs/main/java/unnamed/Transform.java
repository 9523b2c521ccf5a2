package unnamed;

/* Stand-in for a Compose interface the minifier renamed Transform, which TransformMarker extends; compile-only. */
public interface Transform {
}
