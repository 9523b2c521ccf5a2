package unnamed;

/* Stand-in for kotlin.jvm.internal.PropertyReference0: the real one, with its computeReflected named resolveReflected. */
public abstract class AbstractPropertyReference extends kotlin.jvm.internal.PropertyReference0 implements KPropertyAccessor {
    public AbstractPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    public abstract KPropertyAccessor resolveReflected();
}
