package unnamed;

/* Stand-in for a hashCode step of a Kotlin data class with a Boolean (minified px1): (result + hash) * multiplier. */
public final class px1 {
    private px1() {
    }

    public static int a(int result, int multiplier, boolean value) {
        return (result + Boolean.hashCode(value)) * multiplier;
    }
}
