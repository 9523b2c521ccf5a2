package unnamed;

/* Stand-in for Kotlin's Function1 (a one-argument lambda type). */
public interface Converter extends FunctionInvoker1 {
    Object convert(Object value);
}
