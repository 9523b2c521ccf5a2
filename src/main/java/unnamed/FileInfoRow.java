package unnamed;

/* One row of the file info dialog: its label and its value, null when unknown. */
public final class FileInfoRow {
    public final String label;
    public final String value;

    public FileInfoRow(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
