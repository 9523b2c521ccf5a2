package unnamed;

/* Stand-in for Compose's AnnotatedString: its text. */
public final class AnnotatedString {
    public final String text;

    public AnnotatedString(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
