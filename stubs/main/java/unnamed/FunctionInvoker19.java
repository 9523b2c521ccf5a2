package unnamed;

/* Stand-in for kotlin.jvm.functions.Function19, named only in ClassReference's table of function types. */
public interface FunctionInvoker19 {
}
