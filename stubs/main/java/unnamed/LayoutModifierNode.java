package unnamed;

/* Stand-in for Compose's LayoutModifierNode: measure and the four intrinsic sizes; compile-only. */
public interface LayoutModifierNode {
    MeasureResultHandle measure(LayoutMeasureScope measureScope, Measurable measurable, long constraints);

    int F(IntrinsicMeasureScope scope, Measurable measurable, int width);

    int R(IntrinsicMeasureScope scope, Measurable measurable, int width);

    int f(IntrinsicMeasureScope scope, Measurable measurable, int height);

    int n(IntrinsicMeasureScope scope, Measurable measurable, int height);
}
