/*
 * Wraps a fixed set of arguments as a two-argument callback. The constructor stores five objects,
 * a layout spec and five long values. invoke casts its first argument to a ComposeContext and
 * passes everything, in stored order, to SlotLayouts.slotLayout. It then returns UnitValue.VALUE.
 */
package unnamed;

public final class ComposableInvoker
    implements BinaryCallback {
  public final ProfileScheme composer;
  public final ModifierChain slotTable;
  public final BinaryCallback content;
  public final BinaryCallback parentContext;
  public final BinaryCallback applier;
  public final LayoutSpec rememberContext;
  public final long changedFlags;
  public final long forceRecompose;
  public final long skipFlags;
  public final long reuseFlags;
  public final long scopeFlags;

  public ComposableInvoker(
      ProfileScheme content,
      ModifierChain builder,
      BinaryCallback callback,
      BinaryCallback value,
      BinaryCallback composer,
      LayoutSpec scope,
      long delegate,
      long id,
      long delegateKey,
      long events,
      long auto,
      int flags) {
    // Fields are filled by position rather than by name, so the parameter called composer lands in
    // applier. When reordering, match by position.
    this.composer = content;
    slotTable = builder;
    this.content = callback;
    this.parentContext = value;
    applier = composer;
    rememberContext = scope;
    changedFlags = delegate;
    forceRecompose = id;
    skipFlags = delegateKey;
    reuseFlags = events;
    scopeFlags = auto;
  }

  @Override
  public final Object invoke(Object arg1, Object arg2) {
    ComposeContext context = (ComposeContext) arg1;
    // The mask always comes from the constant 7, so every call hands slotLayout the same changed
    // value whatever the instance holds.
    int changed = CollectionUtils.updateChangedFlags(7);
    SlotLayouts.slotLayout(composer, slotTable,
            content, parentContext, applier,
            rememberContext, changedFlags, forceRecompose, skipFlags,
            reuseFlags, this.scopeFlags, context, changed);
    return UnitValue.VALUE;
  }
}
