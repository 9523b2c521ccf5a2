package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.TreeMap;

public final class PageSetup {
    /**
     * Row number maps to a TreeMap of column to CellEntry; TreeMap keeps rows and columns in
     * ascending order.
     */
    public final TreeMap cells;
    public final HashMap cellAttributes;

    public final String name;
    public float defaultRowHeight;
    public float defaultColumnWidth;
    public FontSpec defaultFont;
    public float defaultSpacing;
    public final HashSet hiddenRows;
    public final HashSet hiddenColumns;
    public final ArrayList rowBreaks;
    public final ArrayList columnBreaks;
    public final HashMap headerMap;
    public Boolean fitToPage;
    public Float scale;
    public boolean autoFit;

    // Page setup
    public float pageWidth;
    public float pageHeight;
    public float topMargin;
    public float bottomMargin;
    public float leftMargin;
    public float rightMargin;
    public int fromPage;
    public int toPage;
    public boolean gridlinesVisible;

    public PageSetup(String name) {
        this.name = name;
        this.cells = new TreeMap();
        this.cellAttributes = new HashMap();
        this.defaultRowHeight = 9.14f;
        this.defaultColumnWidth = 15f;
        this.defaultFont = new FontSpec(FontFamily.SANS, 11.0f, 28);
        this.defaultSpacing = 5.25f;
        this.hiddenRows = new HashSet();
        this.hiddenColumns = new HashSet();
        this.rowBreaks = new ArrayList();
        this.columnBreaks = new ArrayList();
        this.headerMap = new HashMap();
        this.pageWidth = 612f;   // 8.5 inches
        this.pageHeight = 792f;  // 11 inches
        // The print range defaults to page 1 only.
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

    public final CellEntry getCell(int row, int col) {
        // A missing row returns null without creating an empty row map.
        TreeMap rowCells = (TreeMap) this.cells.get(row);
        if (rowCells != null) {
            return (CellEntry) rowCells.get(col);
        }
        return null;
    }

    public final void putCell(int row, int col, CellEntry cell) {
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
        ValuePair result;
        // Null or any unlisted code falls through to Letter; codes 9 and 10 give the same size.
        if (paperSize != null && paperSize.intValue() == 9) {
            result = new ValuePair(595f, 842f);        // A4
        } else if (paperSize != null && paperSize.intValue() == 10) {
            result = new ValuePair(595f, 842f);        // A4 (duplicate)
        } else if (paperSize != null && paperSize.intValue() == 8) {
            result = new ValuePair(842f, 1191f);       // A3
        } else if (paperSize != null && paperSize.intValue() == 11) {
            result = new ValuePair(420f, 595f);        // A5
        } else if (paperSize != null && paperSize.intValue() == 5) {
            result = new ValuePair(612f, 1008f);       // Legal
        } else if (paperSize != null && paperSize.intValue() == 3) {
            result = new ValuePair(792f, 1224f);       // Tabloid / Ledger
        } else if (paperSize != null && paperSize.intValue() == 7) {
            result = new ValuePair(522f, 756f);        // Executive
        } else {
            result = new ValuePair(612f, 792f);        // Letter (default)
        }
        // The pair holds width first and height second, both in points.
        this.pageWidth = ((Number) result.first).floatValue();
        this.pageHeight = ((Number) result.second).floatValue();
    }
}
