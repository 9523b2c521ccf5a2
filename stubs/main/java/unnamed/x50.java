package unnamed;

/* Stand-in for kotlin.jvm.functions.Function1 under its minified name x50 (invoke is i). */
public interface x50 extends j60 {
    Object i(Object p1);
}
