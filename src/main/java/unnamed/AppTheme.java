package unnamed;

/*
 * The app's theme: Material 3's baseline light or dark colours and its default
 * typography, provided through the theme local (AppThemeLocal) that the screens read, around content.
 */
public final class AppTheme {
    private static final Theme LIGHT = Theme.light();
    private static final Theme DARK = Theme.dark();

    private AppTheme() {
    }

    /** Theme(darkTheme) { content }; content is a composable function of (composer, changed). */
    public static void theme(boolean darkTheme, Object content, Composer composer, int changed) {
        composer.beginRestartGroup(-1189203751);
        Theme theme = darkTheme ? DARK : LIGHT;
        // The content's change bits sit in 0x70; passed on as its own first parameter.
        CompositionLocals.provide(new ProvidedEntry[]{AppThemeLocal.localAppTheme.provides(theme)}, content, composer, changed >> 3 & 0xe);
        composer.finishRestartGroup();
    }
}
