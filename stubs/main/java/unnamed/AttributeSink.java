package unnamed;

/* Stand-in for the target FlagLayout.writeBounds writes the four bounds into; compile-only. */
public interface AttributeSink {
    void set(int attribute, int value);
}
