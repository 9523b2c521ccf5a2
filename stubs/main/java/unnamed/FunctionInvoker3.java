package unnamed;

/* Stand-in for kotlin.jvm.functions.Function3, named only in ClassReference's table of function types. */
public interface FunctionInvoker3 {
}
