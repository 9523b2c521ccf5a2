package unnamed;

/* Stand-in for Compose's PersistentCompositionLocalMap marker (renamed PersistentLocalValueMap). */
public interface PersistentLocalValueMap {
}
