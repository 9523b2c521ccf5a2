package unnamed;

/* Stand-in for Kotlin's string template concatenation helper. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
