package unnamed;

/* Stand-in for Compose's TextFieldValue: the text and the selection (a packed TextRange). */
public final class TextFieldValue {
    public final AnnotatedString annotatedString;
    public final long selection;

    /** TextFieldValue(text, selection); defaults bit 1 selection (then TextRange.Zero), bit 2 composition. */
    public TextFieldValue(String text, long selection, int defaults) {
        this.annotatedString = new AnnotatedString(text);
        this.selection = (defaults & 2) != 0 ? 0L : selection;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextFieldValue && ((TextFieldValue) other).annotatedString.text.equals(annotatedString.text) && ((TextFieldValue) other).selection == selection;
    }

    @Override
    public int hashCode() {
        return annotatedString.text.hashCode() * 31 + Long.hashCode(selection);
    }

    @Override
    public String toString() {
        return annotatedString.text;
    }
}
