package unnamed;

import java.nio.charset.Charset;

/* Stand-in for Kotlin's Charsets, merged into this package by the minifier. */
public final class DefaultEncodings {
    public static final Charset DEFAULT_CHARSET = Charset.defaultCharset();

    private DefaultEncodings() {
    }
}
