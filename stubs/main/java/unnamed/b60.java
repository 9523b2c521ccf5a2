package unnamed;

/* Stand-in for kotlin.jvm.functions.Function2 under its minified name b60 (invoke is h). */
public interface b60 extends j60 {
    Object h(Object p1, Object p2);
}
