package unnamed;

import kotlin.jvm.functions.Function0;

public final class CountedRenderer extends Renderer {
    public static final CountedRenderer DEFAULT = new CountedRenderer(0, 1, 1);

    public CountedRenderer(int first, int second, int third) {
        super(first, second, third);
    }

    @Override
    public final void render(ArgumentList input, LayoutInfo output, MeasureContext previousState, OperationContext sideEffects, RenderState state) {
        // Argument 0 must be a Function0 and sideEffects.painter a TextPainter, otherwise a
        // ClassCastException is thrown.
        Function0 value = (Function0) input.get(0);
        ((TextPainter) sideEffects.painter).paint(value);
    }
}
