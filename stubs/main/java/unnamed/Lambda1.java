package unnamed;

/* Stand-in for kotlin.jvm.functions.Function1 (invoke is i). */
public interface Lambda1 extends FunctionMarker {
    Object i(Object p1);
}
