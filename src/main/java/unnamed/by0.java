package unnamed;

/* Compile-only stand-in for the app's info dialog row (label and value; Kotlin's Pair shape); not in the first commit. */
public final class by0 {
    public final String label;
    public final String value;

    public by0(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
