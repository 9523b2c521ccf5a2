package unnamed;

/** Parts of an A1-style cell reference such as "B7" (no '$'), as 0-based indexes. */
public final class CellReference {

    /** The column of the leading letters ("A" is 0, "AB" is 27), or null when there are none. */
    public static Integer columnIndex(String ref) {
        int column = 0;
        int i = 0;
        while (i < ref.length() && Character.isLetter(ref.charAt(i))) {
            column = column * 26 + (Character.toUpperCase(ref.charAt(i)) - 'A' + 1);
            i++;
        }
        return i == 0 ? null : column - 1;
    }

    /** The row of the digits after the letters ("B7" is 6); 0 when there are none. */
    public static int rowIndex(String ref) {
        int i = 0;
        while (i < ref.length() && Character.isLetter(ref.charAt(i))) {
            i++;
        }
        int row = 0;
        for (; i < ref.length() && Character.isDigit(ref.charAt(i)); i++) {
            row = row * 10 + (ref.charAt(i) - '0');
        }
        return Math.max(row - 1, 0);
    }
}
