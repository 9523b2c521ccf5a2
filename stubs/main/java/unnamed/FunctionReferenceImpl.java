package unnamed;

/* Stand-in for kotlin.jvm.internal.FunctionReferenceImpl: arity, owner class, name, signature and flags. */
public abstract class FunctionReferenceImpl {
    public final int arity;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public FunctionReferenceImpl(int arity, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }
}
