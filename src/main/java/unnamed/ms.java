package unnamed;

/* Compile-only stand-in for sectionTitle's restart lambda (minified ms); the stand-in composer never restarts, so none is built. */
public final class ms {
    public final String text;
    public final int changed;

    public ms(String text, int changed) {
        this.text = text;
        this.changed = changed;
    }
}
