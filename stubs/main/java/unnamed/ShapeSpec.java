package unnamed;

/* Stand-in for Compose's TextFieldValue: text, packed selection (value) and composition; compile-only. */
public final class ShapeSpec {
    public final LayoutShape text;
    public final long value;
    public final Object composition;

    public ShapeSpec(LayoutShape text, long value, Object composition) {
        this.text = text;
        this.value = value;
        this.composition = composition;
    }
}
