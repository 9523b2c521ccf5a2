package unnamed;

/* Stand-in for kotlin.jvm.functions.Function3 under its minified name c60. */
public interface c60 extends j60 {
    Object d(Object p1, Object p2, Object p3);
}
