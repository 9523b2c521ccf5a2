/*
 * Pins TextFormats output for the info dialog. It covers page sizes in inches, millimetres and a
 * matched paper name, timestamps with and without a UTC offset, grouped integers and rounded
 * decimals.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class TextFormatsTest {
    @Test
    fun formatsTheInfoDialogValues() {
        assertEquals("8.50 \u00d7 11.00 in (215.9 \u00d7 279.4 mm), Letter", TextFormats.formatPageSize(PageSize(612f, 792f)))
        assertEquals("11.69 \u00d7 8.26 in (297.0 \u00d7 209.9 mm), A4 (landscape)", TextFormats.formatPageSize(PageSize(842f, 595f)))
        assertEquals("1.39 \u00d7 1.39 in (35.3 \u00d7 35.3 mm)", TextFormats.formatPageSize(PageSize(100f, 100f)))
        // An offset of −330 minutes is written as UTC−05:30.
        assertEquals(
            "April 15, 2023 at 12:05:09 AM (UTC\u221205:30)",
            TextFormats.formatTimestamp(PdfDate(2023, 4, 15, 0, 5, 9, -330)),
        )
        assertEquals("December 1, 1999 at 1:00:00 PM", TextFormats.formatTimestamp(PdfDate(1999, 12, 1, 13, 0, 0, null)))
        assertEquals("-1,234,567", TextFormats.formatGrouped(-1234567))
        // −0.004 rounds to "0.00" with no sign.
        assertEquals("0.00", TextFormats.formatDecimal(-0.004, 2))
    }
}
