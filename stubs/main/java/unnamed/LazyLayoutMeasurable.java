package unnamed;

/* Stand-in for Compose's LayoutModifierNode as the lazy beyond-bounds node implements it; compile-only. */
public interface LazyLayoutMeasurable {
    MeasureResult measure(MeasureScope scope, MeasuredChild measurable, long constraints);
}
