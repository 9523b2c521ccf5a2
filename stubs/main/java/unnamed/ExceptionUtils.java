package unnamed;

/* Stand-in for Kotlin's Throwable.addSuppressed as closeFinally uses it. */
public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    /** Adds closeFailure to cause as suppressed; with no cause, the close failure is the failure. */
    public static void addSuppressed(Throwable cause, Throwable closeFailure) {
        if (cause == null) {
            throw ExceptionUtils.<RuntimeException>sneaky(closeFailure);
        }
        if (cause != closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }

    private static <T extends Throwable> RuntimeException sneaky(Throwable failure) throws T {
        throw (T) failure;
    }
}
