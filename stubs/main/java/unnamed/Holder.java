package unnamed;

/* Stand-in for kotlin.jvm.internal.Ref.ObjectRef. */
public final class Holder {
    public Object value;
}
