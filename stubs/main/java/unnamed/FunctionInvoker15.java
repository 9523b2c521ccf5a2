package unnamed;

/* Stand-in for kotlin.jvm.functions.Function15, named only in ClassReference's table of function types. */
public interface FunctionInvoker15 {
}
