package unnamed;

/* Stand-in for Compose's EditProcessor: the current TextFieldValue (spec) and its editing buffer (snapshot); compile-only. */
public final class EditProcessor {
    public ShapeSpec spec;
    public ShapeSnapshot snapshot;
}
