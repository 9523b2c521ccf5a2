package unnamed;

/* Stand-in for Compose's TextFieldValue: a the text, b the selection (a packed TextRange). */
public final class TextFieldValue {
    public final AnnotatedString a;
    public final long b;

    /** TextFieldValue(text, selection); defaults bit 1 selection (then TextRange.Zero), bit 2 composition. */
    public TextFieldValue(String text, long selection, int defaults) {
        this.a = new AnnotatedString(text);
        this.b = (defaults & 2) != 0 ? 0L : selection;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextFieldValue && ((TextFieldValue) other).a.f.equals(a.f) && ((TextFieldValue) other).b == b;
    }

    @Override
    public int hashCode() {
        return a.f.hashCode() * 31 + Long.hashCode(b);
    }

    @Override
    public String toString() {
        return a.f;
    }
}
