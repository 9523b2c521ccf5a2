package unnamed;

/* Stand-in for kotlin.jvm.functions.Function2 (invoke is h). */
public interface Lambda2 extends FunctionMarker {
    Object h(Object p1, Object p2);
}
