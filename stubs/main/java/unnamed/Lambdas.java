package unnamed;

/*
 * Part of the Compose stand-in: calls a function value whatever name the minifier gave its
 * function type (Lambda0.a, Modifier2.invoke, Lambda1.i, Lambda2.h, the Kotlin FunctionN types ...).
 */
public final class Lambdas {
    private Lambdas() {
    }

    public static Object invoke0(Object f) {
        if (f instanceof Lambda0) return ((Lambda0) f).a();
        if (f instanceof kotlin.jvm.functions.Function0) return ((kotlin.jvm.functions.Function0<?>) f).invoke();
        if (f instanceof Producer) return ((Producer) f).produce();
        if (f instanceof Runnable) {
            ((Runnable) f).run();
            return kotlin.Unit.INSTANCE;
        }
        throw new IllegalArgumentException("not a function of no argument: " + f);
    }

    public static Object invoke1(Object f, Object p1) {
        if (f instanceof Lambda1) return ((Lambda1) f).i(p1);
        if (f instanceof kotlin.jvm.functions.Function1) return ((kotlin.jvm.functions.Function1<Object, ?>) f).invoke(p1);
        if (f instanceof Converter) return ((Converter) f).convert(p1);
        throw new IllegalArgumentException("not a function of one argument: " + f);
    }

    public static Object invoke2(Object f, Object p1, Object p2) {
        if (f instanceof Lambda2) return ((Lambda2) f).h(p1, p2);
        if (f instanceof kotlin.jvm.functions.Function2) return ((kotlin.jvm.functions.Function2<Object, Object, ?>) f).invoke(p1, p2);
        throw new IllegalArgumentException("not a function of two arguments: " + f);
    }

    public static Object invoke3(Object f, Object p1, Object p2, Object p3) {
        if (f instanceof Lambda3) return ((Lambda3) f).d(p1, p2, p3);
        if (f instanceof kotlin.jvm.functions.Function3) return ((kotlin.jvm.functions.Function3<Object, Object, Object, ?>) f).invoke(p1, p2, p3);
        throw new IllegalArgumentException("not a function of three arguments: " + f);
    }
}
