/*
 * A property reference whose get returns a ValueHolder receiver's value for kind 0 and, for any
 * other kind, the receiver's simple class name; invoke delegates to get.
 */
package unnamed;

public final class PropertyReferenceImpl extends AbstractPropertyReference implements KPropertyDelegate {

    public final byte kind;

    public PropertyReferenceImpl(Object owner, Class ownerKotlinClass, String name, String signature, int kIndex, byte kind) {
        super(owner, ownerKotlinClass, name, signature, kIndex);
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                return ((ValueHolder) this.receiver).getValue();
            }
            default: {
                return this.receiver.getClass().getSimpleName();
            }
        }
    }

    @Override
    public final Object invoke() {
        return get();
    }

    @Override
    public final KPropertyAccessor resolveReflected() {
        ReflectionFactory factory = ReflectionFactory.instance;
        // This throws NullPointerException if no factory instance is set; otherwise the reference
        // itself is returned.
        factory.getClass();
        return this;
    }
}
