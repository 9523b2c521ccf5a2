package unnamed;

/* Stand-in for kotlin.jvm.functions.Function17 (renamed FunctionInvoker17), named only in ClassReference's table of function types. */
public interface FunctionInvoker17 {
}
