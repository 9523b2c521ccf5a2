package unnamed;

/* Stand-in for kotlin.jvm.functions.Function1. */
public interface Func1 extends kotlin.jvm.functions.Function1<Object, Object> {
    @Override
    Object invoke(Object p1);
}
