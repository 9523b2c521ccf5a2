package unnamed;

/* Stand-in for kotlin.jvm.functions.Function3. */
public interface TriFunction extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    @Override
    Object invoke(Object p1, Object p2, Object p3);
}
