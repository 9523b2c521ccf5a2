package unnamed;

/* Stand-in for Compose's Composer.Empty sentinel type under its minified name w21. */
public interface w21 {
}
