package unnamed;

/* Stand-in for kotlin.jvm.functions.Function1: modifier predicates. */
public interface UnaryFunction extends kotlin.jvm.functions.Function1<Object, Object> {
    @Override
    Object invoke(Object p1);
}
