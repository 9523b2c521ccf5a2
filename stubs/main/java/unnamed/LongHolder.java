package unnamed;

/* Stand-in for kotlin.jvm.internal.Ref.LongRef (renamed LongHolder). */
public final class LongHolder {
    public long value;
}
