package unnamed;

/* Stand-in for Compose's TextFieldValue under its minified name br1: a the text, b the selection (a packed TextRange). */
public final class br1 {
    public final AnnotatedString a;
    public final long b;

    /** TextFieldValue(text, selection); defaults bit 1 selection (then TextRange.Zero), bit 2 composition. */
    public br1(String text, long selection, int defaults) {
        this.a = new AnnotatedString(text);
        this.b = (defaults & 2) != 0 ? 0L : selection;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof br1 && ((br1) other).a.f.equals(a.f) && ((br1) other).b == b;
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
