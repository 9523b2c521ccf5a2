package unnamed;

/**
 * List numbers in the formats Word names: decimal, decimalZero, upperRoman, lowerRoman,
 * upperLetter, lowerLetter, ordinal; bullet and none give no number.
 */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    public static String format(String numberFormat, int value) {
        switch (numberFormat) {
            case "none":
            case "bullet":
                return "";
            case "decimalZero":
                return value >= 0 && value < 10 ? "0" + value : String.valueOf(value);
            case "upperRoman":
                return value > 0 ? roman(value) : String.valueOf(value);
            case "lowerRoman":
                return value > 0 ? roman(value).toLowerCase() : String.valueOf(value);
            case "upperLetter":
                return value > 0 ? letters(value, 'A') : String.valueOf(value);
            case "lowerLetter":
                return value > 0 ? letters(value, 'a') : String.valueOf(value);
            case "ordinal": {
                int lastTwo = Math.abs(value) % 100;
                int last = Math.abs(value) % 10;
                String suffix = lastTwo >= 11 && lastTwo <= 13 ? "th" : last == 1 ? "st" : last == 2 ? "nd" : last == 3 ? "rd" : "th";
                return value + suffix;
            }
            default:
                return String.valueOf(value);
        }
    }

    private static String roman(int value) {
        int[] amounts = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
        String[] symbols = {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};
        StringBuilder sb = new StringBuilder();
        int rest = value;
        for (int i = 0; i < amounts.length; i++) {
            while (rest >= amounts[i]) {
                sb.append(symbols[i]);
                rest -= amounts[i];
            }
        }
        return sb.toString();
    }

    /** Word's letter numbering: a..z, then aa..zz, then aaa... */
    private static String letters(int value, char first) {
        char letter = (char) (first + (value - 1) % 26);
        int repeat = (value - 1) / 26 + 1;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < repeat; i++) {
            sb.append(letter);
        }
        return sb.toString();
    }
}
