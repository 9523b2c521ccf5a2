package unnamed;

/* Stand-in for kotlin.jvm.internal.Ref.ObjectRef (renamed Holder). */
public final class Holder {
    public Object value;
}
