package unnamed;

/* Stand-in for kotlin.jvm.functions.Function2. */
public interface BinaryCallback extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    @Override
    Object invoke(Object p1, Object p2);
}
