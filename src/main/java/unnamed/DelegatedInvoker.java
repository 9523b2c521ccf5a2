/*
 * Replays seven stored layout arguments into ContentLayouts.contentLayout when invoked as a
 * two-argument callback. The first argument becomes the ComposeContext, and a change mask fixed at
 * 1572865 is used. The result is always UnitValue.VALUE.
 */
package unnamed;

public final class DelegatedInvoker
    implements BinaryCallback {
  public final ModifierChain composer;
  public final LayoutMeasure textState;
  public final LayoutConstraints colors;
  public final ContentPaint modifier;
  public final int width;
  public final int height;
  public final ProfileScheme context;

  public DelegatedInvoker(
      ModifierChain measureScope,
      LayoutMeasure layoutResult,
      LayoutConstraints constraints,
      ContentPaint paint,
      int left,
      int top,
      ProfileScheme annotatedString,
      int flags) {
    composer = measureScope;
    this.textState = layoutResult;
    colors = constraints;
    this.modifier = paint;
    this.width = left;
    this.height = top;
    this.context = annotatedString;
  }

  @Override
  public final Object invoke(Object arg1, Object arg2) {
    ComposeContext composeContext = (ComposeContext) arg1;
    // The mask is a fixed constant, so the stored fields never affect it.
    int changed = CollectionUtils.updateChangedFlags(1572865);
    ContentLayouts.contentLayout(
        composer, textState,
        colors, modifier, width,
        height, context, composeContext, changed
    );
    return UnitValue.VALUE;
  }
}
