package unnamed;

import kotlin.jvm.functions.Function1;

/* Stand-in for kotlin.jvm.functions.Function1 as a one-argument block (Function1) DocumentUtils' modifiers and effects take. */
public interface BlockFn extends Function1 {
}
