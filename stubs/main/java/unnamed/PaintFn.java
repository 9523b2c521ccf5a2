package unnamed;

import kotlin.jvm.functions.Function1;

/* Stand-in for kotlin.jvm.functions.Function1 as a one-argument draw block. */
public interface PaintFn extends Function1 {
}
