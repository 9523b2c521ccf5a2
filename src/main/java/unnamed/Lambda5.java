package unnamed;

/**
 * Five-argument variant of FunctionMarker; parameters and result are all untyped.
 */
public interface Lambda5 extends FunctionMarker {
    Object k(Object p1, Object p2, Object p3, Object p4, Object p5);
}
