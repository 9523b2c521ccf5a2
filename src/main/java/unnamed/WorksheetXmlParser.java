/*
 * Visitor that turns worksheet XML events into PageSetup state and cell values. onStartElement
 * reads sheet-level attributes such as default sizes, margins, column widths, row heights, hidden
 * rows and columns, merges, gridlines and page setup, and it primes per-cell state. onElementText
 * completes each cell by resolving its position, style and typed value and storing it in sheet.
 * The holders passed to the constructor are the state the two callbacks share, so one instance
 * follows a single sheet in document order: a row tag sets the row, a c tag starts a cell, v or is
 * supplies its value, and the text callback for c stores it.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.Triple;

public final class WorksheetXmlParser implements ElementVisitor {

    public final PageSetup sheet;
    /**
     * Zero-based current row, set by each row start and used for cells whose reference gives no
     * parsable row.
     */
    public final IntHolder rowCounter;
    /**
     * Zero-based column for the next cell that has no reference; it is reset to 0 at each row and
     * moved one past each cell handled.
     */
    public final IntHolder columnCounter;
    public final IntHolder cellCounter;
    /**
     * Supplies shared strings (sheetList), cell formats, number formats, the date1904 flag and the
     * progress ticker.
     */
    public final WorkbookParser sharedStrings;
    /**
     * Fallback format for cells whose style index has no cellFormats entry.
     */
    public final CellFormat locale;
    /**
     * cellRef, cellType, styleCounter and cellValue carry one cell from its start tag to its
     * completion in onElementText.
     */
    public final MutableRef cellRef;
    public final MutableRef cellType;
    public final IntHolder styleCounter;
    public final MutableRef cellValue;
    /**
     * The flag marks text inside an is element, and inlineStringBuilder collects its t runs.
     */
    public final FlagHolder inlineStringFlag;
    public final MutableRef inlineStringBuilder;
    /**
     * Relationship id from the sheet's drawing element, if there is one.
     */
    public final MutableRef drawingRelId;

    public WorksheetXmlParser(final PageSetup sheet2, final IntHolder rowCounter2, final IntHolder columnCounter2, final IntHolder cellCounter2, final WorkbookParser sharedStrings2, final MutableRef cellRef2, final MutableRef cellType2, final IntHolder styleCounter2, final MutableRef cellValue2, final FlagHolder inlineStringFlag2, final MutableRef inlineStringBuilder2, final MutableRef drawingRelId2, final CellFormat locale2) {

        this.sheet = sheet2;
        this.rowCounter = rowCounter2;
        this.columnCounter = columnCounter2;
        this.cellCounter = cellCounter2;
        this.sharedStrings = sharedStrings2;
        this.cellRef = cellRef2;
        this.cellType = cellType2;
        this.styleCounter = styleCounter2;
        this.cellValue = cellValue2;
        this.inlineStringFlag = inlineStringFlag2;
        this.inlineStringBuilder = inlineStringBuilder2;
        this.drawingRelId = drawingRelId2;
        this.locale = locale2;
    }

    /**
     * Applies one start tag: sheet-level tags write straight into sheet, while row, c and is prime
     * the shared per-row and per-cell state. Unknown tags, and attributes that are missing or fail
     * to parse, leave earlier values untouched.
     */
    @Override
    public final void onStartElement(final String name, final Map attributes) {

        switch (name) {
            case "sheetFormatPr": {
                final String h = (String) attributes.get("defaultRowHeight");

                if (h != null) {
                    final Number numR = NumberParser.toFloatOrNull(h);

                    if (numR != null) {
                        this.sheet.defaultRowHeight = numR.floatValue();
                    }
                }

                final String wS = (String) attributes.get("defaultColWidth");

                final Float wN = wS != null ? NumberParser.toFloatOrNull(wS) : null;

                final String bS = (String) attributes.get("baseColWidth");

                final Float bN = bS != null ? NumberParser.toFloatOrNull(bS) : null;

                // defaultColWidth takes precedence; baseColWidth is used only when that is absent
                // or unparsable, widened by a fixed amount, and with neither the width is left as
                // it was.
                if (wN != null) {
                    this.sheet.defaultColumnWidth = wN;
                } else if (bN != null) {
                    this.sheet.defaultColumnWidth = bN + 0.71428573F;
                }
                break;
            }
            case "pageMargins": {
                // margins are given in inches and stored in points
                final String leftS = (String) attributes.get("left");

                if (leftS != null) {
                    final Number leftN = NumberParser.toFloatOrNull(leftS);

                    if (leftN != null) {
                        this.sheet.leftMargin = leftN.floatValue() * 72.0F;
                    }
                }

                final String rightS = (String) attributes.get("right");

                if (rightS != null) {
                    final Number rightN = NumberParser.toFloatOrNull(rightS);

                    if (rightN != null) {
                        this.sheet.rightMargin = rightN.floatValue() * 72.0F;
                    }
                }

                final String topS = (String) attributes.get("top");

                if (topS != null) {
                    final Number topN = NumberParser.toFloatOrNull(topS);

                    if (topN != null) {
                        this.sheet.topMargin = topN.floatValue() * 72.0F;
                    }
                }

                final String bottomS = (String) attributes.get("bottom");

                if (bottomS != null) {
                    final Number bottomN = NumberParser.toFloatOrNull(bottomS);

                    if (bottomN != null) {
                        this.sheet.bottomMargin = bottomN.floatValue() * 72.0F;
                    }
                }
                break;
            }
            case "col": {
                final String minS = (String) attributes.get("min");
                // min and max are 1-based column numbers stored 0-based; an unparsable min skips
                // the entry, and a missing or unparsable max means only column min.
                final Integer minI = minS != null ? NumberUtil.toIntOrNull(minS, 10) : null;

                if (minI != null) {
                    final String maxS = (String) attributes.get("max");
                    final Integer maxI = maxS != null ? NumberUtil.toIntOrNull(maxS, 10) : null;
                    int maxNum = maxI != null ? maxI : minI;

                    // a single entry covers at most 1000 columns past its first one
                    if (maxNum > minI + 1000) {
                        maxNum = minI + 1000;
                    }

                    final String wS = (String) attributes.get("width");
                    final Float w = wS != null ? NumberParser.toFloatOrNull(wS) : null;
                    // Hidden accepts either "1" or "true"; rows use the same test, and
                    // showGridLines and fitToPage use similar ones.
                    final boolean hidden = UiHelpersKt.safeEquals(attributes.get("hidden"), "1") || UiHelpersKt.safeEquals(attributes.get("hidden"), "true");

                    // e.g. min=3, max=5, width 12 puts 12 under keys 2, 3 and 4 of cellAttributes;
                    // a max below min stores nothing, and the loop ends exactly at maxNum.
                    if (minI <= maxNum) {
                        for (int c = minI; ; c++) {
                            if (w != null) {
                                this.sheet.cellAttributes.put(c - 1, w);
                            }

                            if (hidden) {
                                this.sheet.hiddenColumns.add(c - 1);
                            }

                            if (c == maxNum) {
                                break;
                            }
                        }
                    }
                }
                break;
            }
            case "row": {
                final String rS = (String) attributes.get("r");
                final Integer rI = rS != null ? NumberUtil.toIntOrNull(rS, 10) : null;

                // row numbers are 1-based; without one the next row follows the previous
                this.rowCounter.value = (rI != null ? rI : this.rowCounter.value + 2) - 1;
                this.columnCounter.value = 0;

                final String htS = (String) attributes.get("ht");

                if (htS != null) {
                    final Number heightVal = NumberParser.toFloatOrNull(htS);

                    if (heightVal != null) {
                        final float h = heightVal.floatValue();

                        // Custom heights are keyed by zero-based row in headerMap.
                        this.sheet.headerMap.put(this.rowCounter.value, h);
                    }
                }

                if (UiHelpersKt.safeEquals(attributes.get("hidden"), "1") || UiHelpersKt.safeEquals(attributes.get("hidden"), "true")) {
                    this.sheet.hiddenRows.add(this.rowCounter.value);
                }

                // This counts rows, and progress.tick() fires on every 256th one.
                this.cellCounter.value++;

                if (this.cellCounter.value % 256 == 0) {
                    this.sharedStrings.progress.tick();
                }
                break;
            }
            case "c":
                // Each cell start records reference, type and style, with a missing or unparsable
                // s meaning style 0. It also clears the previous cell's value, so a cell without v
                // or is counts as empty.
                this.cellRef.value = attributes.get("r");
                this.cellType.value = attributes.get("t");
                final String sS = (String) attributes.get("s");
                final Integer sI = sS != null ? NumberUtil.toIntOrNull(sS, 10) : null;

                this.styleCounter.value = sI != null ? sI : 0;
                this.cellValue.value = null;
                break;
            case "is":
                this.inlineStringFlag.value = true;
                // A fresh builder for each inline string keeps runs from earlier cells out of this
                // one.
                this.inlineStringBuilder.value = new StringBuilder();
                break;
            case "mergeCell":
                final String refS = (String) attributes.get("ref");

                if (refS != null) {
                    // Dollar signs are stripped, and a reference without ':' is merged with itself
                    // as a one-cell range.
                    final String clean = NumberUtil.replace(refS, "$", "");
                    final List parts = StringUtils.split(clean, new char[]{':'});
                    final String start = (String) parts.get(0);
                    final String end = 1 < parts.size() ? (String) parts.get(1) : start;
                    final Integer startCol = CellReference.columnIndex(start);

                    if (startCol != null) {
                        final Integer endCol = CellReference.columnIndex(end);

                        if (endCol != null) {
                            final int startColVal = startCol;
                            final int endColVal = endCol;
                            final int firstRow = CellReference.rowIndex(start);
                            final int lastRow = CellReference.rowIndex(end);
                            // Stored in rowBreaks as [minCol, minRow, maxCol, maxRow], so a range
                            // written end-first is normalised; a range whose column cannot be read
                            // is skipped.
                            final int[] mergeRange = new int[]{
                                Math.min(startColVal, endColVal), Math.min(firstRow, lastRow),
                                Math.max(startColVal, endColVal), Math.max(firstRow, lastRow)
                            };

                            this.sheet.rowBreaks.add(mergeRange);
                        }
                    }
                }
                break;
            case "drawing":
                // Overwritten by each drawing tag, and set to null when r:id is absent.
                this.drawingRelId.value = attributes.get("r:id");
                break;
            case "sheetView":
                // Only turns gridlines off; nothing here turns them back on.
                if (UiHelpersKt.safeEquals(attributes.get("showGridLines"), "0") || UiHelpersKt.safeEquals(attributes.get("showGridLines"), "false")) {
                    this.sheet.gridlinesVisible = false;
                }
                break;
            default:
                break;
            case "pageSetUpPr":
                // Only ever sets fitToPage to true.
                if (UiHelpersKt.safeEquals(attributes.get("fitToPage"), "1") || UiHelpersKt.safeEquals(attributes.get("fitToPage"), "true")) {
                    this.sheet.fitToPage = true;
                }
                break;
            case "pageSetup":
                final String pageOrientationStr = (String) attributes.get("orientation");

                // Any orientation other than landscape or portrait leaves the current setting.
                if (UiHelpersKt.safeEquals(pageOrientationStr, "landscape")) {
                    this.sheet.landscape = true;
                } else if (UiHelpersKt.safeEquals(pageOrientationStr, "portrait")) {
                    this.sheet.landscape = false;
                }

                final String paperNumberStr = (String) attributes.get("paperSize");
                final Integer paperNumberVal = paperNumberStr != null ? NumberUtil.toIntOrNull(paperNumberStr, 10) : null;

                // setPageSizeFromCode is called even when paperSize is missing or unparsable, so it
                // receives null.
                this.sheet.setPageSizeFromCode(paperNumberVal);

                final String scaleStr = (String) attributes.get("scale");

                if (scaleStr != null) {
                    final Number scaleValue = NumberParser.toFloatOrNull(scaleStr);

                    if (scaleValue != null) {
                        final float scalePrecentage = scaleValue.floatValue();

                        // A scale of exactly 100 leaves sheet.scale unchanged; any other value is
                        // stored as a fraction, e.g. 75 becomes 0.75.
                        if (scalePrecentage != 100.0F) {
                            this.sheet.scale = scalePrecentage / 100.0F;
                        }
                    }
                }

                // fitToWidth goes to fromPage and fitToHeight to toPage, each only when it parses
                // as an integer.
                final String wStr = (String) attributes.get("fitToWidth");

                if (wStr != null) {
                    final Number wVal = NumberUtil.toIntOrNull(wStr, 10);

                    if (wVal != null) {
                        final int w = wVal.intValue();

                        this.sheet.fromPage = w;
                    }
                }

                final String hStr = (String) attributes.get("fitToHeight");

                if (hStr != null) {
                    final Number hVal = NumberUtil.toIntOrNull(hStr, 10);

                    if (hVal != null) {
                        final int h = hVal.intValue();

                        this.sheet.toPage = h;
                    }
                }
        }
    }

    /**
     * Handles an element's text: v, is and t fill in cellValue, and c then resolves the cell's
     * position, style and typed value and stores it, so for each cell the v or is handling must
     * come before its c.
     */
    @Override
    public final void onElementText(final String name, final String text) {

        switch (name) {
            case "c": {
                final String ref = (String) this.cellRef.value;
                int column;

                if (ref != null) {
                    // leading letters are a base-26 column number where A is 1
                    final int length = ref.length();
                    int letters = 0;

                    for (int index = 0; index < length; index++) {
                        final char ch = ref.charAt(index);

                        if (ch >= 'A' && ch <= 'Z') {
                            // e.g. "AB12" gives letters 1 * 26 + 2 = 28 and column 27; lowercase
                            // letters count the same, and the scan stops at the first non-letter.
                            letters = letters * 26 + (ch - 64);
                        } else if (ch >= 'a' && ch <= 'z') {
                            letters = letters * 26 + (ch - 96);
                        } else {
                            break;
                        }
                    }

                    column = letters - 1;
                } else {
                    // Without a reference the cell takes the column after the previous one in this
                    // row.
                    column = this.columnCounter.value;
                }

                int row;

                if (ref != null) {
                    final int length = ref.length();
                    String digits = "";

                    for (int index = 0; index < length; index++) {
                        final char ch = ref.charAt(index);

                        // Digits begin at the first character that is neither a letter nor '$', so
                        // "$AB$12" yields "12" and row 11; an unparsable row falls back to
                        // rowCounter.
                        if (!Character.isLetter(ch) && ch != '$') {
                            digits = ref.substring(index);
                            break;
                        }
                    }

                    final Integer rowNumber = NumberUtil.toIntOrNull(digits, 10);

                    row = rowNumber != null ? rowNumber - 1 : this.rowCounter.value;
                } else {
                    row = this.rowCounter.value;
                }

                // The counter advances even for cells dropped below, so a following unreferenced
                // cell still lands in the next column.
                this.columnCounter.value = column + 1;

                // Only rows 0 to 99999 and columns below 1000 are stored; other cells are dropped.
                if (row >= 0 && row < 100000 && column < 1000) {

                    Triple cellFormat = (Triple) CollectionUtils.getOrNull(this.styleCounter.value, this.sharedStrings.cellFormats);

                    if (cellFormat == null) {
                        // A style index with no cellFormats entry falls back to locale and
                        // number-format index 0.
                        cellFormat = new Triple(this.locale, 0, Boolean.FALSE);
                    }

                    final CellFormat format = (CellFormat) cellFormat.getFirst();
                    final int styleIndex = ((Number) cellFormat.getSecond()).intValue();
                    final String value = (String) this.cellValue.value;
                    final String type = (String) this.cellType.value;
                    CellValue valueToSet = null;

                    if (value != null) {

                        // A workbook-defined number format for the index takes precedence over the
                        // built-in table.
                        String numberFormat = (String) this.sharedStrings.numberFormats.get(styleIndex);

                        if (numberFormat == null) {
                            numberFormat = (String) CellNumberFormatter.builtinFormats.get(styleIndex);
                        }

                        boolean parseNumber = false;

                        // A missing t, or any type not listed below, sends the value to number
                        // parsing.
                        if (type == null) {
                            parseNumber = true;
                        } else {
                            switch (type) {
                                case "e":
                                    valueToSet = new CellValue(value, format, 3, null, null);
                                    break;
                                case "d": {
                                    // The T separator becomes a space, and fractional seconds after
                                    // '.' are dropped.
                                    final String date = value.replace('T', ' ');
                                    final String formattedDate = StringUtils.beforeChar(date, '.', date);

                                    valueToSet = new CellValue(formattedDate, format, 1, null, null);
                                    break;
                                }
                                case "str":
                                case "inlineStr": {
                                    // str and inlineStr values are XML-unescaped before text
                                    // formatting, while shared strings under s are formatted
                                    // without unescaping.
                                    final String newValue = CellNumberFormatter.formatText(WorkbookParser.unescapeXml(value), numberFormat);

                                    valueToSet = new CellValue(newValue, format, 0, null, null);
                                    break;
                                }
                                case "s": {
                                    // The value is a trimmed index into sheetList; when no string
                                    // is found no value is set, and the cell may still be stored
                                    // empty below for its formatting.
                                    final Integer idxI = NumberUtil.toIntOrNull(StringUtils.trim(value).toString());
                                    final String sharedString = (String) CollectionUtils.getOrNull(
                                        idxI != null ? idxI : -1, this.sharedStrings.sheetList
                                    );

                                    if (sharedString != null) {
                                        final String formattedString = CellNumberFormatter.formatText(sharedString, numberFormat);

                                        valueToSet = new CellValue(formattedString, format, 0, null, null);
                                    }
                                    break;
                                }
                                case "b": {
                                    // "1" or "true" in any letter case gives TRUE; anything else,
                                    // including "0", gives FALSE.
                                    final boolean boolVal = UiHelpersKt.safeEquals(StringUtils.trim(value).toString(), "1")
                                        || StringUtils.trim(value).toString().equalsIgnoreCase("true");

                                    valueToSet = new CellValue(boolVal ? "TRUE" : "FALSE", format, 2, null, null);
                                    break;
                                }
                                default:
                                    parseNumber = true;
                                    break;
                            }
                        }

                        if (parseNumber) {
                            // Numbers are formatted with the cell's number format and the
                            // workbook's date1904 flag, which may also yield a colour value; the
                            // raw double is kept only for missing or General formats.
                            final Double numVal = NumberParser.toDoubleOrNull(StringUtils.trim(value).toString());

                            if (numVal != null) {
                                final double number = numVal;
                                final FormatResult result = CellNumberFormatter.formatValue(
                                    number, numberFormat, this.sharedStrings.date1904
                                );

                                final boolean isGeneral = numberFormat == null || numberFormat.equalsIgnoreCase("General");
                                final String formattedNum = (String) result.text;
                                final Integer argbRes = (Integer) result.color;
                                final Double rawNum = isGeneral ? numVal : null;

                                valueToSet = new CellValue(formattedNum, format, 1, argbRes, rawNum);
                            } else {
                                // Text that is not a number is kept unformatted.
                                valueToSet = new CellValue(value, format, 0, null, null);
                            }
                        }
                    }

                    // A typed value is stored and the method returns. With no value, the cell is
                    // stored as an empty string only if its format has formatting, so unstyled
                    // empty cells add nothing.
                    if (valueToSet != null) {
                        this.sheet.putCell(row, column, valueToSet);
                        return;
                    }

                    if (format.hasFormatting()) {
                        this.sheet.putCell(row, column, new CellValue("", format, 0, null, null));
                    }
                }
                break;
            }
            case "v":
                // v only stores raw text; it is interpreted when c is handled.
                this.cellValue.value = text;
                break;
            case "is":
                this.inlineStringFlag.value = false;
                // Closing is stops run collection and hands the joined runs to cellValue.
                this.cellValue.value = ((StringBuilder) this.inlineStringBuilder.value).toString();
                break;
            case "t":
                // t text is appended only inside an is element; anywhere else it is ignored.
                if (this.inlineStringFlag.value) {
                    ((StringBuilder) this.inlineStringBuilder.value).append(text);
                }
                break;
        }
    }
}
