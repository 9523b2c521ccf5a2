package unnamed;

import java.util.ArrayList;
import java.util.List;

/* Stand-in for AccessibilityNodeInfoCompat as the semantics code fills it. */
public final class SemanticsBuilder {
    public final List<SemanticsAction> actions = new ArrayList<>();

    public void addAction(SemanticsAction action) {
        actions.add(action);
    }
}
