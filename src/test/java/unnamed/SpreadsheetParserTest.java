package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The .xls and .xlsx parsers on one workbook saved by LibreOffice from sheets/cells.fods (its
 * second sheet's sheetFormatPr in the .xlsx replaced by Excel's usual one, which gives no default
 * column width): sheets "Data" and "Second" (landscape, fit to 2 x 3 pages) and a hidden third.
 */
public class SpreadsheetParserTest {
    private static final ProgressListener NO_PROGRESS = () -> { };

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static File fixture(String name) throws Exception {
        return new File(SpreadsheetParserTest.class.getResource("/sheets/" + name).toURI());
    }

    private static SheetsResult parseXls(File file) throws Exception {
        return new BiffWorkbook(new CompoundFileReader(file), NO_PROGRESS).parseSheets();
    }

    private static SheetsResult parseXlsx(File file) throws Exception {
        OpcPackage pkg = new OpcPackage(file);
        try {
            return new WorkbookParser(pkg, NO_PROGRESS).parseWorkbook();
        } finally {
            pkg.close();
        }
    }

    private static String text(PageSetup sheet, int row, int col) {
        CellValue cell = sheet.getCell(row, col);
        return cell == null ? null : cell.text;
    }

    /** What both formats must give for the two visible sheets. */
    private static void assertWorkbook(SheetsResult result) {
        assertEquals(2, result.sheets.size());
        PageSetup data = result.sheets.get(0);
        assertEquals("Data", data.name);

        // Formatted values and their kinds, row by row.
        assertEquals(Arrays.asList("Name", "Grüße €"), Arrays.asList(text(data, 0, 0), text(data, 0, 1)));
        assertEquals(Arrays.asList("a_x0041_b", "42", "1,234.57", "25.6%"),
                Arrays.asList(text(data, 1, 0), text(data, 1, 1), text(data, 1, 2), text(data, 1, 3)));
        assertEquals(Arrays.asList("2024-03-15", "TRUE", "-5", "2.500"),
                Arrays.asList(text(data, 2, 0), text(data, 2, 1), text(data, 2, 2), text(data, 2, 3)));
        assertEquals(Arrays.asList("#DIV/0!", "abcd", "0.1"),
                Arrays.asList(text(data, 3, 0), text(data, 3, 1), text(data, 3, 2)));
        assertEquals(1, data.getCell(1, 1).kind);
        assertEquals(Double.valueOf(42), data.getCell(1, 1).rawNumber);
        assertNull(data.getCell(1, 2).rawNumber);
        assertEquals(2, data.getCell(2, 1).kind);
        assertEquals(Integer.valueOf(0xFFFF0000), data.getCell(2, 2).color);
        assertEquals(3, data.getCell(3, 0).kind);
        assertEquals(0, data.getCell(3, 1).kind);

        // Header style: bold, yellow fill, hairline border; the merged cell is centred.
        CellFormat header = data.getCell(0, 0).format;
        assertTrue(header.font.bold);
        assertEquals(Integer.valueOf(0xFFFFFF00), header.fill);
        assertEquals(0.25f, header.top.width, 0f);
        assertFalse(data.getCell(1, 0).format.font.bold);
        assertEquals("Merged", text(data, 4, 1));
        assertEquals(HorizontalAlign.CENTER, data.getCell(4, 1).format.horizontalAlignment);

        // B5:C7 merged: first column, first row, last column, last row.
        assertEquals(1, data.rowBreaks.size());
        assertArrayEquals(new int[]{1, 4, 2, 6}, (int[]) data.rowBreaks.get(0));
        assertEquals(19.46f, (Float) data.cellAttributes.get(1), 0.01f);
        assertEquals(36f, (Float) data.headerMap.get(2), 0.01f);
        assertEquals(Set.of(3), data.hiddenRows);
        assertEquals(Set.of(3), data.hiddenColumns);
        assertEquals(595f, data.pageWidth, 0f);
        assertEquals(56.7f, data.leftMargin, 0.01f);
        assertFalse(data.landscape);

        PageSetup second = result.sheets.get(1);
        assertEquals("Second", second.name);
        assertTrue(second.landscape);
        assertEquals(Boolean.TRUE, second.fitToPage);
        assertEquals(Arrays.asList(2, 3), Arrays.asList(second.fromPage, second.toPage));
        String longText = text(second, 1, 0);
        assertEquals(9003, longText.length());
        assertTrue(longText.startsWith("a    ") && longText.endsWith(" b€"));
        assertEquals("end", text(second, 2, 0));
    }

    @Test
    public void xlsWorkbook() throws Exception {
        SheetsResult result = parseXls(fixture("cells.xls"));
        assertWorkbook(result);
        // DEFAULTROWHEIGHT 256 twips and DEFCOLWIDTH 8 characters (plus padding); ROW records at
        // the default height keep no height of their own.
        PageSetup data = result.sheets.get(0);
        assertEquals(12.8f, data.defaultRowHeight, 0.001f);
        assertEquals(8.714f, data.defaultColumnWidth, 0.001f);
        assertEquals(Map.of(2, 36f), data.headerMap);

        // Font colours come from the workbook's PALETTE, which follows the FONT records: sales.xls
        // with palette entry 9 (the header's white text) made 0x123456.
        byte[] bytes = Files.readAllBytes(fixture("sales.xls").toPath());
        int palette = Collections.indexOfSubList(toList(bytes), toList(new byte[]{(byte) 0x92, 0x00, (byte) 0xE2, 0x00, 0x38, 0x00}));
        System.arraycopy(new byte[]{0x12, 0x34, 0x56}, 0, bytes, palette + 10, 3);
        File recoloured = tmp.newFile("palette.xls");
        Files.write(recoloured.toPath(), bytes);
        assertEquals(0xFF123456, parseXls(recoloured).sheets.get(0).getCell(1, 0).format.color);
    }

    @Test
    public void xlsxWorkbook() throws Exception {
        SheetsResult result = parseXlsx(fixture("cells.xlsx"));
        assertWorkbook(result);
        PageSetup data = result.sheets.get(0);
        assertEquals(12.8f, data.defaultRowHeight, 0.001f);
        // Excel's sheetFormatPr on the second sheet leaves the default width to the model.
        assertEquals(15f, result.sheets.get(1).defaultRowHeight, 0f);
        assertEquals(9.14f, result.sheets.get(1).defaultColumnWidth, 0f);

        // The picture: from A8 plus 91440 x 45720 EMU, 914400 x 208080 EMU, in points.
        assertEquals(1, data.images.size());
        ImageAnchor image = (ImageAnchor) data.images.get(0);
        assertEquals(Arrays.asList(0, 7), Arrays.asList(image.column, image.row));
        assertEquals(7.2f, image.columnOffset, 0.001f);
        assertEquals(3.6f, image.rowOffset, 0.001f);
        assertEquals(72f, image.width, 0.001f);
        assertEquals(16.384f, image.height, 0.001f);
        assertEquals("xl/media/image1.png", image.image.partName);
    }

    @Test
    public void dateFormatsKeepTheirSeparators() {
        // 2024-03-15 12:17:46.5 under Excel's built-in date format 14 and with tenths of a second.
        assertEquals("3/15/2024", CellNumberFormatter.formatValue(45366.51234375, "m/d/yyyy", false).text);
        assertEquals("17:46.5", CellNumberFormatter.formatValue(45366.51234375, "mm:ss.0", false).text);
    }

    @Test
    public void xlsRefusals() throws Exception {
        // A BIFF5 (Excel 5/95) workbook: the workbook stream's BOF gives version 0x0500.
        byte[] bytes = Files.readAllBytes(fixture("cells.xls").toPath());
        byte[] bof = {0x09, 0x08, 0x10, 0x00, 0x00, 0x06, 0x05, 0x00};
        int start = Collections.indexOfSubList(toList(bytes), toList(bof));
        bytes[start + 5] = 0x05;
        File biff5 = tmp.newFile("biff5.xls");
        Files.write(biff5.toPath(), bytes);
        try {
            parseXls(biff5);
            fail();
        } catch (BiffException e) {
            assertEquals("Only Excel 97 and later .xls files can be converted", e.getMessage());
        }
        // Saved by LibreOffice with the password "secret": a FILEPASS record follows the BOF.
        try {
            parseXls(fixture("encrypted.xls"));
            fail();
        } catch (EncryptedDocumentException expected) {
            // refused before any sheet is read
        }
    }

    private static List<Byte> toList(byte[] bytes) {
        List<Byte> list = new ArrayList<>(bytes.length);
        for (byte b : bytes) {
            list.add(b);
        }
        return list;
    }

    @Test
    public void aCancelledListenerEndsTheParse() throws Exception {
        ProgressListener cancel = () -> {
            throw new CancellationException();
        };
        try {
            new BiffWorkbook(new CompoundFileReader(fixture("cells.xls")), cancel).parseSheets();
            fail();
        } catch (CancellationException expected) {
            // the first sheet ticks
        }
        OpcPackage pkg = new OpcPackage(fixture("cells.xlsx"));
        try {
            new WorkbookParser(pkg, cancel).parseWorkbook();
            fail();
        } catch (CancellationException expected) {
            // so does the xlsx one
        } finally {
            pkg.close();
        }
    }
}
