package unnamed;

/*
 * Stand-in for foundation's Column, Row and Box with content (the layouts the app's composable
 * bodies build by hand through their measure policies): a node of that kind around its content,
 * which gets the matching scope. No measuring; the node keeps its modifier.
 */
public final class Layouts {
    private Layouts() {
    }

    /** Column(modifier) { content }; content is a ColumnScope lambda of (scope, composer, changed). */
    public static void column(UiModifier modifier, Object content, Composer composer) {
        layout(-1323940314, "Column", modifier, LayoutScope.INSTANCE, content, composer);
    }

    /** Row(modifier) { content }; content is a RowScope lambda of (scope, composer, changed). */
    public static void row(UiModifier modifier, Object content, Composer composer) {
        layout(693286680, "Row", modifier, RowLayoutScope.INSTANCE, content, composer);
    }

    /** Box(modifier) { content }; content is a BoxScope lambda of (scope, composer, changed). */
    public static void box(UiModifier modifier, Object content, Composer composer) {
        layout(733328855, "Box", modifier, LayoutScope.INSTANCE, content, composer);
    }

    private static void layout(int key, String kind, UiModifier modifier, Object scope, Object content, Composer composer) {
        Emit.begin(composer, key, kind, modifier);
        Emit.scopedSlot(composer, 1, scope, content);
        Emit.end(composer);
    }
}
