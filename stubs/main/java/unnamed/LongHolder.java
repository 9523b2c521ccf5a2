package unnamed;

/* Stand-in for kotlin.jvm.internal.Ref.LongRef. */
public final class LongHolder {
    public long value;
}
