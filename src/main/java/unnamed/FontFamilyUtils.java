/*
 * Turns PDF font names into rendering hints. classifyFontFamily lowercases a name and tests it, by
 * substring, against keyword lists in a fixed priority order. createFontSpec uses that family plus
 * a width factor taken from the first matching metric override, except for mono and condensed
 * fonts. replaceSymbolChars maps characters drawn in symbol or dingbat fonts to Unicode
 * look-alikes. Characters it does not recognise become bullets.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class FontFamilyUtils {

    /**
     * Keywords are matched as substrings of the lowercased name, so "times" also catches "Times
     * New Roman". This list is checked last, after mono, cursive and condensed.
     */
    public static final List serifFonts =
            ArrayUtil.toList(
                    new String[]{
                            "times",
                            "cambria",
                            "georgia",
                            "garamond",
                            "book antiqua",
                            "palatino",
                            "baskerville",
                            "bookman",
                            "century",
                            "constantia",
                            "minion",
                            "liberation serif",
                            "dejavu serif",
                            "noto serif",
                            "serif",
                            "mincho",
                            "ms mincho",
                            "simsun",
                            "batang",
                            "goudy",
                            "perpetua",
                            "rockwell",
                            "sylfaen",
                            "bodoni"
                    }
            );
    /**
     * "mono" alone makes any name containing it monospaced, such as "DejaVu Sans Mono". Mono is
     * tested first, so it wins over every other list.
     */
    public static final List monoFonts =
            ArrayUtil.toList(
                    new String[]{
                            "courier",
                            "consolas",
                            "lucida console",
                            "monaco",
                            "menlo",
                            "mono",
                            "source code",
                            "fixedsys",
                            "andale"
                    }
            );
    /**
     * Checked before serif, so "Noto Serif Condensed" classifies as CONDENSED.
     */
    public static final List condensedFonts =
            ArrayUtil.toList(
                    new String[]{
                            "narrow",
                            "condensed",
                            "impact",
                            "agency",
                            "bahnschrift condensed"
                    }
            );
    /**
     * Checked after mono and before condensed and serif, so "Segoe Print" becomes CURSIVE, not
     * sans.
     */
    public static final List cursiveFonts =
            ArrayUtil.toList(
                    new String[]{
                            "comic",
                            "script",
                            "brush",
                            "segoe print",
                            "lucida handwriting",
                            "kristen",
                            "mistral",
                            "freestyle",
                            "vivaldi"
                    }
            );
    /**
     * Pairs a keyword with a width factor. createFontSpec takes the first entry, in list order,
     * whose key is contained in the name, so order decides overlaps. "Segoe Print" hits "segoe"
     * and gets 0.98.
     */
    public static final List metricOverrides =
            ArrayUtil.toList(
                    new KeyValue[]{
                            new KeyValue("calibri", 0.9f),
                            new KeyValue("carlito", 0.9f),
                            new KeyValue("candara", 0.92f),
                            new KeyValue("corbel", 0.92f),
                            new KeyValue("constantia", 0.95f),
                            new KeyValue("times", 0.87f),
                            new KeyValue("liberation serif", 0.87f),
                            new KeyValue("tinos", 0.87f),
                            new KeyValue("garamond", 0.84f),
                            new KeyValue("cambria", 0.94f),
                            new KeyValue("caladea", 0.94f),
                            new KeyValue("book antiqua", 0.95f),
                            new KeyValue("palatino", 0.95f),
                            new KeyValue("georgia", 1.0f),
                            new KeyValue("century gothic", 1.08f),
                            new KeyValue("verdana", 1.1f),
                            new KeyValue("tahoma", 0.97f),
                            new KeyValue("trebuchet", 0.95f),
                            new KeyValue("segoe", 0.98f),
                            new KeyValue("aptos", 0.98f),
                            new KeyValue("arial", 1.0f),
                            new KeyValue("helvetica", 1.0f),
                            new KeyValue("liberation sans", 1.0f)
                    }
            );

    /**
     * An empty string gives a single bullet, so a symbol-font glyph with no text still shows
     * something. Otherwise the output has one character per input char.
     */
    public static String replaceSymbolChars(String text, String fontName) {
        if (text.length() == 0) return "\u2022";
        StringBuilder sb = new StringBuilder();
        String font;
        // A null font name becomes empty, so none of the font keywords match. Only private-use
        // characters are then replaced.
        if (fontName != null) {
            font = fontName.toLowerCase(Locale.ROOT);
        } else {
            font = null;
        }
        if (font == null) {
            font = "";
        }
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char c = text.charAt(i);
            char charValue;
            // Symbol fonts often place their glyphs in the U+F000..U+F0FF private-use range.
            if ('\uf000' <= c && c < '\uf100') {
                // 61440 is 0xF000, so the private-use offset is removed. For example, U+F06C
                // becomes 'l' (0x6C), which the dingbat branch turns into U+25CF.
                charValue = (char) (c - 61440);
            } else {
                charValue = c;
            }
            // Dingbat keywords are tested before "symbol", so a name containing both is treated as
            // dingbat. The font tests repeat for every character even though the font never
            // changes.
            if (StringUtils.contains(font, "wingdings", false)
                    || StringUtils.contains(font, "sorts", false)
                    || StringUtils.contains(font, "dingbat", false)) {
                switch (charValue) {
                    case 'H':
                        c = '\u2605';
                        break;
                    case 'l':
                        c = '\u25cf';
                        break;
                    case 'q':
                    case 'o':
                    case '\u00a8':
                        c = '\u25a1';
                        break;
                    case '\u00d8':
                    case '\u00e8':
                        c = '\u27a2';
                        break;
                    case '\u00fc':
                        c = '\u2713';
                        break;
                    case 'n':
                        c = '\u25a0';
                        break;
                    case 'u':
                        c = '\u25c6';
                        break;
                    case 'v':
                        c = '\u2756';
                        break;
                    case '\u00a7':
                        c = '\u25aa';
                        break;
                    default:
                        // Any dingbat code without an entry above falls back to a bullet.
                        c = '\u2022';
                        break;
                }
            } else if (StringUtils.contains(font, "symbol", false)) {
                // In a symbol font only '-' is kept, as an en dash; every other character becomes
                // a bullet.
                c = charValue == '-' ? '\u2013' : '\u2022';
            } else if ('\uf000' <= c && c < '\uf100') {
                // For ordinary fonts, only private-use characters are replaced; every other
                // character is copied unchanged.
                c = '\u2022';
            }

            sb.append(c);
        }

        return sb.toString();
    }

    /**
     * A null name gives SANS. Otherwise the first keyword hit decides, checked in the order mono,
     * cursive, condensed, serif. "Lucida Console" gives MONO, "Georgia" gives SERIF, and "Arial"
     * matches nothing, so it stays SANS.
     */
    public static FontFamily classifyFontFamily(String name) {
        FontFamily sans = FontFamily.SANS;
        if (name == null) return sans;
        String lower = name.toLowerCase(Locale.ROOT);
        List list = monoFonts;
        if (list != null && !list.isEmpty()) {
            for (Iterator<Object> it = list.iterator(); it.hasNext(); ) {
                if (StringUtils.contains(lower, (String) it.next(), false)) return FontFamily.MONO;
            }
        }

        List list2 = cursiveFonts;
        if (list2 != null && !list2.isEmpty()) {
            for (Iterator<Object> it2 = list2.iterator(); it2.hasNext(); ) {
                if (StringUtils.contains(lower, (String) it2.next(), false))
                    return FontFamily.CURSIVE;
            }
        }

        List list3 = condensedFonts;
        if (list3 != null && !list3.isEmpty()) {
            for (Iterator<Object> it3 = list3.iterator(); it3.hasNext(); ) {
                if (StringUtils.contains(lower, (String) it3.next(), false))
                    return FontFamily.CONDENSED;
            }
        }

        List list4 = serifFonts;
        if (list4 != null && !list4.isEmpty()) {
            for (Iterator<Object> it4 = list4.iterator(); it4.hasNext(); ) {
                if (StringUtils.contains(lower, (String) it4.next(), false))
                    return FontFamily.SERIF;
            }
        }

        return sans;
    }

    /**
     * Traces: "Times New Roman" gives SERIF with 0.87, and "Calibri Light" gives SANS with 0.9.
     * "Consolas" gives MONO and keeps 1.0, because mono skips the overrides. An unknown name also
     * keeps 1.0.
     */
    public static FontSpec createFontSpec(String name, float sizePt, boolean isBold, boolean isItalic) {
        FontFamily family = classifyFontFamily(name);
        float widthFactor = 1.0f;
        if (name != null) {
            String lower = name.toLowerCase(Locale.ROOT);
            FontFamily classified = classifyFontFamily(lower);
            // Mono and condensed names keep factor 1.0 even when a metric override key also
            // appears in the name.
            if (classified != FontFamily.MONO) {
                classified = classifyFontFamily(lower);
                if (classified != FontFamily.CONDENSED) {
                    List list = metricOverrides;
                    Object obj = null;
                    for (Iterator<Object> it = list.iterator(); it.hasNext(); ) {
                        Object next = it.next();
                        if (StringUtils.contains(lower, (CharSequence) ((KeyValue) next).key, false)) {
                            obj = next;
                            break;
                        }
                    }

                    KeyValue override = (KeyValue) obj;
                    // When no key matches, override stays null and the factor remains 1.0.
                    if (override != null) widthFactor = ((Number) override.value).floatValue();
                }
            }
        }
        return new FontSpec(family, sizePt, isBold, isItalic, widthFactor);
    }
}
