package unnamed;

/* Stand-in for Compose's PersistentCompositionLocalMap under its minified name y01. */
public interface y01 {
}
