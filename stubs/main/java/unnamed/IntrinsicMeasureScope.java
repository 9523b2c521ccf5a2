package unnamed;

/* Stand-in for Compose's IntrinsicMeasureScope; compile-only. */
public interface IntrinsicMeasureScope {
}
