/*
 * Holds the layout info, provider, content and changed flags of one drawSelectionContainer call;
 * invoke repeats that call on the composer it is given and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/* SelectionDrawing.drawSelectionContainer's restart lambda: the container again with the same arguments. */
public final class ContainerUpdateScope implements Function2 {
    public final LayoutInfo layoutInfo;
    public final Func0 provider;
    public final ComposableBlock content;
    public final int changed;

    public ContainerUpdateScope(LayoutInfo layoutInfo, Func0 provider, ComposableBlock content, int changed) {
        this.layoutInfo = layoutInfo;
        this.provider = provider;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Bit 0 is set on the stored flags before CollectionUtils.updateChangedFlags; the second
        // invoke argument is never read.
        SelectionDrawing.drawSelectionContainer(layoutInfo, provider, content, (ComposeContext) composer, CollectionUtils.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
