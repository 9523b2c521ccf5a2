package unnamed;

/* Stand-in for Compose's IntrinsicMeasureScope under its minified name em0; compile-only. */
public interface em0 {
}
