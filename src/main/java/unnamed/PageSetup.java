package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.TreeMap;

public final class PageSetup {
    /**
     * Row number maps to a TreeMap of column to CellValue; TreeMap keeps rows and columns in
     * ascending order.
     */
    public final TreeMap cells;
    /** Column index to width in characters (as Excel stores it, padding included). */
    public final HashMap cellAttributes;

    public final String name;
    public float defaultRowHeight;
    public float defaultColumnWidth;
    public FontSpec defaultFont;
    public float defaultSpacing;
    public final HashSet hiddenRows;
    public final HashSet hiddenColumns;
    /** Merged ranges as int[]{firstColumn, firstRow, lastColumn, lastRow}, 0-based. */
    public final ArrayList rowBreaks;
    public final ArrayList columnBreaks;
    /** Row index to height in points, for rows not at the default height. */
    public final HashMap headerMap;
    public Boolean fitToPage;
    /** Print scale (0.85 for 85 %), null for 100 %. */
    public Float scale;
    public boolean autoFit;
    public boolean landscape;
    /** Pictures anchored on the sheet (ImageAnchor). */
    public final ArrayList images;

    // Page setup
    public float pageWidth;
    public float pageHeight;
    public float topMargin;
    public float bottomMargin;
    public float leftMargin;
    public float rightMargin;
    // Fit to this many pages wide (fromPage) and tall (toPage) when fitToPage is set; 0 = any.
    public int fromPage;
    public int toPage;
    public boolean gridlinesVisible;

    public PageSetup(String name) {
        this.name = name;
        this.cells = new TreeMap();
        this.cellAttributes = new HashMap();
        this.defaultRowHeight = 15f;
        this.defaultColumnWidth = 9.14f;
        this.defaultFont = new FontSpec(FontFamily.SANS, 11.0f, 28);
        this.defaultSpacing = 5.25f;
        this.hiddenRows = new HashSet();
        this.hiddenColumns = new HashSet();
        this.rowBreaks = new ArrayList();
        this.columnBreaks = new ArrayList();
        this.headerMap = new HashMap();
        this.images = new ArrayList();
        this.pageWidth = 612f;   // 8.5 inches
        this.pageHeight = 792f;  // 11 inches
        // Fit to one page wide and one page tall.
        this.fromPage = 1;
        this.toPage = 1;
        this.gridlinesVisible = true;
        // Margins use the same 72-per-inch units as the page size: 50.4 is 0.7 inch, 54 is 0.75
        // inch.
        this.topMargin = 50.4f;
        this.bottomMargin = 50.4f;
        this.leftMargin = 54f;
        this.rightMargin = 54f;
    }

    // Cell access

    public final CellValue getCell(int row, int col) {
        // A missing row returns null without creating an empty row map.
        TreeMap rowCells = (TreeMap) this.cells.get(row);
        if (rowCells != null) {
            return (CellValue) rowCells.get(col);
        }
        return null;
    }

    public final void putCell(int row, int col, CellValue cell) {
        Integer key = row;
        Map rowCells = (Map) this.cells.get(key);
        // A row map is created on the first write to that row; writing the same cell again
        // replaces it.
        if (rowCells == null) {
            rowCells = new TreeMap();
            this.cells.put(key, rowCells);
        }
        rowCells.put(col, cell);
    }

    // PageSizeCode to page dimensions mapping
    public final void setPageSizeFromCode(Integer paperSize) {
        Pair result;
        // Null or any unlisted code falls through to Letter; codes 9 and 10 give the same size.
        if (paperSize != null && paperSize.intValue() == 9) {
            result = new Pair(595f, 842f);        // A4
        } else if (paperSize != null && paperSize.intValue() == 10) {
            result = new Pair(595f, 842f);        // A4 (duplicate)
        } else if (paperSize != null && paperSize.intValue() == 8) {
            result = new Pair(842f, 1191f);       // A3
        } else if (paperSize != null && paperSize.intValue() == 11) {
            result = new Pair(420f, 595f);        // A5
        } else if (paperSize != null && paperSize.intValue() == 5) {
            result = new Pair(612f, 1008f);       // Legal
        } else if (paperSize != null && paperSize.intValue() == 3) {
            result = new Pair(792f, 1224f);       // Tabloid / Ledger
        } else if (paperSize != null && paperSize.intValue() == 7) {
            result = new Pair(522f, 756f);        // Executive
        } else {
            result = new Pair(612f, 792f);        // Letter (default)
        }
        // The pair holds width first and height second, both in points.
        this.pageWidth = ((Number) result.first).floatValue();
        this.pageHeight = ((Number) result.second).floatValue();
    }
}
