package unnamed;

import kotlin.jvm.functions.Function3;

/* Stand-in for Compose's ComposedModifier. */
public final class ComposedModifier extends ComposedElement {
    /**
     * Takes no inspector info, unlike Compose's ComposedModifier.
     */
    public ComposedModifier(Function3 factory) {
        super(factory);
    }
}
