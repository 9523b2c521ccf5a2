package unnamed;

/* Stand-in for Compose's PersistentCompositionLocalMap marker. */
public interface PersistentLocalValueMap {
}
