package unnamed;

/* Stand-in for Compose's SemanticsActions keys (renamed SemanticsProperties). */
public final class SemanticsProperties {
    public static final SemanticsKey setProgress = new SemanticsKey("SetProgress");

    private SemanticsProperties() {
    }
}
