package unnamed;

/* Stand-in for kotlin.jvm.functions.Function1 (renamed UnaryCallback). */
public interface UnaryCallback extends kotlin.jvm.functions.Function1<Object, Object> {
    @Override
    Object invoke(Object p1);
}
