package unnamed;

/* Stand-in for Kotlin's string template concatenation helper, merged into this package by the minifier. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
