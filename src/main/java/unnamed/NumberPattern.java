package unnamed;

/**
 * The digit pattern of a number format section: integer and fraction digit counts ('0' required,
 * '#' and '?' optional, '?' padded with a space), grouping, percent and thousands scaling,
 * scientific exponent, and fraction ("# ?/?") settings.
 */
public final class NumberPattern {
    public final int minInt;
    public final int maxInt;
    public final boolean grouping;
    public final int maxFrac;
    public final int minFrac;
    public final int fracPad;
    public final int percentCount;
    public final int thousandsScale;
    public final boolean scientific;
    public final int minExpDigits;
    public final boolean expShowPlus;
    public final boolean isFraction;
    public final int fractionDenomDigits;
    /** A fixed denominator ("?/8"), or null to pick the closest one. */
    public final Integer fractionDenominator;
    public final int leftPad;

    public NumberPattern(int minInt, int maxInt, boolean grouping, int maxFrac, int minFrac, int fracPad,
                         int percentCount, int thousandsScale, boolean scientific, int minExpDigits,
                         boolean expShowPlus, boolean isFraction, int fractionDenomDigits,
                         Integer fractionDenominator, int leftPad) {
        this.minInt = minInt;
        this.maxInt = maxInt;
        this.grouping = grouping;
        this.maxFrac = maxFrac;
        this.minFrac = minFrac;
        this.fracPad = fracPad;
        this.percentCount = percentCount;
        this.thousandsScale = thousandsScale;
        this.scientific = scientific;
        this.minExpDigits = minExpDigits;
        this.expShowPlus = expShowPlus;
        this.isFraction = isFraction;
        this.fractionDenomDigits = fractionDenomDigits;
        this.fractionDenominator = fractionDenominator;
        this.leftPad = leftPad;
    }
}
