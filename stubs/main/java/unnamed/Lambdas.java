package unnamed;

/*
 * Part of the Compose stand-in: calls a function value whatever name the minifier gave its
 * function type (m50.a, Modifier2.invoke, x50.i, b60.h, the Kotlin FunctionN types ...).
 */
public final class Lambdas {
    private Lambdas() {
    }

    public static Object invoke0(Object f) {
        if (f instanceof m50) return ((m50) f).a();
        if (f instanceof kotlin.jvm.functions.Function0) return ((kotlin.jvm.functions.Function0<?>) f).invoke();
        if (f instanceof Producer) return ((Producer) f).produce();
        if (f instanceof Runnable) {
            ((Runnable) f).run();
            return kotlin.Unit.INSTANCE;
        }
        throw new IllegalArgumentException("not a function of no argument: " + f);
    }

    public static Object invoke1(Object f, Object p1) {
        if (f instanceof x50) return ((x50) f).i(p1);
        if (f instanceof kotlin.jvm.functions.Function1) return ((kotlin.jvm.functions.Function1<Object, ?>) f).invoke(p1);
        if (f instanceof Converter) return ((Converter) f).convert(p1);
        throw new IllegalArgumentException("not a function of one argument: " + f);
    }

    public static Object invoke2(Object f, Object p1, Object p2) {
        if (f instanceof b60) return ((b60) f).h(p1, p2);
        if (f instanceof kotlin.jvm.functions.Function2) return ((kotlin.jvm.functions.Function2<Object, Object, ?>) f).invoke(p1, p2);
        throw new IllegalArgumentException("not a function of two arguments: " + f);
    }

    public static Object invoke3(Object f, Object p1, Object p2, Object p3) {
        if (f instanceof c60) return ((c60) f).d(p1, p2, p3);
        if (f instanceof kotlin.jvm.functions.Function3) return ((kotlin.jvm.functions.Function3<Object, Object, Object, ?>) f).invoke(p1, p2, p3);
        throw new IllegalArgumentException("not a function of three arguments: " + f);
    }
}
