package unnamed;

/* One row of the file info dialog (minified by0): its label and its value, null when unknown. */
public final class by0 {
    public final String label;
    public final String value;

    public by0(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
