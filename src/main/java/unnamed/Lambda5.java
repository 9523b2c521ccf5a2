package unnamed;

import kotlin.Function;

/**
 * Five-argument function type (Function5); parameters and result are all untyped.
 */
public interface Lambda5 extends Function {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5);
}
