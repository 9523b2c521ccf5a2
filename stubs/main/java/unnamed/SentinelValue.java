package unnamed;

/* Stand-in for Compose's Composer.Empty sentinel type (renamed SentinelValue). */
public interface SentinelValue {
}
