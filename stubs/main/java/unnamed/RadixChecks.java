package unnamed;

/* Stand-in for Kotlin's checkRadix, handing the work to the real one. */
public final class RadixChecks {
    private RadixChecks() {
    }

    public static int checkRadix(int radix) {
        return kotlin.text.CharsKt.checkRadix(radix);
    }
}
