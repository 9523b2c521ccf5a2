package unnamed;

/* Stand-in for Compose's Composer.Empty sentinel type. */
public interface EmptySentinel {
}
