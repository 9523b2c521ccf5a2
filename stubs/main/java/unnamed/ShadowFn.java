package unnamed;

/* Stand-in for kotlin.jvm.functions.Function1 as a one-argument shadow block. */
public interface ShadowFn extends Lambda1 {
}
