package unnamed;

/* Stand-in for kotlin.jvm.functions.Function22, named only in ClassReference's table of function types. */
public interface FunctionInvoker22 {
}
