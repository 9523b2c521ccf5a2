/*
 * Bundles five captured arguments, a flag word and a kind byte into one callable that, when
 * invoked with a composer and an integer, forwards them to one of three composable content
 * functions. The kind byte picks the target: 0 calls MeasureComposable.content, 1 calls
 * LayoutComposable.content, and any other value calls SlotComposable.content. Each call sets the
 * lowest flag bit before passing the word through CollectionUtils.updateChangedFlags.
 */
package unnamed;

public final class DispatchLambda implements BiFunctionInvoker {

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int flags;
    /**
     * Selects the target in invoke; it is fixed once the constructor sets it.
     */
    public final byte kind;

    @Override
    public final Object invoke(Object composerArg, Object flagsWord) {
        // Bit 0 is forced on for every call, so a stored flags value of 4 goes to
        // updateChangedFlags as 5.
        int updatedFlags = flags | 1;
        UnitValue unit = UnitValue.INSTANCE;
        switch (kind) {
            case 0 -> {
                ((Integer) flagsWord).getClass();
                MeasureComposable.content(
                        (MeasureHost) first,
                        (LayoutMeasure) second,
                        (SizeLimits) third,
                        (ItemArrangement) fourth,
                        (DensityInfo) fifth,
                        (ComposeContext) composerArg,
                        CollectionUtils.updateChangedFlags(updatedFlags)
                );
            }
            case 1 -> {
                ((Integer) flagsWord).getClass();
                LayoutComposable.content(
                        (ModifierChain) first,
                        (Layout2) second,
                        (MeasureTarget) third,
                        (PlacedItem) fourth,
                        (DensityInfo) fifth,
                        (ComposeContext) composerArg,
                        CollectionUtils.updateChangedFlags(updatedFlags)
                );
            }
            default -> {
                ((Integer) flagsWord).getClass();
                SlotComposable.content(
                        (Subcomposition) first,
                        (SlotData) second,
                        third,
                        fourth,
                        (Scope) fifth,
                        (ComposeContext) composerArg,
                        CollectionUtils.updateChangedFlags(updatedFlags)
                );
            }
        }
        // Every branch returns UnitValue.INSTANCE, so the caller gets no result from the target
        // function.
        return unit;
    }

    public DispatchLambda(Object first, Object second, Object third, Object fourth, Object fifth, int flags, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flags = flags;
    }
}
