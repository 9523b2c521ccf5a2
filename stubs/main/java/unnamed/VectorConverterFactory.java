package unnamed;

/* Stand-in for a composable-singleton lambda DocumentUtils keeps (compile-only: no caller runs it). */
public final class VectorConverterFactory {
}
