package unnamed;

import java.util.List;

/**
 * The worksheets of a converted workbook (.xls or .xlsx), in workbook order; hidden sheets are
 * left out by the parsers.
 */
public final class SheetsResult {
    public final List<PageSetup> sheets;

    public SheetsResult(List<PageSetup> sheets) {
        this.sheets = sheets;
    }
}
