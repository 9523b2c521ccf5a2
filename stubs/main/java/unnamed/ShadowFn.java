package unnamed;

/* Stand-in for kotlin.jvm.functions.Function1 as a one-argument shadow block (renamed ShadowFn). */
public interface ShadowFn extends x50 {
}
