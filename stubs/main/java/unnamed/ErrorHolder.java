package unnamed;

/* Stand-in for Kotlin's Result.Failure (what runCatching holds for a thrown exception). */
public final class ErrorHolder {
    public final Throwable exception;

    public ErrorHolder(Throwable exception) {
        this.exception = exception;
    }
}
