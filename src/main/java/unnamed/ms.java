package unnamed;

/* sectionTitle's restart lambda (minified ms): the title again. */
public final class ms implements b60 {
    public final String text;
    public final int changed;

    public ms(String text, int changed) {
        this.text = text;
        this.changed = changed;
    }

    @Override
    public Object h(Object composer, Object ignored) {
        UiHelpersKt.sectionTitle(text, (u60) composer, CollectionUtils.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
