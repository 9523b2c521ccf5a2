/*
 * Formats a numeric cell value, or a text value, with a spreadsheet number-format code such as
 * "#,##0.00;[Red](#,##0.00)". parseSections splits the code on ';' into sections and turns each
 * one into tokens: literals, the '@' placeholder, date tokens, or a single NumberToken carrying a
 * NumberPattern. The parsed result is cached per code string in formatCache. formatValue picks a
 * section by condition or by sign and then renders it, either as a date/time from the serial value
 * or as a number through formatFixed, a fraction search or scientific notation, adding a '-' when
 * needed. formatText renders the text section, and formatGeneral handles "General".
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// An Excel number-format code formatter

public abstract class CellNumberFormatter {

    /**
     * Renders the magnitude of value as plain fixed-point text. It rounds half-up to decimals
     * places, drops unforced integer and fraction zeros, and applies space padding and thousands
     * grouping. The sign is removed by abs(), so callers add any minus themselves. Example: 1234.5
     * with decimals 2, minFraction 1, minInt 1 and grouping gives "1234.50", which becomes
     * "1,234.5".
     */
    public static String formatFixed(
            double value, int decimals, int minFraction, int fractionPad, int minInt, boolean grouping, int leadingPad,
            int wholeDigits) {
        // Rounding happens before abs(), and HALF_UP is symmetric, so the magnitude is the same
        // for either sign. toPlainString never uses exponent notation, so splitting on '.' also
        // works for very large values.
        String s = new BigDecimal(value).setScale(decimals, RoundingMode.HALF_UP).abs().toPlainString();
        String intPart = StringUtils.beforeChar(s, '.', s);
        String frac = decimals > 0 ? StringUtils.afterChar(s, '.', "") : "";

        // A lone "0" integer part is dropped when no '0' placeholder forces an integer digit, so
        // "#.00" on 0.5 gives ".50" rather than "0.50".
        String intStr = intPart.equals("0") && minInt == 0 ? "" : intPart;
        intStr = StringUtils.padStart(intStr, minInt, '0');

        // Optional leading pad with spaces
        if (leadingPad > 0 && intStr.length() < minInt + leadingPad) {
            intStr = StringUtils.padStart(intStr, minInt + leadingPad, ' ');
        }

        // Grouping runs after padding, so the leading spaces are split off first and put back
        // unchanged. The digits are reversed, a comma is inserted before every third digit, and
        // the text is reversed back, so "1234567" becomes "1,234,567".
        if (grouping && intStr.length() > 0) {
            String trimmed = StringUtils.trimStart(intStr, ' ');
            int numLeadingSpaces = intStr.length() - trimmed.length();
            StringBuilder sb = new StringBuilder();
            String rev = new StringBuilder((CharSequence) trimmed).reverse().toString();
            for (int i = 0; i < rev.length(); i++) {
                char ch = rev.charAt(i);
                if (i > 0 && i % 3 == 0) {
                    sb.append(',');
                }
                sb.append(ch);
            }
            intStr = NumberUtil.repeat(" ", numLeadingSpaces) + sb.reverse();
        }

        if (decimals > 0) {
            int end = frac.length();
            // Trailing zeros beyond minFraction ('#' places) are dropped, while the first
            // minFraction digits stay even when they are zero. For example, "50" becomes "5" with
            // minFraction 1 and stays "50" with minFraction 2.
            while (end > minFraction && frac.charAt(end - 1) == '0') {
                end--;
            }
            frac = frac.substring(0, end);
            // '?' fraction places keep columns aligned by padding with spaces up to minFraction +
            // fractionPad characters, so "5" with minFraction 1 and fractionPad 2 becomes "5"
            // followed by two spaces.
            if (fractionPad > 0) {
                int desiredLength = minFraction + fractionPad;
                if (desiredLength < 0) {
                    Errors.fail("Desired length " + desiredLength + " is less than zero.");
                    return null;
                }
                StringBuilder sb = new StringBuilder(desiredLength);
                sb.append((CharSequence) frac);
                int paddingNeeded = desiredLength - frac.length();
                for (int i = 1; i <= paddingNeeded; i++) {
                    sb.append(' ');
                }
                frac = sb.toString();
            }
        }

        if (wholeDigits == 0 && intStr.length() == 0 && decimals == 0) {
            return "";
        }

        // The point is printed whenever decimals > 0, even if every fraction digit was trimmed, so
        // "0.#" on 3 gives "3.".
        return decimals > 0 ? intStr + "." + frac : intStr;
    }

    /**
     * Returns the display text and the section color for a numeric value. date1904 selects the
     * 1904 serial epoch for date sections. A null or blank code falls back to General, and that
     * test comes before the NaN/infinity check because formatGeneral handles those values itself.
     */
    public static FormatResult formatValue(double value, String format, boolean date1904) {
        String fmt = (format != null && !StringUtils.isBlank(format)) ? format : "General";

        // Explicit General format
        if (fmt.equalsIgnoreCase("General")) {
            return new FormatResult(formatGeneral(value), null);
        }

        // Handle NaN / infinity
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return new FormatResult("#NUM!", null);
        }

        // Repeated calls with the same code reuse the cached section list instead of parsing
        // again.
        List<FormatSection> sections = parseSections(fmt);
        if (sections.isEmpty()) {
            return new FormatResult(formatGeneral(value), null);
        }

        // select section
        FormatSection sec0;
        boolean implicitNeg = false;
        double absValue;

        // A single bracketed condition in any section switches selection from sign-based to
        // condition-based for the whole code.
        boolean hasCondition = false;
        for (FormatSection x : sections) {
            if (x.condition != null) {
                hasCondition = true;
                break;
            }
        }

        // Conditions are tried in section order and the first match wins. Otherwise the first
        // section without a condition is used, and if every section has a condition, the last one
        // is. For example, with "[>=100]0.0;[<0]0;#", 50 matches neither condition and is rendered
        // by "#", while -5 is rendered by "[<0]0".
        if (hasCondition) {
            FormatSection chosen = null;
            for (FormatSection x : sections) {
                if (x.condition == null) {
                    continue;
                }
                String op = (String) x.condition.first;
                double n = ((Number) x.condition.second).doubleValue();
                boolean matches = switch (op) {
                    case "<" -> value < n;
                    case "<=" -> value <= n;
                    case ">" -> value > n;
                    case ">=" -> value >= n;
                    case "=" -> value == n;
                    case "<>" -> value != n;
                    default -> false;
                };
                if (matches) {
                    chosen = x;
                    break;
                }
            }
            if (chosen == null) {
                for (FormatSection x : sections) {
                    if (x.condition == null) {
                        chosen = x;
                        break;
                    }
                }
                if (chosen == null) {
                    chosen = (FormatSection) CollectionUtils.last(sections);
                }
            }
            absValue = Math.abs(value);
            Pair condition = chosen.condition;
            // A negative value gets a '-' unless the chosen condition is "<" with a threshold at
            // or below zero, because that condition already implies the sign. "[<0]0" prints -5 as
            // "5", while "[<10]0" prints it as "-5".
            implicitNeg = value < 0 && !(
                    condition != null
                            && NumberUtil.sameText((String) condition.first, "<")
                            && ((Number) condition.second).doubleValue() <= 0.0);
            sec0 = chosen;
        } else {
            // Only the first three sections take part in sign selection; formatText reads the
            // fourth. Positive values use the first, negative the second and zero the third,
            // falling back to the first when that section is missing. A single section serves
            // every value, and "0;(0)" formats zero with its first section.
            List<FormatSection> ss = CollectionUtils.take(sections, 3);
            if (value > 0 || ss.size() == 1) {
                sec0 = ss.get(0);
            } else if (value < 0) {
                sec0 = ss.size() > 1 ? ss.get(1) : ss.get(0);
            } else {
                sec0 = ss.size() > 2 ? ss.get(2) : ss.get(0);
            }
            // Number tokens always render absValue, and the sign returns only through implicitNeg
            // at the end. So "0" on -5 gives "-5", while "0;(0)" gives "(5)" with no minus.
            if (value < 0) {
                absValue = -value;
                implicitNeg = sec0 == ss.get(0); // prepend '-' only when no dedicated negative section is used
            } else {
                absValue = value;
            }
        }

        boolean isDateSec = sec0.isDate;
        Integer color = sec0.color;
        List<FormatToken> tokens = sec0.tokens;

        final FormatToken TEXT_PH = TextPlaceholderToken.INSTANCE;

        // ---- date/time section ----
        if (isDateSec) {
            LocalDateTime dt;
            // Negative serials and those above 2958466 render as eight '#' characters instead of a
            // date.
            if (Double.isNaN(value) || value < 0 || value > 2958466.0) {
                dt = null;
            } else {
                // The integer part counts days from the base date and the fraction is the time of
                // day, converted to rounded milliseconds. For example, 1.5 in the 1900 system is
                // 1899-12-31 plus one day, at 43200000 ms, giving 1900-01-01 12:00.
                long days = (long) Math.floor(value);
                double frac = value - days;
                long ms = RoundUtils.roundToLong(frac * 86400000);
                LocalDateTime base = (date1904
                        ? LocalDateTime.of(1904, 1, 1, 0, 0) // serial 0 == 1904-01-01 (treated as 00:00)
                        : (days < 60
                        ? LocalDateTime.of(1899, 12, 31, 0, 0) // calendar quirk: serial 59 == Feb 28 1900
                        : LocalDateTime.of(1899, 12, 30, 0, 0)));

                base = base.plusDays(days);

                // A fraction just under 1 can round to a full day of milliseconds. That day is
                // carried into the date, giving 00:00 of the next day instead of an out-of-range
                // time.
                if (ms >= 86400000L) {
                    base = base.plusDays(1);
                    ms -= 86400000L;
                }

                dt = base.plusNanos(ms * 1_000_000L);
            }
            if (dt == null) {
                return new FormatResult(NumberUtil.repeat("#", 8), color);
            }

            StringBuilder out = new StringBuilder();
            int i = 0;
            // i is incremented before the token is handled, so inside the loop the current token
            // sits at index i - 1. The minute/month look-around below relies on this offset.
            for (FormatToken tok : tokens) {
                i++;
                // In a date section only literals and date tokens produce text; number tokens and
                // '@' are skipped.
                if (tok instanceof LiteralToken sl) {
                    out.append(sl.text);
                } else if (UiHelpersKt.safeEquals(tok, TEXT_PH) || tok instanceof NumberToken) {
                    // ignore
                } else if (tok instanceof DateToken dep) {
                    String p = dep.pattern;
                    // Elapsed tokens use the whole serial, not the clock time, so they can exceed
                    // 23 hours or 59 minutes: 1.5 with "[h]" gives 36. The 1e-9 nudge stops
                    // products that land just below an integer from flooring one unit low, and
                    // seconds round to the nearest unit instead. The pad width is the letter
                    // count, p.length() - 2.
                    if (p.equals("[h]") || p.equals("[hh]")) {
                        double total = value * 24.0;
                        out.append(StringUtils.padStart(String.valueOf((long) Math.floor(total + 1e-9)), p.length() - 2, '0'));
                    } else if (p.equals("[m]") || p.equals("[mm]")) {
                        double total = value * 1440.0;
                        out.append(StringUtils.padStart(String.valueOf((long) Math.floor(total + 1e-9)), p.length() - 2, '0'));
                    } else if (p.equals("[s]") || p.equals("[ss]")) {
                        double total = value * 86400.0;
                        out.append(StringUtils.padStart(String.valueOf((long) Math.floor(total + 0.5)), p.length() - 2, '0'));
                    } else if (p.startsWith(".")) {
                        // The fractional-second token takes the nanoseconds of the rounded time
                        // and truncates them to as many digits as there are zeros. So 0.25 s gives
                        // ".2" with ".0" and ".25" with ".00".
                        double frac = dt.getNano() / 1E9;
                        int len = p.length() - 1;
                        out.append(".").append(String.format(Locale.US, "%0" + len + "d", (long) (frac * Math.pow(10, len))));
                    } else if (p.startsWith("y") || p.startsWith("e")) {
                        out.append(p.length() <= 2
                                ? StringUtils.padStart(String.valueOf(dt.getYear() % 100), 2, '0')
                                : String.valueOf(dt.getYear()));
                    } else if (p.startsWith("m")) {
                        if (p.length() <= 2) {
                            // minutes if the nearest earlier date token is an hour, or, with none before,
                            // if the nearest later date token is a second
                            boolean isMinutes = false;
                            boolean foundPrevious = false;
                            // The backward scan starts at i - 2, the token just before this one,
                            // and the forward scan starts at i, the one just after. Literals are
                            // skipped, and only the nearest date token decides. In "h:mm" the
                            // earlier "h" makes "mm" minutes, in "mm:ss" the later "ss" does, and
                            // in "m/d/yyyy" the later "d" keeps "m" a month. "[h]:mm" also counts
                            // through the "[h" prefix.
                            for (int j = i - 2; j >= 0; j--) {
                                FormatToken t2 = tokens.get(j);
                                if (t2 instanceof DateToken dd) {
                                    isMinutes = dd.pattern.startsWith("h") || dd.pattern.startsWith("[h");
                                    foundPrevious = true;
                                    break;
                                }
                            }
                            if (!foundPrevious) {
                                int m = tokens.size();
                                for (int j = i; j < m; j++) {
                                    FormatToken t2 = tokens.get(j);
                                    if (t2 instanceof DateToken dd) {
                                        isMinutes = dd.pattern.startsWith("s") || dd.pattern.startsWith("[s");
                                        break;
                                    }
                                }
                            }
                            if (isMinutes) {
                                out.append(p.length() == 2
                                        ? twoDigits(dt.getMinute())
                                        : String.valueOf(dt.getMinute()));
                                continue;
                            }
                        }
                        // Months: "m" gives the number, "mm" the zero-padded number, "mmm" the
                        // three-letter name, "mmmmm" the first letter, and any other length the
                        // full name. In March, "mmm" gives "Mar" and "mmmmm" gives "M".
                        switch (p.length()) {
                            case 5 -> out.append(StringUtils.truncate(MONTH_NAMES[dt.getMonthValue() - 1], 1));
                            case 3 -> out.append(StringUtils.truncate(MONTH_NAMES[dt.getMonthValue() - 1], 3));
                            case 2 -> out.append(twoDigits(dt.getMonthValue()));
                            case 1 -> out.append(dt.getMonthValue());
                            default -> out.append(MONTH_NAMES[dt.getMonthValue() - 1]);
                        }
                    } else if (p.startsWith("d")) {
                        // "d" and "dd" give the day of the month, "ddd" the three-letter weekday,
                        // and four or more letters the full weekday. DAY_NAMES is indexed by the
                        // ISO day of week minus one, so Monday is at index 0.
                        switch (p.length()) {
                            case 3 -> out.append(StringUtils.truncate(DAY_NAMES[dt.getDayOfWeek().getValue() - 1], 3));
                            case 2 -> out.append(twoDigits(dt.getDayOfMonth()));
                            case 1 -> out.append(dt.getDayOfMonth());
                            default -> out.append(DAY_NAMES[dt.getDayOfWeek().getValue() - 1]);
                        }
                    } else if (p.startsWith("h")) {
                        // When the section contains AM/PM or A/P, hours map onto a 12-hour clock
                        // with 0 and 12 both shown as 12. For example, 13:05 gives "1" with "h"
                        // and "01" with "hh".
                        int h = dt.getHour();
                        if (sec0.hasAmPm) {
                            h = h % 12;
                            if (h == 0) {
                                h = 12;
                            }
                        }
                        out.append(p.length() >= 2 ? twoDigits(h) : String.valueOf(h));
                    } else if (p.startsWith("s")) {
                        FormatToken next = (FormatToken) CollectionUtils.getOrNull(i, tokens);
                        if (next instanceof DateToken dn) {
                            dn.pattern.startsWith(".");
                        }
                        int s = dt.getSecond();
                        out.append(p.length() >= 2 ? twoDigits(s) : String.valueOf(s));
                    } else if (p.equals("AM/PM")) {
                        // The marker is chosen from the 24-hour value of dt, independently of the
                        // 12-hour conversion applied to "h" tokens.
                        out.append(dt.getHour() < 12 ? "AM" : "PM");
                    } else if (p.equals("A/P")) {
                        out.append(dt.getHour() < 12 ? "A" : "P");
                    }
                } else {
                    Errors.unexpected();
                    return null;
                }
            }
            return new FormatResult(out.toString(), color);
        }

        // ---- number / text section ----
        StringBuilder out = new StringBuilder();
        // Literals are copied and each NumberToken is replaced by its formatted digits. Date
        // tokens and '@' contribute nothing here.
        for (FormatToken tok : tokens) {
            if (tok instanceof LiteralToken sl) {
                String s = sl.text;
                // The "\0GEN" marker left by a "General" keyword inside a code renders the
                // magnitude with General rules, so "\"Total \"General" on 12.5 gives "Total 12.5".
                if (s.equals("\0GEN")) {
                    s = formatGeneral(absValue);
                }
                out.append(s);
            } else if (tok instanceof NumberToken nt) {
                NumberPattern p = nt.spec;

                // Each '%' multiplies by 100 and each scaling comma divides by 1000. "0.0%" on
                // 0.256 gives 25.6, printed as "25.6%" by the literal '%'. "#,##0," on 1234567
                // gives 1234.567, printed as "1,235".
                double v = Math.pow(100.0, p.percentCount) * absValue / Math.pow(1000.0, p.thousandsScale);

                String numStr;
                if (p.isFraction) {
                    // fraction
                    long whole = p.maxInt > 0 ? (long) Math.floor(v) : 0L;
                    double frac = v - whole;
                    long bestN;
                    long bestD;
                    // With a fixed denominator the numerator is simply rounded, so "# ?/8" on 0.3
                    // gives 2.4, rounded to 2, and prints "2/8".
                    if (p.fractionDenominator != null) {
                        bestD = p.fractionDenominator.intValue();
                        bestN = RoundUtils.roundToLong(frac * bestD);
                    } else {
                        // The search tries every denominator up to 10^digits - 1, capped at 9999,
                        // and keeps the closest one. A candidate must be better by more than
                        // 1e-12, so the smallest denominator wins ties. For 0.75 with one digit, d
                        // = 3 gives error 0.083 and d = 4 gives 0, so the result is 3/4.
                        long maxD = (long) Math.pow(10, p.fractionDenomDigits) - 1;
                        if (maxD > 9999) {
                            maxD = 9999;
                        }
                        double bestErr = Double.MAX_VALUE;
                        bestN = 0L;
                        bestD = 1L;
                        for (long d = 1; d <= maxD; d++) {
                            long nCand = RoundUtils.roundToLong(frac * d);
                            double err = Math.abs(frac - nCand / (double) d);
                            if (err < bestErr - 1e-12) {
                                bestErr = err;
                                bestN = nCand;
                                bestD = d;
                            }
                        }
                    }
                    long w = whole;
                    long nn = bestN;
                    long dd = bestD;
                    // A numerator that rounds up to the denominator carries into the whole part.
                    // For example, 0.97 with "# ?/?" picks 1/1 and prints "1".
                    if (nn == dd) {
                        w += 1;
                        nn = 0;
                    }
                    // A zero numerator with a whole part prints only the whole number, and a
                    // nonzero whole part gives a mixed number such as "1 3/4" for 1.75. Everything
                    // else prints as (w*d + n)/d: "?/?" on 1.75 gives "7/4", "# ?/?" on 0.75 gives
                    // "3/4", and "?/?" on 0 gives "0/1".
                    if (nn == 0 && p.maxInt > 0) {
                        numStr = String.valueOf(w);
                    } else if (p.maxInt > 0 && w != 0) {
                        numStr = w + " " + nn + "/" + dd;
                    } else {
                        numStr = (w * dd + nn) + "/" + dd;
                    }
                } else if (p.scientific) {
                    double vv = v;
                    String man;
                    String expStr;
                    // Zero has no logarithm, so the mantissa and exponent are built directly, and
                    // the exponent here is always preceded by '+'.
                    if (vv == 0.0) {
                        man = "0";
                        if (p.maxFrac > 0) {
                            man += "." + NumberUtil.repeat("0", p.maxFrac);
                        }
                        expStr = "+" + NumberUtil.repeat("0", p.minExpDigits);
                    } else {
                        // With more than one integer placeholder, the exponent is floored to a
                        // multiple of that count, which allows up to that many integer digits.
                        // "##0.0E+0" on 12345 gives k = 3 and "12.3E+3". floorDiv also handles
                        // negative exponents: 0.00123 keeps k = -3 and gives "1.2E-3".
                        int minIntD = p.maxInt > 0 ? p.maxInt : 1;
                        int k = (int) Math.floor(Math.log10(Math.abs(vv)));
                        if (minIntD > 1) {
                            k = Math.floorDiv(k, minIntD) * minIntD;
                        }
                        double mant = vv / Math.pow(10.0, k);
                        double m2 = new BigDecimal(mant).setScale(p.maxFrac, RoundingMode.HALF_UP).doubleValue();
                        // Rounding the mantissa can reach the next power of ten, so it is divided
                        // by 10 and the exponent is raised. "0.0E+00" on 9.96 rounds to 10.0 and
                        // becomes "1.0E+01".
                        if (Math.abs(m2) >= Math.pow(10.0, minIntD)) {
                            m2 = m2 / 10.0;
                            k++;
                        }
                        man = formatFixed(m2, p.maxFrac, p.minFrac, p.fracPad, p.minInt > 0 ? p.minInt : 1, false, 0, 1);
                        String expStr0 = StringUtils.padStart(String.valueOf(Math.abs(k)), p.minExpDigits, '0');
                        // A negative exponent always shows '-', and '+' appears only when the
                        // pattern used "E+". For example, "0.00E+00" on 0.00123 gives "1.23E-03",
                        // while "0.00E-00" on 1230 gives "1.23E03".
                        expStr = (k >= 0 ? (p.expShowPlus ? "+" : "") : "-") + expStr0;
                    }
                    numStr = man + "E" + expStr;
                } else {
                    // The plain fixed-point case passes the pattern's maxInt as wholeDigits.
                    numStr = formatFixed(v, p.maxFrac, p.minFrac, p.fracPad, p.minInt, p.grouping, p.leftPad, p.maxInt);
                }

                out.append(numStr);
            } else if (UiHelpersKt.safeEquals(tok, TEXT_PH) || tok instanceof DateToken) {
                // ignore
            } else {
                Errors.unexpected();
                return null;
            }
        }

        // The minus is added only when implicitNeg is set and the output contains a digit 1-9
        // anywhere, literal text included. A value that rounds to zero therefore prints "0", not
        // "-0": "0" on -0.2 gives "0".
        String result = out.toString();
        boolean hasNonZeroDigit = false;
        if (implicitNeg) {
            for (int ii2 = 0; ii2 < result.length(); ii2++) {
                char c2 = result.charAt(ii2);
                if (c2 >= '1' && c2 <= '9') {
                    hasNonZeroDigit = true;
                    break;
                }
            }
        }
        if (hasNonZeroDigit) {
            result = "-" + result;
        }
        return new FormatResult(result, color);
    }

    public static String formatText(String valueText, String fmt) {
        // Uses the fourth section, or else the first section containing '@'; literal text is kept and
        // '@' inserts the input. Without such a section the input is returned unchanged.
        if (fmt == null) {
            return valueText;
        }
        List<FormatSection> sections = parseSections(fmt);
        FormatSection sec = (FormatSection) CollectionUtils.getOrNull(3, sections);
        if (sec == null) {
            for (FormatSection s : sections) {
                List<FormatToken> sectionTokens = s.tokens;
                boolean hasPlaceholder = false;
                for (FormatToken t : sectionTokens) {
                    if (t instanceof TextPlaceholderToken) {
                        hasPlaceholder = true;
                        break;
                    }
                }
                if (hasPlaceholder) {
                    sec = s;
                    break;
                }
            }
        }
        if (sec == null) {
            return valueText;
        }

        StringBuilder out = new StringBuilder();
        List<FormatToken> tokens = sec.tokens;
        // Only literals and '@' produce output here; number and date tokens in the chosen section
        // are ignored.
        for (FormatToken tok : tokens) {
            if (tok instanceof LiteralToken sl) {
                out.append(sl.text);
            } else if (UiHelpersKt.safeEquals(tok, TextPlaceholderToken.INSTANCE)) {
                out.append(valueText);
            }
        }
        return out.toString();
    }

    /**
     * Renders a value the way the "General" format does. Zero gives "0", and NaN or infinity give
     * "#NUM!". Magnitudes of at least 1e11 or below 1e-9 use scientific notation, and everything
     * else uses fixed-point with a ten-character digit budget.
     */
    public static String formatGeneral(double value) {
        if (value == 0.0) {
            return "0";
        }
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "#NUM!";
        }

        double absval = Math.abs(value);
        if (absval >= 1e11 || absval < 1e-9) {
            // Scientific
            // Excel shows e.g. "1E-05", "1.2E+11"
            String s = String.format(Locale.US, "%.5E", value);
            // The five-decimal mantissa loses its trailing zeros and then a bare '.', and the
            // exponent is re-padded to at least two digits. So 123456789012 gives "1.23457E+11",
            // and 1e-10 gives "1E-10".
            String mant = StringUtils.trimEnd(StringUtils.beforeChar(s, 'E', s), '0');
            mant = StringUtils.trimEnd(mant, '.');
            int ex = Integer.parseInt(StringUtils.afterChar(s, 'E', s));
            return mant + "E" + (ex < 0 ? "-" : "+") + StringUtils.padStart(String.valueOf(Math.abs(ex)), 2, '0');
        } else {
            // Fixed, limited total significant digits (Excel ~10)
            int intDigits = absval < 1 ? 1 : (int) Math.floor(Math.log10(absval)) + 1;
            // The fraction digits fill a budget of ten characters, minus the integer digits and
            // one more for a minus sign, clamped to 0..10. So 1/3 gives "0.333333333" (9 places),
            // -1/3 gives "-0.33333333" (8 places), and 12345.678 keeps up to 5 places.
            int maxFracDigits = RangeUtils.coerceIn(10 - intDigits - (value < 0 ? 1 : 0), 0, 10);
            BigDecimal bd = new BigDecimal(value).setScale(maxFracDigits, RoundingMode.HALF_UP);
            // A result that rounds to zero is replaced by a zero of scale 0, so toPlainString
            // prints "0" instead of a run of zeros, and "-0" is also mapped to "0". For example,
            // -4e-9 rounded to 8 places prints "0".
            String s = (bd.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : bd.stripTrailingZeros()).toPlainString();
            return UiHelpersKt.safeEquals(s, "-0") ? "0" : s;
        }
    }

    /**
     * Emits the pending literal text as one token and clears the buffer. The parser calls it
     * before adding any non-literal token, so literal runs keep their place between number and
     * date tokens.
     */
    public static final void flushLiteral(StringBuilder buf, ArrayList<FormatToken> out) {
        if (buf.length() > 0) {
            out.add(new LiteralToken(buf.toString()));
            buf.setLength(0);
        }
    }

    /**
     * Keys are lowercase and the parser looks them up with lowercased bracket text, so "[Red]" and
     * "[RED]" map to the same value.
     */
    public static final Map<String, Integer> COLOR_NAMES = PairMaps.toMap(
            new Pair("black", 0xFF000000),
            new Pair("white", 0xFFFFFFFF),
            new Pair("red", 0xFFFF0000),
            new Pair("green", 0xFF00A000),
            new Pair("blue", 0xFF0000FF),
            new Pair("yellow", 0xFFFFFF00),
            new Pair("magenta", 0xFFFF00FF),
            new Pair("cyan", 0xFF00FFFF)
    );

    /**
     * Keyed by the exact code string, with entries never removed. Every caller of parseSections
     * receives the same cached list instances, so the lists must not be modified.
     */
    public static final HashMap<String, List<FormatSection>> formatCache = new HashMap<>();

    /**
     * Returns one FormatSection per ';'-separated part of the code. Each section holds its tokens,
     * color, date flag, AM/PM flag and optional condition. There is always at least one section,
     * because the last part is added even when empty.
     */
    public static List<FormatSection> parseSections(String fmt) {
        List<FormatSection> cached = formatCache.get(fmt);
        if (cached == null) {
            List<StringBuilder> sections = new ArrayList<>();
            StringBuilder cur = new StringBuilder();
            boolean inQuote = false;
            // The first pass splits on ';' only outside quotes and not after a backslash. Quotes
            // and escapes are kept for the second pass, so "0;\"a;b\"" yields two sections. A
            // trailing ';' leaves an empty final section, so "0;" renders negatives as empty text.
            for (int i = 0; i < fmt.length(); i++) {
                char c = fmt.charAt(i);
                if (c == '"') {
                    inQuote = !inQuote;
                    cur.append(c);
                } else if (inQuote) {
                    cur.append(c);
                } else if (c == '\\' && i + 1 < fmt.length()) {
                    cur.append(c).append(fmt.charAt(++i));
                } else if (c == ';') {
                    sections.add(cur);
                    cur = new StringBuilder();
                } else {
                    cur.append(c);
                }
            }
            sections.add(cur);

            List<FormatSection> out = new ArrayList<>(CollectionUtil.count(sections));
            for (StringBuilder secSb : sections) {
                String sec = secSb.toString();

                ArrayList<FormatToken> tokens = new ArrayList<>();
                StringBuilder lit = new StringBuilder();
                StringBuilder num = new StringBuilder();

                boolean isDate = false;
                boolean hasNumber = false;
                boolean hasAmPm_local = false;
                Integer color = null;
                Pair condition = null;

                // A lowercased copy lets the keyword checks below match at the same index
                // regardless of case.
                String low = sec.toLowerCase(Locale.ROOT);
                int i = 0;
                while (i < sec.length()) {
                    char ch = sec.charAt(i);
                    if (ch == '"') {
                        // Quoted literal
                        int j = StringUtils.indexOfChar(sec, '"', i + 1, 4);
                        // An unterminated quote runs to the end of the section; the quote marks
                        // themselves are never emitted.
                        if (j < 0) {
                            j = sec.length();
                        }
                        lit.append(sec, i + 1, j);
                        i = j + 1;
                        continue;
                    }
                    if (ch == '\\' && i + 1 < sec.length()) {
                        lit.append(sec.charAt(i + 1));
                        i += 2;
                        continue;
                    }
                    // "_x" reserves the width of x, approximated by one space, so "0_)" on 5 gives
                    // "5 ".
                    if (ch == '_' && i + 1 < sec.length()) {
                        lit.append(' ');
                        i += 2;
                        continue;
                    }
                    // A "*x" fill is dropped entirely, and both of its characters are consumed.
                    if (ch == '*' && i + 1 < sec.length()) {
                        i += 2;
                        continue;
                    }

                    if (ch == '@') {
                        flushLiteral(lit, tokens);
                        tokens.add(TextPlaceholderToken.INSTANCE);
                        i += 1;
                        continue;
                    }

                    if (ch == '[') {
                        // An unclosed bracket runs to the end of the section. Bracket contents
                        // other than those handled below add nothing.
                        int j = StringUtils.indexOfChar(sec, ']', i, 4);
                        if (j < 0) {
                            j = sec.length();
                        }
                        String inside = sec.substring(i + 1, j);
                        String in = inside.toLowerCase(Locale.ROOT);

                        if (COLOR_NAMES.containsKey(in)) {
                            // color
                            color = COLOR_NAMES.get(in);
                        } else if (in.startsWith("color")) {
                            // numbered color: no color
                            color = null;
                        } else if (in.startsWith("$")) {
                            // currency: keep the symbol before '-'
                            String currency = inside.substring(1);
                            // The text after '$' up to the first '-' becomes literal text, so
                            // "[$USD]" and "[$USD-xyz]" both add "USD".
                            lit.append(StringUtils.beforeChar(currency, '-', currency));
                        } else if (in.startsWith(">") || in.startsWith("<") || in.startsWith("=")) {
                            // condition
                            Pattern p = Pattern.compile("^(>=|<=|<>|>|<|=)");
                            Matcher m = p.matcher(in);
                            MatchHolder match = ByteUtils.findMatch(m, 0, in);
                            String op = match != null ? match.matcher.group() : null;
                            Double num0 = op != null ? NumberParser.parseDoubleOrNull(StringUtils.removePrefix(in, op)) : null;
                            if (op != null && num0 != null) {
                                condition = new Pair(op, num0);
                            }
                        } else if (in.equals("h") || in.equals("hh") || in.equals("m") || in.equals("mm") || in.equals("s") || in.equals("ss")) {
                            // Elapsed time → treat as date token
                            flushLiteral(lit, tokens);
                            tokens.add(new DateToken("[" + in + "]"));
                            isDate = true;
                        }

                        i = j + 1;
                        continue;
                    }

                    // "general" is recognized anywhere outside quotes and brackets, in any case,
                    // and becomes the "\0GEN" marker that formatValue replaces.
                    if (low.startsWith("general", i)) {
                        flushLiteral(lit, tokens);
                        tokens.add(new LiteralToken("\0GEN"));
                        i += "general".length();
                        continue;
                    }
                    // AM/PM is tested before date letters so its 'm' is never read as a month or
                    // minute token.
                    if (low.startsWith("am/pm", i)) {
                        flushLiteral(lit, tokens);
                        tokens.add(new DateToken("AM/PM"));
                        i += 5;
                        isDate = true;
                        hasAmPm_local = true;
                        continue;
                    }
                    if (low.startsWith("a/p", i)) {
                        flushLiteral(lit, tokens);
                        tokens.add(new DateToken("A/P"));
                        i += 3;
                        isDate = true;
                        hasAmPm_local = true;
                        continue;
                    }

                    // A run of one repeated date letter becomes one lowercased token, so "YYYY"
                    // becomes "yyyy" and "mmm" stays a single token. 'e' counts as a year letter
                    // only after the section is already known to be a date.
                    if (StringUtils.containsChar("ymdhs", Character.toLowerCase(ch)) || (Character.toLowerCase(ch) == 'e' && isDate)) {
                        char t = Character.toLowerCase(ch);
                        int j = i;
                        while (j < sec.length() && Character.toLowerCase(sec.charAt(j)) == t) {
                            j++;
                        }
                        flushLiteral(lit, tokens);
                        tokens.add(new DateToken(Objects.requireNonNull(sec.substring(i, j).toLowerCase(Locale.ROOT))));
                        i = j;
                        isDate = true;
                        continue;
                    }

                    // Seconds fraction inside date: .0, .00, ...
                    if (ch == '0' && isDate) {
                        // If the previous token is a literal ending with '.' or the pending literal ends with '.', capture zeros
                        FormatToken prev = (FormatToken) CollectionUtils.lastOrNull(tokens);
                        // For "mm:ss.0" the '.' is still in the pending literal; it is removed,
                        // and ".0" becomes one date token rendered as fractional seconds.
                        if ((prev instanceof LiteralToken lt1 && lt1.text.endsWith(".")) || StringUtils.endsWithSb(lit, ".")) {
                            int j = i;
                            while (j < sec.length() && sec.charAt(j) == '0') {
                                j++;
                            }
                            // remove trailing literal '.' if we created zeros token
                            if (StringUtils.endsWithSb(lit, ".")) {
                                lit.setLength(lit.length() - 1);
                            }
                            // flush any other literal
                            flushLiteral(lit, tokens);
                            tokens.add(new DateToken("." + NumberUtil.repeat("0", j - i)));
                            i = j;
                            continue;
                        }
                    }

                    // The first number character of a section inserts the single "\0NUM" marker.
                    // Later number characters, even after literal text, extend the same pattern,
                    // which is rendered where the first one stood. Digits count only once a '/' is
                    // in the pattern, for a fixed denominator. "E" counts only when followed by
                    // '+' or '-'. In a date section they are literal text, as the separators of
                    // "m/d/yyyy" or "mm:ss.0".
                    if (!isDate && StringUtils.containsChar("0#?,.%/", ch)
                            || (Character.toLowerCase(ch) == 'e' && i + 1 < sec.length()
                            && StringUtils.containsChar("+-", sec.charAt(i + 1)))
                            || (Character.isDigit(ch) && num.length() > 0 && StringUtils.containsChar(num, '/'))) {
                        if (!hasNumber) {
                            flushLiteral(lit, tokens);
                            tokens.add(new LiteralToken("\0NUM"));
                            hasNumber = true;
                        }

                        // The exponent part is stored as 'E', the sign, and any following 0/#/?
                        // digits, so "0.00E+00" appends "E+00".
                        if (Character.toLowerCase(ch) == 'e') {
                            num.append('E');
                            num.append(sec.charAt(i + 1));
                            i += 2;
                            while (i < sec.length() && StringUtils.containsChar("0#?", sec.charAt(i))) {
                                char ee = sec.charAt(i);
                                num.append(ee);
                                i++;
                            }
                            continue;
                        }

                        // '%' goes into both buffers: the pattern counts it for scaling, and the
                        // literal prints the sign after the number marker, so "0%" renders the
                        // digits followed by "%".
                        if (ch == '%') {
                            num.append('%');
                            lit.append('%');
                            i += 1;
                            continue;
                        }
                        num.append(ch);
                        i += 1;
                        continue;
                    }

                    if (ch == ' ') {
                        // Space between the whole part and the fraction, e.g. "# ?/?", stays in the number pattern
                        if (hasNumber && num.length() > 0) {
                            int j = i + 1;
                            // The space is kept in the pattern only when a digit placeholder
                            // follows, no '/' has been seen yet, and a '/' appears later.
                            // Otherwise it becomes literal, as in "0 \"kg\"".
                            if (j < sec.length() && StringUtils.containsChar("#0?", sec.charAt(j)) && !StringUtils.containsChar(num, '/')
                                    && StringUtils.indexOfChar(sec, '/', i, 4) > 0) {
                                num.append(' ');
                                i += 1;
                                continue;
                            }
                        }
                    }

                    lit.append(ch);
                    i++;
                }

                // Any literal text after the last token is flushed so it is not lost.
                flushLiteral(lit, tokens);

                FormatSection secFmt;
                // Number characters seen before the first date letter left a marker, which is
                // dropped here because date sections render no number.
                if (isDate) {
                    // Filter out any number markers in date sections.
                    ArrayList<FormatToken> filtered = new ArrayList<>();
                    for (FormatToken t : tokens) {
                        if (t instanceof LiteralToken lt2 && lt2.text.equals("\0NUM")) {
                            continue;
                        }
                        filtered.add(t);
                    }
                    secFmt = new FormatSection(filtered, color, true, hasAmPm_local, condition);
                } else {
                    // Build NumberPattern for number formatting
                    String pat = num.toString();

                    // The '%' signs are counted and then stripped, so the pattern parsing below
                    // only sees placeholders and separators.
                    int percents = 0;
                    for (int ii = 0; ii < pat.length(); ii++) {
                        if (pat.charAt(ii) == '%') {
                            percents++;
                        }
                    }
                    pat = NumberUtil.replaceAll(pat, "%", "");

                    NumberPattern spec;
                    if (StringUtils.containsChar(pat, '/')) {
                        // The text before the first space is the whole-number part; with no space
                        // it is "", so "# ?/?" allows a whole part and "?/?" does not.
                        String beforeSlash0 = StringUtils.beforeChar(pat, ' ', "");
                        String denomPart0 = StringUtils.afterChar(pat, '/', pat);
                        String denomDigits = denomPart0;
                        for (int j = 0; j < denomPart0.length(); j++) {
                            if (!Character.isDigit(denomPart0.charAt(j))) {
                                denomDigits = denomPart0.substring(0, j);
                                break;
                            }
                        }
                        // A fixed denominator is used only when everything after '/' is digits:
                        // "?/16" gives 16, while "?/?" leaves it null and triggers the search.
                        Integer denomFixed = NumberUtil.parseIntOrNull(denomDigits, 10);
                        if (denomFixed != null) {
                            boolean allDigits = true;
                            for (int j = 0; j < denomPart0.length(); j++) {
                                if (!Character.isDigit(denomPart0.charAt(j))) {
                                    allDigits = false;
                                    break;
                                }
                            }
                            if (!allDigits) {
                                denomFixed = null;
                            }
                        }
                        boolean wholeEnabled = beforeSlash0.length() > 0;
                        // Counts the denominator placeholders, at least 1: "??/??" gives 2, so the
                        // search runs up to 99.
                        int denomLen = 0;
                        for (int ii = 0; ii < denomPart0.length(); ii++) {
                            if (StringUtils.containsChar("0#?", denomPart0.charAt(ii))) {
                                denomLen++;
                            }
                        }
                        if (denomLen < 1) {
                            denomLen = 1;
                        }

                        spec = new NumberPattern(
                                0,  // minInt
                                wholeEnabled ? 1 : 0,  // maxInt
                                false,  // grouping
                                0,  // maxFrac
                                0,  // minFrac
                                0,  // fracPad
                                percents,  // percentCount
                                0,  // thousandsScale
                                false,  // scientific
                                0,  // minExpDigits
                                false,  // expShowPlus
                                true,  // isFraction
                                denomLen,  // fractionDenomDigits
                                denomFixed,  // fractionDenominator
                                0  // leftPad
                        );
                    } else {
                        // The pattern is split into a mantissa before 'E' and an exponent part
                        // after it, then the mantissa into integer and fraction parts at '.'.
                        int ePos = StringUtils.indexOfChar(pat, 'E', 0, 6);
                        String mant = ePos >= 0 ? pat.substring(0, ePos) : pat;
                        String ex = ePos >= 0 ? pat.substring(ePos + 1) : "";

                        int dot = StringUtils.indexOfChar(mant, '.', 0, 6);
                        String intPart = dot >= 0 ? mant.substring(0, dot) : mant;
                        String fracPart = dot >= 0 ? mant.substring(dot + 1) : "";

                        // Trailing commas scale the value down by thousands
                        int gInc = 0;
                        // Trailing integer commas are counted as scaling only when the pattern has
                        // no '.'. With a point, scaling commas sit at the end of the fraction part
                        // instead. So "0,," divides by 1000000, and "#,##0.00," divides by 1000.
                        while (intPart.endsWith(",") && dot < 0) {
                            gInc++;
                            intPart = StringUtils.dropLast(intPart, 1);
                        }
                        // Commas after decimal point (e.g., #,##0.00,)
                        while (fracPart.endsWith(",")) {
                            gInc++;
                            fracPart = StringUtils.dropLast(fracPart, 1);
                        }

                        // Any remaining comma in the integer part turns on grouping by threes; its
                        // position does not matter.
                        boolean grouping = StringUtils.containsChar(intPart, ',');

                        // '0' counts toward the minimum digits and 0/#/? toward the maximum, so
                        // "#,##0.0#" gives minInt 1, maxInt 4, maxFrac 2 and minFrac 1.
                        int minInt = 0;
                        for (int ii = 0; ii < intPart.length(); ii++) {
                            if (intPart.charAt(ii) == '0') {
                                minInt++;
                            }
                        }
                        int maxInt = 0;
                        for (int ii = 0; ii < intPart.length(); ii++) {
                            if (StringUtils.containsChar("0#?", intPart.charAt(ii))) {
                                maxInt++;
                            }
                        }
                        int maxFrac = 0;
                        for (int ii = 0; ii < fracPart.length(); ii++) {
                            if (StringUtils.containsChar("0#?", fracPart.charAt(ii))) {
                                maxFrac++;
                            }
                        }
                        int minFrac = 0;
                        for (int ii = 0; ii < fracPart.length(); ii++) {
                            if (fracPart.charAt(ii) == '0') {
                                minFrac++;
                            }
                        }
                        int fracPad = 0;
                        for (int ii = 0; ii < fracPart.length(); ii++) {
                            if (fracPart.charAt(ii) == '?') {
                                fracPad++;
                            }
                        }

                        boolean scientificLocal = ePos >= 0;
                        String edigs = StringUtils.dropFirst(ex, 1);
                        int minExpDigits = 0;
                        for (int ii = 0; ii < edigs.length(); ii++) {
                            if (StringUtils.containsChar("0#?", edigs.charAt(ii))) {
                                minExpDigits++;
                            }
                        }
                        // At least one exponent digit is always printed, even for a pattern such
                        // as "0E+".
                        if (minExpDigits < 1) {
                            minExpDigits = 1;
                        }
                        boolean expShowPlus = ex.startsWith("+");

                        // leftPad: count of '?' in the integer part
                        int padCountInt = 0;
                        for (int ii = 0; ii < intPart.length(); ii++) {
                            if (intPart.charAt(ii) == '?') {
                                padCountInt++;
                            }
                        }

                        spec = new NumberPattern(
                                minInt,  // minInt
                                maxInt,  // maxInt
                                grouping,  // grouping
                                maxFrac,  // maxFrac
                                minFrac,  // minFrac
                                fracPad,  // fracPad
                                percents,  // percentCount
                                gInc,  // thousandsScale
                                scientificLocal,  // scientific
                                minExpDigits,  // minExpDigits
                                expShowPlus,  // expShowPlus
                                false,  // isFraction
                                0,  // fractionDenomDigits
                                null,  // fractionDenominator
                                padCountInt  // leftPad
                        );
                    }

                    // inject number token at marker
                    ArrayList<FormatToken> toks = new ArrayList<>(CollectionUtil.count(tokens));
                    // The single "\0NUM" marker is replaced by a NumberToken carrying spec. A
                    // section without number characters, such as "\"-\"", has no marker and
                    // renders only its literals.
                    for (FormatToken t : tokens) {
                        if (t instanceof LiteralToken lt3 && lt3.text.equals("\0NUM")) {
                            t = new NumberToken(spec);
                        }
                        toks.add(t);
                    }

                    secFmt = new FormatSection(toks, color, false, false, condition);
                }
                out.add(secFmt);
            }
            // The parsed sections are stored under the original code string, so later calls return
            // this same list.
            formatCache.put(fmt, out);
            cached = out;
        }
        return cached;
    }

    // ---- Excel day/month names ----
    public static final String[] MONTH_NAMES = {
            "January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December"
    };

    /**
     * Ordered Monday first to match the ISO day-of-week numbering used for indexing; MONTH_NAMES
     * is indexed by the month number minus one.
     */
    public static final String[] DAY_NAMES = {
            "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"
    };

    /**
     * Pads 0-9 with a leading zero and leaves other values, including negatives, unchanged.
     */
    public static String twoDigits(int v) {
        return v >= 0 && v < 10 ? "0" + v : String.valueOf(v);
    }

    /**
     * Maps built-in format ids to their format codes. Ids missing from the table yield null from
     * get().
     */
    public static final Map<Integer, String> builtinFormats = PairMaps.toMap(
            new Pair(0, "General"),
            new Pair(1, "0"),
            new Pair(2, "0.00"),
            new Pair(3, "#,##0"),
            new Pair(4, "#,##0.00"),
            new Pair(5, "$#,##0_);($#,##0)"),
            new Pair(6, "$#,##0_);[Red]($#,##0)"),
            new Pair(7, "$#,##0.00_);($#,##0.00)"),
            new Pair(8, "$#,##0.00_);[Red]($#,##0.00)"),
            new Pair(9, "0%"),
            new Pair(10, "0.00%"),
            new Pair(11, "0.00E+00"),
            new Pair(12, "# ?/?"),
            new Pair(13, "# ??/??"),
            new Pair(14, "m/d/yyyy"),
            new Pair(15, "d-mmm-yy"),
            new Pair(16, "d-mmm"),
            new Pair(17, "mmm-yy"),
            new Pair(18, "h:mm AM/PM"),
            new Pair(19, "h:mm:ss AM/PM"),
            new Pair(20, "h:mm"),
            new Pair(21, "h:mm:ss"),
            new Pair(22, "m/d/yyyy h:mm"),
            new Pair(37, "#,##0 ;(#,##0)"),
            new Pair(38, "#,##0 ;[Red](#,##0)"),
            new Pair(39, "#,##0.00;(#,##0.00)"),
            new Pair(40, "#,##0.00;[Red](#,##0.00)"),
            new Pair(41, "_(* #,##0_);_(* \\(#,##0\\);_(* \"-\"_);_(@_)"),
            new Pair(42, "_(\"$\"* #,##0_);_(\"$\"* \\(#,##0\\);_(\"$\"* \"-\"_);_(@_)"),
            new Pair(43, "_(* #,##0.00_);_(* \\(#,##0.00\\);_(* \"-\"??_);_(@_)"),
            new Pair(44, "_(\"$\"* #,##0.00_);_(\"$\"* \\(#,##0.00\\);_(\"$\"* \"-\"??_);_(@_)"),
            new Pair(45, "mm:ss"),
            new Pair(46, "[h]:mm:ss"),
            new Pair(47, "mm:ss.0"),
            new Pair(48, "##0.0E+0"),
            new Pair(49, "@"),
            new Pair(27, "yyyy/m/d"),
            new Pair(30, "m/d/yy"),
            new Pair(36, "yyyy/m/d"),
            new Pair(50, "yyyy/m/d"),
            new Pair(57, "yyyy/m/d"),
            new Pair(58, "m/d")
    );
}
