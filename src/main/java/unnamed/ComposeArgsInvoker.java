/*
 * Captures the arguments for ControlLayouts.controlLayout and replays them when invoked as a
 * two-argument callback. The first argument becomes the ComposeContext. The stored changed bits
 * get their lowest bit set and pass through updateChangedFlags before the call. The result is
 * always UnitValue.VALUE.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ComposeArgsInvoker
    implements BinaryCallback {
  public final ProfileScheme content;
  public final Function0 materialState;
  public final ModifierChain builder;
  public final BinaryCallback callback;
  public final BinaryCallback value;
  public final boolean enable;
  public final InteractionSpec indications;
  public final ClickHandler onClick;
  public final short changedFlags;
  public final short defaultFlags;

  public ComposeArgsInvoker(
      ProfileScheme content,
      Function0 materialState,
      ModifierChain builder,
      BinaryCallback callback,
      BinaryCallback value,
      boolean enable,
      InteractionSpec indications,
      ClickHandler onClick,
      int changed,
      int defaults) {
    this.content = content;
    this.materialState = materialState;
    this.builder = builder;
    this.callback = callback;
    this.value = value;
    this.enable = enable;
    this.indications = indications;
    this.onClick = onClick;
    // Both masks are narrowed to short, so only the low 16 bits survive. For example, 0x10003 is
    // stored as 3.
    this.changedFlags = (short) changed;
    this.defaultFlags = (short) defaults;
  }

  @Override
  public final Object invoke(Object arg1, Object arg2) {
    ComposeContext context = (ComposeContext) arg1;
    // The short is widened back to int before the OR. The lowest bit is forced on whatever the
    // caller passed.
    int changed = CollectionUtils.updateChangedFlags(changedFlags | 1);
    ControlLayouts.controlLayout(content, materialState,
            builder, callback, value,
            enable, indications, onClick, context,
            changed, defaultFlags);
    return UnitValue.VALUE;
  }
}
