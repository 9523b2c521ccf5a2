package unnamed;

/* Stand-in for Compose's MeasureResult; compile-only. */
public interface MeasureResultHandle {
}
