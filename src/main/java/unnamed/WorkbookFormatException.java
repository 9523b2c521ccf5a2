package unnamed;

/**
 * A workbook that can't be read.
 */
public final class WorkbookFormatException extends Exception {
    public WorkbookFormatException(String message) {
        super(message);
    }
}
