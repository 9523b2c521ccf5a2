package unnamed;

/* Stand-in for kotlin.jvm.functions.Function1 as a one-argument draw block (renamed PaintFn). */
public interface PaintFn extends x50 {
}
