package unnamed;

/**
 * Five-argument variant of j60; parameters and result are all untyped.
 */
public interface e60 extends j60 {
    Object k(Object p1, Object p2, Object p3, Object p4, Object p5);
}
