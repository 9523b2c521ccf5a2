package unnamed;

import kotlin.jvm.functions.Function0;

/* A bound method reference to a loader action (kind 10: loader::printDocument), as the actions menu takes it. */
public final class MethodReference extends ReflectiveFunction implements Function0 {
    public final byte kind;

    public MethodReference(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ((PdfDocumentLoader) receiver).printDocument();
        return kotlin.Unit.INSTANCE;
    }
}
