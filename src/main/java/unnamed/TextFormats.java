/*
 * Builds display strings for document metadata: grouped decimals, page dimensions with a standard
 * paper name, and timestamps in 12-hour form. formatPageSize calls formatDecimal, which uses
 * formatGrouped for the whole part, so a change to grouping shows up in every size string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Triple;
import kotlin.math.MathKt;

public abstract class TextFormats {
    public static final List MONTH_NAMES = ListBuilders.listOf(new String[]{
            "January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December"});

    /**
     * Rounds the magnitude to the given number of decimals as a scaled long, then splits it into
     * whole and fractional parts. For -1234.567 with 2 decimals, v is 100 and scaled is 123457, so
     * the whole part 1234 becomes 1,234 and the fraction is 57, giving -1,234.57.
     */
    public static final String formatDecimal(double value, int decimals) {
        long v = 1;
        for (int i = 0; i < decimals; i++) {
            v *= 10;
        }
        long scaled = MathKt.roundToLong(Math.abs(value) * ((double) v));
        String wholeFormatted = formatGrouped(scaled / v);
        // The sign is dropped when rounding yields zero, so -0.001 with 2 decimals gives 0.00, not
        // -0.00.
        String sign = (value >= 0.0d || scaled == 0) ? "" : "-";
        if (decimals == 0) {
            return sign.concat(wholeFormatted);
        }
        // Left-padding keeps leading zeros in the fraction: 0.05 with 2 decimals scales to 5 and
        // prints as 0.05.
        String frac = StringHelpers.padStart(String.valueOf(scaled % v), decimals, '0');
        return new StringBuilder(sign).append(wholeFormatted).append(".").append(frac).toString();
    }

    public static final String formatPageSize(PageSize mediaBox) {
        mediaBox.getClass();
        float widthPt = mediaBox.width;
        // Points divided by 72 give inches, and inches times 25.4 give millimetres, so 612 by 792
        // points prints as 8.50 × 11.00 in (215.9 × 279.4 mm).
        double widthIn = ((double) widthPt) / 72.0d;
        float heightPt = mediaBox.height;
        double heightIn = ((double) heightPt) / 72.0d;
        String inches = formatDecimal(widthIn, 2) + " \u00d7 " + formatDecimal(heightIn, 2) + " in (" + formatDecimal(widthIn * 25.4d, 1) + " \u00d7 " + formatDecimal(heightIn * 25.4d, 1) + " mm)";
        Float f = Float.valueOf(595.0f);
        Float f2 = Float.valueOf(842.0f);
        Float f3 = Float.valueOf(792.0f);
        Float f4 = Float.valueOf(612.0f);
        // The shorter side is compared with each paper's width and the longer side with its
        // height, so rotated pages still match. For example, 842 by 595 points matches A4 and gets
        // the landscape suffix.
        float portrait = Math.min(widthPt, heightPt);
        float landscape = Math.max(widthPt, heightPt);
        String orientation = widthPt > heightPt ? " (landscape)" : "";
        Object obj = null;
        Iterator it = ListBuilders.listOf(new Triple[]{
                new Triple("Letter", f4, f3),
                new Triple("Legal", f4, Float.valueOf(1008.0f)),
                new Triple("Tabloid", f3, Float.valueOf(1224.0f)),
                new Triple("Executive", Float.valueOf(522.0f), Float.valueOf(756.0f)),
                new Triple("A3", f2, Float.valueOf(1191.0f)),
                new Triple("A4", f, f2),
                new Triple("A5", Float.valueOf(420.0f), f)
        }).iterator();
        // Find a standard paper size within 3pt of the page's dimensions.
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            Triple size = (Triple) next;
            float fW = ((Number) size.getSecond()).floatValue();
            float fH = ((Number) size.getThird()).floatValue();
            // Both sides must be within 3 points, inclusive, and the first matching entry in list
            // order wins. With no match, only the measurements are returned.
            if (Math.abs(portrait - fW) <= 3.0f && Math.abs(landscape - fH) <= 3.0f) {
                obj = next;
                break;
            }
        }
        Triple major = (Triple) obj;
        String majorName = major != null ? major.getFirst() + orientation : null;
        return majorName != null ? inches + ", " + majorName : inches;
    }

    public static final String formatTimestamp(PdfDate dateTime) {
        dateTime.getClass();
        int monthIndex = dateTime.month - 1;
        // Months outside 1 to 12 print as a question mark.
        String mon = (monthIndex >= 0 && monthIndex < MONTH_NAMES.size()) ? (String) MONTH_NAMES.get(monthIndex) : "?";
        int hh = dateTime.hour;
        // Hour 0 becomes 12 AM, 12 stays 12 PM, and 13 becomes 1 PM.
        int h12 = hh == 0 ? 12 : hh > 12 ? hh - 12 : hh;
        String ampm = hh < 12 ? "AM" : "PM";
        String mm = StringHelpers.padStart(String.valueOf(dateTime.minute), 2, '0');
        String ss = StringHelpers.padStart(String.valueOf(dateTime.second), 2, '0');
        StringBuilder sb = new StringBuilder();
        sb.append(h12);
        sb.append(":");
        sb.append(mm);
        sb.append(":");
        sb.append(ss);
        String clock = StringTemplates.appendAndToString(sb, " ", ampm);
        Number number = dateTime.offsetMinutes;
        String tzPart = "";
        // A null offset leaves out the zone entirely and zero prints as (UTC). An offset of -330
        // prints as (UTC−05:30), with a minus-sign character and two-digit hours and minutes.
        if (number != null) {
            int offsetMinutes = number.intValue();
            tzPart = offsetMinutes == 0 ? " (UTC)" : StringTemplates.builderOf(" (UTC", offsetMinutes < 0 ? "\u2212" : "+", StringHelpers.padStart(String.valueOf(Math.abs(offsetMinutes) / 60), 2, '0'), ":", StringHelpers.padStart(String.valueOf(Math.abs(offsetMinutes) % 60), 2, '0')).append(")").toString();
        }
        return mon + " " + dateTime.day + ", " + dateTime.year + " at " + clock + tzPart;
    }

    /**
     * Groups digits by reversing them, cutting the result into chunks of three from the left,
     * joining with commas and reversing back. For example, 1234567 reverses to 7654321, splits
     * into 765, 432 and 1, joins as 765,432,1 and reverses to 1,234,567.
     */
    public static final String formatGrouped(long value) {
        String raw = String.valueOf(Math.abs(value));
        raw.getClass();
        String reversed = new StringBuilder((CharSequence) raw).reverse().toString();
        StateHelpers.checkWindowSizeStep(3, 3);
        int length = reversed.length();
        ArrayList chunks = new ArrayList((length / 3) + (length % 3 == 0 ? 0 : 1));
        int i = 0;
        while (i >= 0 && i < length) {
            int i2 = i + 3;
            if (i2 < 0 || i2 > length) {
                i2 = length;
            }
            CharSequence subSequence = reversed.subSequence(i, i2);
            subSequence.getClass();
            chunks.add(subSequence.toString());
            i = i2;
        }

        String grouped = IterableHelpers.joinToString(chunks, ",", null, null, null, 62);
        String result = new StringBuilder((CharSequence) grouped).reverse().toString();
        // The minus sign is added only after grouping, so it never falls inside a comma group.
        return value < 0 ? "-".concat(result) : result;
    }
}
