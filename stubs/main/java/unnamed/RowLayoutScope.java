package unnamed;

/* Stand-in for foundation's RowScope: the receiver of a Row's or a Button's content. */
public class RowLayoutScope {
    public static final RowLayoutScope INSTANCE = new RowLayoutScope();

    /** Modifier.weight(1f): the rest of the row's width. */
    public UiModifier baseModifier() {
        return new ModifierElement("weight(1.0)");
    }
}
