package unnamed;

/* Stand-in for the Compose interface VersionedStyleHolder implements; compile-only. */
public interface StyleHolder {
}
