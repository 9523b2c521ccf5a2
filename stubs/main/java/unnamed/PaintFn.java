package unnamed;

/* Stand-in for kotlin.jvm.functions.Function1 as a one-argument draw block. */
public interface PaintFn extends Lambda1 {
}
