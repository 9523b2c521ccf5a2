package unnamed;

/* Stand-in for Compose's SemanticsActions keys. */
public final class SemanticsProperties {
    public static final SemanticsKey setProgress = new SemanticsKey("SetProgress");

    private SemanticsProperties() {
    }
}
