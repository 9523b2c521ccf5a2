package unnamed;

/* Stand-in for Compose's AnnotatedString: f is its text. */
public final class AnnotatedString {
    public final String f;

    public AnnotatedString(String text) {
        this.f = text;
    }

    @Override
    public String toString() {
        return f;
    }
}
