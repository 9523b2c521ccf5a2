package unnamed;

import kotlin.jvm.functions.Function1;

/* Stand-in for kotlin.jvm.functions.Function1 as a one-argument shadow block. */
public interface ShadowFn extends Function1 {
}
