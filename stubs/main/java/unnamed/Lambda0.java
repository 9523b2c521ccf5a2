package unnamed;

/* Stand-in for kotlin.jvm.functions.Function0 (invoke is a). */
public interface Lambda0 extends FunctionMarker {
    Object a();
}
