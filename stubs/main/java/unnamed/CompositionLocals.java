package unnamed;

/* Stand-in for Compose's CompositionLocalProvider and staticCompositionLocalOf. */
public final class CompositionLocals {
    private CompositionLocals() {
    }

    public static LocalKey staticCompositionLocalOf(Modifier2 defaultFactory) {
        return new LocalKey(defaultFactory, true);
    }

    /** CompositionLocalProvider(values) { content }: content is a composable function of (composer, changed). */
    public static void provide(ProvidedEntry[] values, Object content, Composer composer, int changed) {
        composer.provide(values, content, changed);
    }
}
