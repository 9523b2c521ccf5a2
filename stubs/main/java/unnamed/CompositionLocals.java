package unnamed;

import kotlin.jvm.functions.Function0;

/* Stand-in for Compose's CompositionLocalProvider and staticCompositionLocalOf. */
public final class CompositionLocals {
    private CompositionLocals() {
    }

    public static LocalKey staticCompositionLocalOf(Function0 defaultFactory) {
        return new LocalKey(defaultFactory, true);
    }

    /** CompositionLocalProvider(values) { content }: content is a composable function of (composer, changed). */
    public static void provide(ProvidedEntry[] values, Object content, Composer composer, int changed) {
        composer.provide(values, content, changed);
    }
}
