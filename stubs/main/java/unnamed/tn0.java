package unnamed;

/* Stand-in for Compose's MeasureResult under its minified name tn0; compile-only. */
public interface tn0 {
}
