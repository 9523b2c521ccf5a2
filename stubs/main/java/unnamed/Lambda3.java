package unnamed;

/* Stand-in for kotlin.jvm.functions.Function3. */
public interface Lambda3 extends FunctionMarker {
    Object d(Object p1, Object p2, Object p3);
}
