package unnamed;

/* Stand-in for the one-argument sink ValueWriter hands a value to; compile-only. */
public interface ValueSink {
    void accept(Object value);
}
