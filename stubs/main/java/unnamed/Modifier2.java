package unnamed;

/* Stand-in for kotlin.jvm.functions.Function0: onClick and other no-argument actions. */
public interface Modifier2 extends kotlin.jvm.functions.Function0<Object>, Producer, Lambda0 {
    @Override
    Object invoke();

    @Override
    default Object a() {
        return invoke();
    }

    @Override
    default Object produce() {
        return invoke();
    }
}
