package unnamed;

/* Stand-in for Kotlin's Function1 (a one-argument lambda type), renamed by the minifier. */
public interface Converter {
    Object convert(Object value);
}
