package unnamed;

/* Stand-in for kotlin.jvm.functions.Function1; every Converter is one. */
public interface FunctionInvoker1 {
}
