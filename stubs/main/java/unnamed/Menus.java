package unnamed;

/* Stand-in for Material 3's DropdownMenu: while expanded, a menu node (dismissed by onDismissRequest) around its items. */
public final class Menus {
    private Menus() {
    }

    /** DropdownMenu(expanded, onDismissRequest, modifier, content); content is a ColumnScope lambda. */
    public static void dropdownMenu(boolean expanded, Object onDismissRequest, UiModifier modifier, Object content, Composer composer) {
        composer.startGroup(-1036437384);
        if (expanded) {
            UiNode node = Emit.begin(composer, 1, "DropdownMenu", modifier);
            node.onDismiss = onDismissRequest;
            Emit.scopedSlot(composer, 2, LayoutScope.INSTANCE, content);
            Emit.end(composer);
        }
        composer.endGroupInternal();
    }
}
