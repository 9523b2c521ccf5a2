package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/*
 * Part of the Compose stand-in: calls a function value, a Kotlin FunctionN or one of the other
 * function types the code names (Producer.produce, Converter.convert, Runnable.run).
 */
public final class Lambdas {
    private Lambdas() {
    }

    public static Object invoke0(Object f) {
        if (f instanceof Function0) return ((Function0) f).invoke();
        if (f instanceof Producer) return ((Producer) f).produce();
        if (f instanceof Runnable) {
            ((Runnable) f).run();
            return kotlin.Unit.INSTANCE;
        }
        throw new IllegalArgumentException("not a function of no argument: " + f);
    }

    public static Object invoke1(Object f, Object p1) {
        if (f instanceof Function1) return ((Function1) f).invoke(p1);
        if (f instanceof Converter) return ((Converter) f).convert(p1);
        throw new IllegalArgumentException("not a function of one argument: " + f);
    }

    public static Object invoke2(Object f, Object p1, Object p2) {
        if (f instanceof Function2) return ((Function2) f).invoke(p1, p2);
        throw new IllegalArgumentException("not a function of two arguments: " + f);
    }

    public static Object invoke3(Object f, Object p1, Object p2, Object p3) {
        if (f instanceof Function3) return ((Function3) f).invoke(p1, p2, p3);
        throw new IllegalArgumentException("not a function of three arguments: " + f);
    }
}
