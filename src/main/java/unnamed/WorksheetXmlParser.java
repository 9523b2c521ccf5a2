package unnamed;

import java.util.List;

/**
 * Streaming handler for worksheet XML. Start tags fill the shared holders passed in, and cells are
 * committed when a c element ends. Parse state lives in those holders, so they must not be shared
 * between sheets parsed at once.
 */
public final class WorksheetXmlParser implements XmlElementHandler {

    public final PageSetup sheet;
    public final m61 rowCounter;
    public final m61 columnCounter;
    public final m61 cellCounter;
    public final WorkbookParser sharedStrings;
    public final CellFormat locale;
    public final o61 cellRef;
    public final o61 cellType;
    public final m61 styleCounter;
    public final o61 cellValue;
    public final k61 inlineStringFlag;
    public final o61 inlineStringBuilder;
    public final o61 drawingRelId;

    public WorksheetXmlParser(final PageSetup sheet2, final m61 rowCounter2, final m61 columnCounter2, final m61 cellCounter2, final WorkbookParser sharedStrings2, final o61 cellRef2, final o61 cellType2, final m61 styleCounter2, final o61 cellValue2, final k61 inlineStringFlag2, final o61 inlineStringBuilder2, final o61 drawingRelId2, final CellFormat locale2) {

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

    @Override
    public final void onStartElement(final String name, final XmlAttributes attributes) {

        switch (name) {
            case "sheetFormatPr": {
                // Values that fail to parse leave the sheet's existing default untouched.
                final String h = (String) attributes.get("defaultRowHeight");

                if (h != null) {
                    final Number numR = nl1.y(h);

                    if (numR != null) {
                        this.sheet.defaultRowHeight = numR.floatValue();
                    }
                }

                final String wS = (String) attributes.get("defaultColWidth");

                final Float wN = wS != null ? nl1.y(wS) : null;

                final String bS = (String) attributes.get("baseColWidth");

                final Float bN = bS != null ? nl1.y(bS) : null;

                // defaultColWidth takes precedence. baseColWidth is used only without it and gets
                // 0.71428573 added, so 8 becomes 8.71428573.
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
                    final Number leftN = nl1.y(leftS);

                    if (leftN != null) {
                        // 0.75 inches becomes 54 points.
                        this.sheet.marginLeft = leftN.floatValue() * 72.0F;
                    }
                }

                final String rightS = (String) attributes.get("right");

                if (rightS != null) {
                    final Number rightN = nl1.y(rightS);

                    if (rightN != null) {
                        this.sheet.marginRight = rightN.floatValue() * 72.0F;
                    }
                }

                final String topS = (String) attributes.get("top");

                if (topS != null) {
                    final Number topN = nl1.y(topS);

                    if (topN != null) {
                        this.sheet.marginTop = topN.floatValue() * 72.0F;
                    }
                }

                final String bottomS = (String) attributes.get("bottom");

                if (bottomS != null) {
                    final Number bottomN = nl1.y(bottomS);

                    if (bottomN != null) {
                        this.sheet.marginBottom = bottomN.floatValue() * 72.0F;
                    }
                }
                break;
            }
            case "col": {
                final String minS = (String) attributes.get("min");
                final Integer minI = minS != null ? ol1.E(minS, 10) : null;

                if (minI != null) {
                    final String maxS = (String) attributes.get("max");
                    final Integer maxI = maxS != null ? ol1.E(maxS, 10) : null;
                    // A missing or unparsable max means the entry covers only the min column.
                    int maxNum = maxI != null ? maxI : minI;

                    // a single entry covers at most 1000 columns past its first one
                    if (maxNum > minI + 1000) {
                        // For example, min 1 with max 16384 is cut to columns 1 to 1001.
                        maxNum = minI + 1000;
                    }

                    final String wS = (String) attributes.get("width");
                    final Float w = wS != null ? nl1.y(wS) : null;
                    final boolean hidden = od0.p(attributes.get("hidden"), "1") || od0.p(attributes.get("hidden"), "true");

                    // Columns are stored 0-based, so min 1 is index 0. The loop ends on equality
                    // with maxNum.
                    if (minI <= maxNum) {
                        for (int c = minI; ; c++) {
                            if (w != null) {
                                this.sheet.columnWidths.put(c - 1, w);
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
                final Integer rI = rS != null ? ol1.E(rS, 10) : null;

                // row numbers are 1-based; without one the next row follows the previous
                this.rowCounter.e = (rI != null ? rI : this.rowCounter.e + 2) - 1;
                // Resetting the column means cells without an r attribute start again at column 0
                // on each row.
                this.columnCounter.e = 0;

                final String htS = (String) attributes.get("ht");

                if (htS != null) {
                    final Number heightVal = nl1.y(htS);

                    if (heightVal != null) {
                        final float h = heightVal.floatValue();

                        this.sheet.rowHeights.put(this.rowCounter.e, h);
                    }
                }

                if (od0.p(attributes.get("hidden"), "1") || od0.p(attributes.get("hidden"), "true")) {
                    this.sheet.hiddenRows.add(this.rowCounter.e);
                }

                // This counts rows, and progress.a() fires on every 256th one.
                this.cellCounter.e++;

                if (this.cellCounter.e % 256 == 0) {
                    this.sharedStrings.progress.a();
                }
                break;
            }
            case "c":
                // The value is cleared so a cell without v does not inherit the previous cell's
                // value. The style defaults to 0 when missing or unparsable.
                this.cellRef.f = attributes.get("r");
                this.cellType.f = attributes.get("t");
                final String sS = (String) attributes.get("s");
                final Integer sI = sS != null ? ol1.E(sS, 10) : null;

                this.styleCounter.e = sI != null ? sI : 0;
                this.cellValue.f = null;
                break;
            case "is":
                // From here until is closes, only the text of t elements is collected.
                this.inlineStringFlag.e = true;
                this.inlineStringBuilder.f = new StringBuilder();
                break;
            case "mergeCell":
                final String refS = (String) attributes.get("ref");

                if (refS != null) {
                    // Removing $ lets absolute refs parse like relative ones. A ref without ':' is
                    // a single-cell merge.
                    final String clean = ol1.B(refS, "$", "");
                    final List parts = hl1.W(clean, new char[]{':'});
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
                            // Stored as min column, min row, max column, max row, whatever order
                            // the corners are written in. The merge is dropped if either column
                            // cannot be read.
                            final int[] mergeRange = new int[]{
                                Math.min(startColVal, endColVal), Math.min(firstRow, lastRow),
                                Math.max(startColVal, endColVal), Math.max(firstRow, lastRow)
                            };

                            this.sheet.mergedCells.add(mergeRange);
                        }
                    }
                }
                break;
            case "drawing":
                this.drawingRelId.f = attributes.get("r:id");
                break;
            case "sheetView":
                // This only ever turns gridlines off. Nothing here turns them back on.
                if (od0.p(attributes.get("showGridLines"), "0") || od0.p(attributes.get("showGridLines"), "false")) {
                    this.sheet.showGridLines = false;
                }
                break;
            default:
                break;
            case "pageSetUpPr":
                if (od0.p(attributes.get("fitToPage"), "1") || od0.p(attributes.get("fitToPage"), "true")) {
                    this.sheet.fitToPage = true;
                }
                break;
            case "pageSetup":
                final String pageOrientationStr = (String) attributes.get("orientation");

                // Any other orientation value leaves landscape as it was.
                if (od0.p(pageOrientationStr, "landscape")) {
                    this.sheet.landscape = true;
                } else if (od0.p(pageOrientationStr, "portrait")) {
                    this.sheet.landscape = false;
                }

                final String paperNumberStr = (String) attributes.get("paperSize");
                final Integer paperNumberVal = paperNumberStr != null ? ol1.E(paperNumberStr, 10) : null;

                // setPaperSize is called even when paperSize is missing or unparsable, so it
                // receives null.
                this.sheet.setPaperSize(paperNumberVal);

                final String scaleStr = (String) attributes.get("scale");

                if (scaleStr != null) {
                    final Number scaleValue = nl1.y(scaleStr);

                    if (scaleValue != null) {
                        final float scalePrecentage = scaleValue.floatValue();

                        // A scale of 100 leaves sheet.scale untouched, while 85 stores 0.85.
                        if (scalePrecentage != 100.0F) {
                            this.sheet.scale = scalePrecentage / 100.0F;
                        }
                    }
                }

                final String wStr = (String) attributes.get("fitToWidth");

                if (wStr != null) {
                    final Number wVal = ol1.E(wStr, 10);

                    if (wVal != null) {
                        final int w = wVal.intValue();

                        this.sheet.fitToWidth = w;
                    }
                }

                final String hStr = (String) attributes.get("fitToHeight");

                if (hStr != null) {
                    final Number hVal = ol1.E(hStr, 10);

                    if (hVal != null) {
                        final int h = hVal.intValue();

                        this.sheet.fitToHeight = h;
                    }
                }
        }
    }

    /**
     * The c case relies on the cell's v or is having been handled first, so cellValue holds its
     * text when the cell is committed.
     */
    @Override
    public final void onElementText(final String name, final String text) {

        switch (name) {
            case "c": {
                final String ref = (String) this.cellRef.f;
                int column;

                if (ref != null) {
                    // leading letters are a base-26 column number where A is 1
                    final int length = ref.length();
                    int letters = 0;

                    for (int index = 0; index < length; index++) {
                        final char ch = ref.charAt(index);

                        if (ch >= 'A' && ch <= 'Z') {
                            letters = letters * 26 + (ch - 64);
                        } else if (ch >= 'a' && ch <= 'z') {
                            letters = letters * 26 + (ch - 96);
                        } else {
                            break;
                        }
                    }

                    // The result is 0-based: "A1" gives 0, and "AB12" gives 1 * 26 + 2 - 1 = 27.
                    column = letters - 1;
                } else {
                    column = this.columnCounter.e;
                }

                int row;

                if (ref != null) {
                    final int length = ref.length();
                    String digits = "";

                    // Digits start at the first character that is neither a letter nor '$', so
                    // "$B$7" gives "7", which becomes row 6. An unparsable number keeps the
                    // current row.
                    for (int index = 0; index < length; index++) {
                        final char ch = ref.charAt(index);

                        if (!Character.isLetter(ch) && ch != '$') {
                            digits = ref.substring(index);
                            break;
                        }
                    }

                    final Integer rowNumber = ol1.E(digits, 10);

                    row = rowNumber != null ? rowNumber - 1 : this.rowCounter.e;
                } else {
                    row = this.rowCounter.e;
                }

                // The next cell without a ref lands in the column after this one.
                this.columnCounter.e = column + 1;

                // Cells at row 100000 or beyond, or column 1000 or beyond, are not stored.
                if (row >= 0 && row < 100000 && column < 1000) {

                    // A missing style falls back to the locale format with style index 0.
                    hu1 cellFormat = (hu1) ui.e0(this.styleCounter.e, this.sharedStrings.cellFormats);

                    if (cellFormat == null) {
                        cellFormat = new hu1(this.locale, 0, Boolean.FALSE);
                    }

                    final CellFormat format = (CellFormat) cellFormat.e;
                    final int styleIndex = ((Number) cellFormat.f).intValue();
                    final String value = (String) this.cellValue.f;
                    final String type = (String) this.cellType.f;
                    CellValue valueToSet = null;

                    if (value != null) {

                        // A custom format for the style index is looked up first, with the builtin
                        // table as the fallback.
                        String numberFormat = (String) this.sharedStrings.sharedStrings.get(styleIndex);

                        if (numberFormat == null) {
                            numberFormat = (String) NumberFormatter2.builtinFormats.get(styleIndex);
                        }

                        boolean parseNumber = false;

                        // A missing or unknown type is parsed as a number. A value that does not
                        // parse as a number is kept as plain text.
                        if (type == null) {
                            parseNumber = true;
                        } else {
                            switch (type) {
                                // Kinds passed to CellValue are e = 3, d = 1, str/inlineStr/s = 0,
                                // b = 2, and parsed numbers = 1.
                                case "e":
                                    valueToSet = new CellValue(value, format, 3, null, null);
                                    break;
                                case "d": {
                                    // The T separator becomes a space before hl1.Z is applied with
                                    // '.'.
                                    final String date = value.replace('T', ' ');
                                    final String formattedDate = hl1.Z(date, '.', date);

                                    valueToSet = new CellValue(formattedDate, format, 1, null, null);
                                    break;
                                }
                                case "str":
                                case "inlineStr": {
                                    final String newValue = NumberFormatter2.formatText(WorkbookParser.decodeText(value), numberFormat);

                                    valueToSet = new CellValue(newValue, format, 0, null, null);
                                    break;
                                }
                                case "s": {
                                    // The index is trimmed, and an unparsable one becomes -1. If
                                    // no shared string is found, valueToSet stays null.
                                    final Integer idxI = ol1.D(hl1.c0(value).toString());
                                    final String sharedString = (String) ui.e0(
                                        idxI != null ? idxI : -1, this.sharedStrings.sheetList
                                    );

                                    if (sharedString != null) {
                                        final String formattedString = NumberFormatter2.formatText(sharedString, numberFormat);

                                        valueToSet = new CellValue(formattedString, format, 0, null, null);
                                    }
                                    break;
                                }
                                case "b": {
                                    // Only "1" or "true" in any case gives TRUE. Every other value
                                    // gives FALSE.
                                    final boolean boolVal = od0.p(hl1.c0(value).toString(), "1")
                                        || hl1.c0(value).toString().equalsIgnoreCase("true");

                                    valueToSet = new CellValue(boolVal ? "TRUE" : "FALSE", format, 2, null, null);
                                    break;
                                }
                                default:
                                    parseNumber = true;
                                    break;
                            }
                        }

                        if (parseNumber) {
                            final Double numVal = nl1.x(hl1.c0(value).toString());

                            if (numVal != null) {
                                final double number = numVal;
                                final wb0 result = NumberFormatter2.formatNumber(
                                    number, numberFormat, this.sharedStrings.date1904
                                );

                                final boolean isGeneral = numberFormat == null || numberFormat.equalsIgnoreCase("General");
                                final String formattedNum = (String) result.e;
                                final Integer argbRes = (Integer) result.f;
                                // The raw number is kept only when the format is missing or
                                // General.
                                final Double rawNum = isGeneral ? numVal : null;

                                valueToSet = new CellValue(formattedNum, format, 1, argbRes, rawNum);
                            } else {
                                valueToSet = new CellValue(value, format, 0, null, null);
                            }
                        }
                    }

                    // A cell without a value is stored only when its format carries formatting,
                    // and then as an empty string.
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
                this.cellValue.f = text;
                break;
            case "is":
                // Closing is ends collection and makes the gathered text the cell's value.
                this.inlineStringFlag.e = false;
                this.cellValue.f = ((StringBuilder) this.inlineStringBuilder.f).toString();
                break;
            case "t":
                // Text from t counts only inside is, so t elements outside it are ignored.
                if (this.inlineStringFlag.e) {
                    ((StringBuilder) this.inlineStringBuilder.f).append(text);
                }
                break;
        }
    }
}
