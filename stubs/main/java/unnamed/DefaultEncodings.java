package unnamed;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/* Stand-in for Kotlin's Charsets. */
public final class DefaultEncodings {
    /**
     * Kotlin's Charsets has no such field; this is the platform default.
     */
    public static final Charset DEFAULT_CHARSET = Charset.defaultCharset();
    public static final Charset fallbackCharset = Charsets.ISO_8859_1;
    public static final Charset utf16Charset = Charsets.UTF_16LE;
    public static final Charset fallback = Charsets.ISO_8859_1;
    public static final Charset wideChars = Charsets.UTF_16LE;
    public static final Charset utf16Le = Charsets.UTF_16LE;
    public static final Charset utf8 = Charsets.UTF_8;

    private DefaultEncodings() {
    }
}
