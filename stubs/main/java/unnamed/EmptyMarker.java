package unnamed;

/* Stand-in for Compose's Composer.Empty sentinel type (renamed EmptyMarker). */
public interface EmptyMarker {
}
