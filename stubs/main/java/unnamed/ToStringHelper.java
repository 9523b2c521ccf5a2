package unnamed;

/* Stand-in for Kotlin's string template concatenation helpers. */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    public static String format(String first, int second, String third) {
        return first + second + third;
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    /** A data class's toString begun: "first" + second + "third" + fourth + "fifth", to go on. */
    public static StringBuilder startToString(String first, float second, String third, float fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /** One step of a data class's hashCode: (accumulated + the value's hash) * multiplier. */
    public static int hashStep(float value, int accumulated, int multiplier) {
        return (accumulated + Float.hashCode(value)) * multiplier;
    }
}
