/*
 * Draws the section title again when the composition restarts its scope, using the text and
 * changed flags captured at the first call.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/* sectionTitle's restart lambda: the title again. */
public final class SectionTitleRestart implements Function2 {
    public final String text;
    public final int changed;

    public SectionTitleRestart(String text, int changed) {
        this.text = text;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Bit 1 is forced on in the saved flags before updateChangedFlags, and the second argument
        // is ignored.
        UiHelpersKt.sectionTitle(text, (Composer) composer, CollectionUtils.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
