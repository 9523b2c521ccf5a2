package unnamed;

/* Stand-in for kotlin.jvm.functions.Function0 under its minified name m50 (invoke is a). */
public interface m50 extends j60 {
    Object a();
}
