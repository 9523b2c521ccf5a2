/*
 * Parses the workbook stream of an .xls compound file into a list of sheet models with cells,
 * styles, margins and page setup. The constructor only locates the stream and picks a single-byte
 * charset; parseSheets does the real work in two passes. The first pass walks the globals
 * substream from offset 0 until EOF. It fills the shared fonts, format strings, palette, date mode
 * and shared string table, and holds XF records back until every font and the palette are known.
 * The second pass jumps to each visible worksheet's BOF offset and turns its cell records into
 * PageSetup cells through setNumberCell, setStringCell and setBlankCell, which look styles up by
 * XF index in cellStyles. readRecord and readString are the low-level readers that both passes
 * share.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import kotlin.Triple;

/**
 * BIFF8 (.xls) workbook parser: reads sheets, cells, styles and shared strings
 * from the workbook stream of a compound file.
 */
public final class BiffWorkbook {

    /**
     * Upper bound applied to the unique-string count read from the SST record; the read loop can
     * still stop earlier, at the first string the reader cannot produce.
     */
    private static final int MAX_TOTAL_SST_STRINGS = 5_000_000;

    // 4-byte record header (2-byte type + 2-byte length) plus a 4-byte complete record.
    private static final int MIN_BIFF_DATA_SIZE = 8;
    // 2-byte type + 2-byte length.
    private static final int BIFF_CONT_RECORD_HEADER_SIZE = 4;

    /**
     * Row and column indices are zero-based, so the three cell setters keep rows 0..99999 and
     * columns 0..999 and silently drop anything beyond.
     */
    private static final int MAX_ROWS = 100000;
    private static final int MAX_COLS = 1000;
    /**
     * The sheet record loop calls monitor.tick once per this many records, on top of the single
     * tick per sheet entry.
     */
    private static final int PROGRESS_TICK_INTERVAL = 512;

    /**
     * Record type of BOF, 0x0809. The stream must start with it, and inside a sheet it marks the
     * start of a nested substream that is skipped.
     */
    private static final int BOF_BIFF8 = 2057;
    /**
     * BOF version 0x0600, read from bytes 4..5 of the stream; any other value is rejected.
     */
    private static final int BOF_EXCEL97_VERSION = 1536;

    /**
     * Record type codes are compared with the 16-bit little-endian type that readRecord decodes.
     * REC_CONTINUE is never dispatched, because readRecord folds CONTINUE records into the record
     * before them.
     */
    private static final int REC_FORMULA = 6;
    private static final int REC_EOF = 10;
    private static final int REC_DATE1904 = 34;
    private static final int REC_LEFTMARGIN = 38;
    private static final int REC_RIGHTMARGIN = 39;
    private static final int REC_TOPMARGIN = 40;
    private static final int REC_BOTTOMMARGIN = 41;
    private static final int REC_FILEPASS = 47;
    private static final int REC_FONT = 49;
    private static final int REC_CONTINUE = 60;
    private static final int REC_DEFCOLWIDTH = 85;
    private static final int REC_COLINFO = 125;
    private static final int REC_WSBOOL = 129;
    private static final int REC_BOUNDSHEET = 133;
    private static final int REC_PALETTE = 146;
    private static final int REC_SETUP = 161;
    private static final int REC_MULRK = 189;
    private static final int REC_MULBLANK = 190;
    private static final int REC_RSTRING = 214;
    private static final int REC_XF = 224;
    private static final int REC_MERGEDCELLS = 229;
    private static final int REC_SST = 252;
    private static final int REC_LABELSST = 253;
    private static final int REC_BLANK = 513;
    private static final int REC_NUMBER = 515;
    private static final int REC_LABEL = 516;
    private static final int REC_BOOLERR = 517;
    private static final int REC_STRING = 519;
    private static final int REC_ROW = 520;
    private static final int REC_DEFAULTROWHEIGHT = 549;
    private static final int REC_WINDOW2 = 574;
    private static final int REC_RK = 638;
    private static final int REC_FORMAT = 1054;

    /**
     * Colors for indices below 64. It is built from a copy of IndexedColors.defaultPalette with
     * PALETTE entries laid over it from index 8 on. It stays null when the globals hold no PALETTE
     * record, and is passed as is to IndexedColors.lookup.
     */
    public int[] palette;

    /**
     * Set from the DATE1904 record, true only when its 16-bit value is exactly 1, and passed to
     * CellNumberFormatter.formatValue for every number cell.
     */
    public boolean date1904;

    /**
     * Gets one tick per sheet entry and one every PROGRESS_TICK_INTERVAL records inside a sheet.
     */
    public final ProgressListener monitor;
    /**
     * The whole workbook stream; every record offset, string offset and BOUNDSHEET sheet offset is
     * an index into this array.
     */
    public final byte[] data;
    /**
     * Used only to decode 8-bit characters in readString.
     */
    public final Charset charset;

    /** Font records in file order. */
    public final ArrayList fonts;
    /** Number format strings keyed by format index. */
    public final HashMap formatStrings;
    /** Cell formats from XF records, as (format, formatIndex) pairs. */
    public final ArrayList cellStyles;
    /**
     * Strings from the SST record in file order, so a LABELSST index addresses them directly. The
     * list may hold fewer than the declared count when reading stops early.
     */
    public final ArrayList sharedStrings;

    /**
     * Reads the whole stream named "Workbook", or "Book" when the first is absent, and throws
     * BiffException when neither exists. No record is parsed here; all collections stay empty
     * until parseSheets runs.
     */
    public BiffWorkbook(CompoundFileReader reader, ProgressListener monitor) throws BiffException {
        this.monitor = monitor;
        byte[] bkData = reader.openStream("Workbook");
        if (bkData == null) bkData = reader.openStream("Book");
        if (bkData == null) throw new BiffException("No workbook stream");
        this.data = bkData;

        // Charset.forName throws for an unknown or unsupported name, so any failure, like a null
        // result, falls through to DefaultEncodings.fallbackCharset.
        Charset cs;
        try {
            cs = Charset.forName("windows-1252");
        } catch (Throwable e) {
            cs = null;
        }
        if (cs == null) cs = DefaultEncodings.fallbackCharset;
        this.charset = cs;
        this.fonts = new ArrayList();
        this.formatStrings = new HashMap();
        this.cellStyles = new ArrayList();
        this.sharedStrings = new ArrayList();
    }

    // ---- BIFF errors -------------------------------------------------------

    public static String errorText(int code) {
        // Maps BIFF error codes to display text: 0 #NULL!, 7 #DIV/0!, 15 #VALUE!, 23 #REF!, 29
        // #NAME?, 36 #NUM!, 42 #N/A, and every other code #ERROR!. Both cached formula errors and
        // BOOLERR cells use it.
        if (code != 0) {
            if (code != 7) {
                if (code != 15) {
                    if (code != 23) {
                        if (code != 29) {
                            if (code != 36) {
                                if (code != 42) return "#ERROR!";
                                return "#N/A";
                            }
                            return "#NUM!";
                        }
                        return "#NAME?";
                    }
                    return "#REF!";
                }
                return "#VALUE!";
            }
            return "#DIV/0!";
        }
        return "#NULL!";
    }

    // ---- Record-specific parsers -------------------------------------------

    /** Offset just past the record, including any CONTINUE parts. */
    public static int recordSize(BiffRecord record) {
        // Gives the end of the last CONTINUE chunk when there is one, otherwise the end of the
        // main data. For example, a record at offset 0 with length 10 and no continuation gives 4
        // + 10 = 14, the offset of the next header. Both scans advance with this value, so
        // continuation chunks are never read as records.
        Pair l = (Pair) CollectionUtils.lastOrNull(record.continuations);
        int a, b;
        if (l != null) {
            a = ((Number) l.first).intValue();
            b = ((Number) l.second).intValue();
        } else {
            a = record.dataOffset;
            b = record.dataSize;
        }
        return a + b;
    }

    /**
     * Turns a 4-bit border style into a line width. Style 0 returns null (no border), 5 gives 2.0,
     * 6 gives 1.5, 7 gives 0.25, styles 2, 8, 10, 12 and 13 give 1.25, and all others give 0.5. A
     * color index that lookupColor cannot resolve, including any index of 64 or more, becomes
     * 0xFF000000: full alpha with zero RGB, the same packing the PALETTE code uses.
     */
    public static final BorderSide createBorder(BiffWorkbook wb, int border, int colorIndex) {
        Number w;
        switch (border) {
            case 0:   w = null; break;
            case 2:
            case 8:
            case 10:
            case 12:
            case 13:  w = 1.25f; break;
            case 5:   w = 2.0f; break;
            case 6:   w = 1.5f; break;
            case 7:   w = 0.25f; break;
            default:  w = 0.5f; break;
        }
        if (w == null) return null;
        Integer col = wb.lookupColor(colorIndex);
        return new BorderSide(w.floatValue(), col != null ? col : -16777216);
    }

    // ---- RK number decoding ------------------------------------------------

    public static double decodeRk(int rk) {
        // Bit 1 marks a 30-bit signed integer, taken with an arithmetic shift. Otherwise the upper
        // 30 bits become the high bits of an IEEE double whose low 32 bits are zero. Bit 0 then
        // divides by 100. For example, rk 403 has both bits set, so 403 >> 2 = 100 and the result
        // is 1.0. rk 0x3FF00000 has neither bit set and gives the double 1.0.
        double v = (rk & 2) != 0
                ? (double) (rk >> 2)
                : Double.longBitsToDouble((rk & 0xfffffffcL) << 32);
        return (rk & 1) != 0 ? v / 100.0 : v;
    }

    public final Integer lookupColor(int index) {
        // Indices of 64 and up return null, which callers treat as no fill, no font color or
        // default black. Lower indices go to IndexedColors.lookup with the palette as it stands,
        // which is why font colors are resolved only after the whole globals scan.
        if (index >= 64) return null;
        return IndexedColors.lookup(index, palette);
    }

    public final void setNumberCell(PageSetup sheet, int row, int col, int xfIndex, double value) {
        if (row >= MAX_ROWS || col >= MAX_COLS) return;
        // An XF index with no cellStyles entry falls back to the sheet's default font and format
        // index 0.
        Pair xfData = (Pair) CollectionUtils.getOrNull(xfIndex, cellStyles);
        if (xfData == null) {
            Integer defaultIndex = 0;
            xfData = new Pair(new CellFormat(sheet.defaultFont), defaultIndex);
        }
        CellFormat l = (CellFormat) xfData.first;
        int fmtIndex = ((Number) xfData.second).intValue();
        // A FORMAT record overrides the built-in table for the same index. With neither, fmtStr
        // stays null, which is then treated as General.
        String fmtStr = (String) this.formatStrings.get(fmtIndex);
        if (fmtStr == null) fmtStr = (String) CellNumberFormatter.builtinFormats.get(fmtIndex);
        FormatResult fr = CellNumberFormatter.formatValue(value, fmtStr, this.date1904);
        boolean isGeneral;
        // Only General cells keep the raw double on the CellValue; cells with any other format
        // carry just the formatter's text and optional color.
        if (fmtStr == null || fmtStr.equalsIgnoreCase("General")) {
            isGeneral = true;
        } else isGeneral = false;
        // Cell type 1 is used only here, for numbers; strings and styled blanks use 0, booleans 2
        // and errors 3.
        sheet.putCell(row, col, new CellValue(
                (String) fr.text, l, 1, (Integer) fr.color, isGeneral ? Double.valueOf(value) : null));
    }

    // ---- Blank cell helper -------------------------------------------------

    public final void setBlankCell(PageSetup sheet, int row, int col, int xfIndex) {
        if (row >= MAX_ROWS || col >= MAX_COLS) return;
        // A blank becomes a cell only when its XF exists and reports formatting, and it never
        // replaces a cell already present. So a BLANK or MULBLANK covering a filled position keeps
        // the earlier value.
        Pair xfData = (Pair) CollectionUtils.getOrNull(xfIndex, cellStyles);
        if (xfData != null) {
            CellFormat fmt = (CellFormat) xfData.first;
            if (fmt != null && fmt.hasFormatting()) {
                if (sheet.getCell(row, col) == null) {
                    sheet.putCell(row, col, new CellValue("", fmt, 0, (Integer) null, null));
                }
            }
        }
    }

    // ---- String cell helper ------------------------------------------------

    public final void setStringCell(PageSetup sheet, int row, int col, int xfIndex,
                                      String text, int cellType) {
        if (row >= MAX_ROWS || col >= MAX_COLS) return;
        // A missing XF falls back as in setNumberCell: the sheet's default font with format index
        // 0.
        Pair xfData = (Pair) CollectionUtils.getOrNull(xfIndex, cellStyles);
        CellFormat fmt;
        int fmtIndex;
        if (xfData == null) {
            fmtIndex = 0;
            fmt = new CellFormat(sheet.defaultFont);
        } else {
            fmt = (CellFormat) xfData.first;
            fmtIndex = ((Number) xfData.second).intValue();
        }
        // Text number formats apply only to string cells (type 0).
        if (cellType == 0) {
            // The custom format is tried first, then the built-in one, and formatText receives the
            // possibly null result. Booleans (type 2) and error texts (type 3) skip this step and
            // are stored verbatim.
            String textFmt = (String) this.formatStrings.get(fmtIndex);
            if (textFmt == null) textFmt = (String) CellNumberFormatter.builtinFormats.get(fmtIndex);
            text = CellNumberFormatter.formatText(text, textFmt);
        }
        sheet.putCell(row, col, new CellValue(text, fmt, cellType, (Integer) null, null));
    }

    // ---- Sheet parser ------------------------------------------------------

    public final SheetsResult parseSheets() throws BiffException, EncryptedDocumentException {
        // Validate BOF header (BIFF8 = 0x0809, Excel 97+ = 0x0600)
        byte[] bkData = this.data;
        // A stream shorter than MIN_BIFF_DATA_SIZE, or one whose first two bytes are not the
        // little-endian BOF type, is rejected before any record is parsed.
        if (bkData.length < MIN_BIFF_DATA_SIZE
                || (1 < bkData.length ? bkData[0] & 0xff | (bkData[1] & 0xff) << 8 : 0) != BOF_BIFF8) {
            throw new BiffException("Not a BIFF8 workbook");
        }
        // The BOF version sits at bytes 4..5; any value other than 0x0600 fails here.
        int bofVersion = 5 < bkData.length ? bkData[4] & 0xff | (bkData[5] & 0xff) << 8 : 0;
        if (bofVersion != BOF_EXCEL97_VERSION) throw new BiffException("Only Excel 97 and later .xls files can be converted");

        // Phase 1: scan all globals records -> SST strings, colors, datemode, fonts, XF records, sheet refs
        ArrayList sheetRecords = new ArrayList();
        // XF records are kept whole and decoded only after the scan, because their font index and
        // color indices need the complete font list and the final palette.
        ArrayList xfRecords = new ArrayList();
        // Parallel to fonts: entry i is the raw color index of font i, resolved once the palette
        // is known.
        ArrayList fontColorIndexes = new ArrayList();
        // Starts at 0, so the first record read is the stream's own BOF, which the switch ignores.
        int globalsOffset = 0;

        while (true) {
            // The globals scan ends at the first EOF, at a record that readRecord cannot fit in
            // the stream, or when fewer than 4 bytes remain.
            if (globalsOffset + BIFF_CONT_RECORD_HEADER_SIZE > this.data.length) break;
            BiffRecord record = readRecord(globalsOffset);
            if (record == null) break;
            int dataSize = record.dataSize;
            int dataOffset = record.dataOffset;
            // The offset advances before dispatch, so every case moves past the record and its
            // CONTINUE chunks, including cases that read nothing.
            globalsOffset = recordSize(record);
            int recType = record.type;
            if (recType == REC_EOF) break;
            switch (recType) {
                case REC_DATE1904: {
                    int val = 0;
                    // If the two bytes would run past the stream, val stays 0 and date1904 becomes
                    // false.
                    if (dataOffset + 1 < this.data.length && dataOffset >= 0) {
                        val = (this.data[dataOffset] & 0xff) | ((this.data[dataOffset + 1] & 0xff) << 8);
                    }
                    this.date1904 = val == 1;
                    break;
                }
                // An encrypted workbook aborts the whole parse; nothing collected so far is
                // returned.
                case REC_FILEPASS:
                    throw new EncryptedDocumentException();
                case REC_FONT: {
                    // The height is stored in twentieths of a point, for example 200 gives 10.0,
                    // and it is clamped to 1..409 before the spec is built.
                    float heightPt = ByteUtils.readUInt16(this.data, dataOffset) / 20.0f;
                    int fontFlags = ByteUtils.readUInt16(this.data, dataOffset + 2);
                    int colorIndex = ByteUtils.readUInt16(this.data, dataOffset + 4);
                    int weight = ByteUtils.readUInt16(this.data, dataOffset + 6);
                    int underline = ByteUtils.readUInt8(this.data, dataOffset + 10);
                    // The font name is a short string with an 8-bit length at offset 14.
                    String fontName = (String) readString(dataOffset + 14, dataOffset + dataSize, false).first;
                    // Weight 600 or more counts as bold, and flag 0x2 as italic.
                    FontSpec fontSpec = FontFamilyUtils.createFontSpec(fontName, MathUtils.clamp(heightPt, 1.0f, 409.0f), weight >= 600, (fontFlags & 0x2) != 0);
                    // Font colors resolve after the globals scan, against the PALETTE record that
                    // usually follows the FONT records.
                    fontColorIndexes.add(colorIndex);
                    // Color is left null here and filled in after the scan. The last two
                    // arguments, later read back as underline and strikethrough, come from a
                    // nonzero underline byte and from flag 0x8.
                    this.fonts.add(new XfRecord(fontSpec, null, underline != 0, (fontFlags & 0x8) != 0));
                    break;
                }
                case REC_BOUNDSHEET: {
                    // The sheet entry holds a 4-byte offset of the sheet's BOF, then a visibility
                    // byte and a sheet-type byte. Only 0 counts as visible and as a worksheet, and
                    // phase 2 skips every other entry. The name uses an 8-bit length.
                    int sheetOffset = ByteUtils.readInt(this.data, dataOffset);
                    int visibility = ByteUtils.readUInt8(this.data, dataOffset + 4);
                    int sheetType = ByteUtils.readUInt8(this.data, dataOffset + 5);
                    String sheetName = (String) readString(dataOffset + 6, dataOffset + dataSize, false).first;
                    sheetRecords.add(new SheetEntry(sheetName, sheetOffset, visibility == 0, sheetType == 0));
                    break;
                }
                case REC_PALETTE: {
                    int count = 0;
                    if (dataOffset + 1 < this.data.length && dataOffset >= 0) {
                        count = (this.data[dataOffset] & 0xff) | ((this.data[dataOffset + 1] & 0xff) << 8);
                    }
                    // Each PALETTE record starts from a fresh copy of the default palette, so a
                    // later record replaces an earlier one rather than extending it.
                    int[] pal = Arrays.copyOf(IndexedColors.defaultPalette, IndexedColors.defaultPalette.length);
                    for (int i = 0; i < count; i++) {
                        int ptr = dataOffset + 2 + i * 4;
                        // Entry i is 4 bytes (red, green, blue, then an ignored byte) and lands at
                        // index 8 + i; entries past the palette's end are skipped. For example,
                        // bytes 255, 0, 0 in entry 0 set pal[8] to 0xFFFF0000.
                        if (8 + i < pal.length) {
                            // Bytes beyond the stream read as 0 instead of throwing.
                            int r = (ptr < 0 || ptr >= this.data.length) ? 0 : this.data[ptr] & 0xff;
                            int g = (ptr + 1 < 0 || ptr + 1 >= this.data.length) ? 0 : this.data[ptr + 1] & 0xff;
                            int b = (ptr + 2 < 0 || ptr + 2 >= this.data.length) ? 0 : this.data[ptr + 2] & 0xff;
                            pal[8 + i] = -16777216 | ((r & 0xff) << 16) | ((g & 0xff) << 8) | (b & 0xff);
                        }
                    }
                    this.palette = pal;
                    break;
                }
                case REC_XF:
                    xfRecords.add(record);
                    break;
                case REC_SST: {
                    BiffDataReader reader = new BiffDataReader(this, record);
                    // The first count read is discarded. The second bounds the loop after being
                    // clamped to 0..MAX_TOTAL_SST_STRINGS. A null from readNext ends the table
                    // early and leaves higher LABELSST indices unresolved.
                    reader.readCount();
                    int total = reader.readCount();
                    total = MathUtils.clamp(total, 0, MAX_TOTAL_SST_STRINGS);
                    for (int i = 0; i < total; i++) {
                        String s = reader.readNext();
                        if (s == null) break;
                        this.sharedStrings.add(s);
                    }
                    break;
                }
                case REC_FORMAT: {
                    // Number format record: parse index + format string.
                    int fmtIdx = 0;
                    if (dataOffset + 1 < this.data.length && dataOffset >= 0) {
                        fmtIdx = (this.data[dataOffset] & 0xff) | ((this.data[dataOffset + 1] & 0xff) << 8);
                    }
                    Integer k = fmtIdx;
                    // The format string has a 16-bit length. A later FORMAT record with the same
                    // index replaces the earlier string in the map.
                    Pair fmtPair = readString(dataOffset + 2, dataOffset + dataSize, true);
                    Object s = fmtPair.first;
                    this.formatStrings.put(k, s);
                    break;
                }
                default:
                    break;
            }
        }

        // Runs only after the whole globals scan, so colors resolve against the final palette.
        // Each font is replaced by a copy that carries its resolved color, or null when
        // lookupColor gives none.
        for (int i = 0; i < this.fonts.size(); i++) {
            XfRecord font = (XfRecord) this.fonts.get(i);
            this.fonts.set(i, new XfRecord(font.font, lookupColor((Integer) fontColorIndexes.get(i)), font.underline, font.strikethrough));
        }
        // Process XF records now that all fonts are known.
        for (Object xo : xfRecords) {
            // Each XF appends exactly one cellStyles entry in file order, so the list index equals
            // the XF index that cell records carry.
            BiffRecord xr = (BiffRecord) xo;
            int dOff = xr.dataOffset;
            // For example, font index 5 reads fonts[4], while indices 0..3 map unchanged.
            int fontIndex = ByteUtils.readUInt16(this.data, dOff);
            if (fontIndex >= 4) fontIndex--; // Font index 4 is never used, so later indices shift down by one.
            int xfFormat = ByteUtils.readUInt16(this.data, dOff + 2);
            int align = ByteUtils.readUInt8(this.data, dOff + 6);
            int rotation = ByteUtils.readUInt8(this.data, dOff + 7);
            int indent = ByteUtils.readUInt8(this.data, dOff + 8) & 0xf;
            // The border dword holds four 4-bit style fields in bits 0..15 and two 7-bit color
            // indices at bits 16 and 23. The colors dword at +14 adds two more 7-bit color indices
            // in bits 0..13 and the fill kind in bits 26..31.
            int borders = ByteUtils.readInt(this.data, dOff + 10);
            int colors = ByteUtils.readInt(this.data, dOff + 14);
            int fillStyle = ByteUtils.readUInt16(this.data, dOff + 18);
            // A font index past the list falls back to the first font; only an empty font list
            // leaves parent null.
            XfRecord parent = (XfRecord) CollectionUtils.getOrNull(fontIndex, this.fonts);
            if (parent == null) parent = (XfRecord) CollectionUtils.firstOrNull(this.fonts);
            // Fill kind 0 means no fill. Kind 1 uses the color at the low 7 bits of the fill word.
            // Any other kind uses that color, or the one in bits 7..13 when the first does not
            // resolve, passed through darkenColor.
            int t = (colors >>> 26) & 0x3f;
            int pattern = fillStyle & 0x7f;
            int fg = (fillStyle >>> 7) & 0x7f;
            Integer fill;
            switch (t) {
                case 0:
                    fill = null;
                    break;
                case 1:
                    fill = lookupColor(pattern);
                    break;
                default:
                    Number bg = lookupColor(pattern);
                    if (bg == null) bg = lookupColor(fg);
                    fill = bg != null ? UiHelpersKt.darkenColor(bg.intValue()) : null;
                    break;
            }
            // With no fonts at all, a default sans face at 10 points and black text are used.
            FontSpec font = parent != null ? parent.font
                    : new FontSpec(FontFamily.SANS, 10.0f, 28);
            Integer fgColor = parent != null && parent.color != null ? (Integer) parent.color : -16777216;
            boolean bold = parent != null && parent.underline;
            boolean italic = parent != null && parent.strikethrough;
            HorizontalAlign ha;
            // Horizontal alignment uses bits 0..2 of the alignment byte: 0 gives GENERAL, and both
            // 5 and 7 give JUSTIFY.
            switch (align & 7) {
                case 1:
                    ha = HorizontalAlign.LEFT;
                    break;
                case 2:
                    ha = HorizontalAlign.CENTER;
                    break;
                case 3:
                    ha = HorizontalAlign.RIGHT;
                    break;
                case 4:
                    ha = HorizontalAlign.FILL;
                    break;
                case 5:
                case 7:
                    ha = HorizontalAlign.JUSTIFY;
                    break;
                case 6:
                    ha = HorizontalAlign.CENTER_ACROSS;
                    break;
                default:
                    ha = HorizontalAlign.GENERAL;
                    break;
            }
            // Vertical alignment uses bits 4..6: 0 is TOP, 1, 3 and 4 are CENTER, and 2, 5, 6 and
            // 7 fall to BOTTOM.
            int vIdx = (align >>> 4) & 7;
            VerticalAlign va;
            switch (vIdx) {
                case 0:
                    va = VerticalAlign.TOP;
                    break;
                case 1:
                case 3:
                case 4:
                    va = VerticalAlign.CENTER;
                    break;
                default:
                    va = VerticalAlign.BOTTOM;
                    break;
            }
            // Bit 0x8 of the same byte turns on wrapping. The indent is the low nibble of the byte
            // at +8, and rotation is the raw byte at +7.
            boolean wrap = (align & 8) != 0;
            // Each call pairs one style nibble with one color index; a zero style gives null,
            // meaning no border on that side.
            BorderSide l = createBorder(this, borders & 0xf, (borders >>> 16) & 0x7f);
            BorderSide l2 = createBorder(this, (borders >>> 4) & 0xf, (borders >>> 23) & 0x7f);
            BorderSide l3 = createBorder(this, (borders >>> 8) & 0xf, colors & 0x7f);
            BorderSide l4 = createBorder(this, (borders >>> 12) & 0xf, (colors >>> 7) & 0x7f);
            Integer fmtKey = xfFormat;
            // CellFormat receives the borders in the order of style nibbles 8..11, 0..3, 12..15,
            // 4..7. The raw format index is kept beside it for number and text formatting.
            this.cellStyles.add(new Pair(new CellFormat(font, fgColor, bold, italic, fill, ha, va, wrap, indent, rotation, l3, l, l4, l2), fmtKey));
        }

        // Phase 2: parse each visible worksheet from its BOF position
        ArrayList sheets = new ArrayList();
        // Sheets are processed in BOUNDSHEET order. Hidden sheets, non-worksheets, and entries
        // whose offset is 0 or lies beyond the stream produce no entry in the result at all.
        Iterator it = sheetRecords.iterator();
        while (it.hasNext()) {
            Object og = it.next();
            SheetEntry sref = (SheetEntry) og;
            int offset = sref.offset;
            // One tick per entry, including skipped ones.
            this.monitor.tick();
            if (sref.visible && sref.worksheet && offset > 0 && offset < this.data.length) {
                // --- Per-sheet state ---
                String initialName = sref.name;
                PageSetup sheet = new PageSetup(initialName);
                // The first font becomes the default for cells whose XF index has no style entry.
                XfRecord firstFont = (XfRecord) CollectionUtils.firstOrNull(this.fonts);
                sheet.defaultFont = firstFont != null ? firstFont.font
                        : new FontSpec(FontFamily.SANS, 10.0f, 28);
                BiffRecord bof = readRecord(offset);
                // A sheet whose offset does not point at a BOF record is still returned, with its
                // name and defaults but no cells.
                if (bof != null && bof.type == BOF_BIFF8) {
                    // Parsing starts just past the sheet's BOF and runs to its EOF or the end of
                    // the stream; a record that does not fit ends the sheet quietly.
                    int sheetPos = recordSize(bof);
                    // SETUP is only remembered during the scan and decoded after the loop, so the
                    // last one seen wins.
                    BiffRecord setup = null;
                    // Formula cell waiting for its string result in a following STRING record.
                    Triple pendingLabelCont = null;
                    int loopCount = 0;
                    records:
                    while (sheetPos + BIFF_CONT_RECORD_HEADER_SIZE <= this.data.length) {
                        BiffRecord rec = readRecord(sheetPos);
                        if (rec == null) break;
                        int recLen = rec.dataSize;
                        sheetPos = recordSize(rec);
                        int dataOff = rec.dataOffset;
                        loopCount++;

                        if (loopCount % PROGRESS_TICK_INTERVAL == 0) this.monitor.tick();
                        switch (rec.type) {
                            case REC_FORMULA: {
                                int row = ByteUtils.readUInt16(this.data, dataOff);
                                int col = ByteUtils.readUInt16(this.data, dataOff + 2);
                                int xf = ByteUtils.readUInt16(this.data, dataOff + 4);
                                // Bytes 12..13 equal to 0xFFFF mark a cached result that is not a
                                // double. Otherwise the 8 bytes at +6 are the numeric result and
                                // go through setNumberCell, like a NUMBER record.
                                if (ByteUtils.readUInt16(this.data, dataOff + 12) == 65535) {
                                    // Non-numeric cached result: string, boolean or error.
                                    int resultType = ByteUtils.readUInt8(this.data, dataOff + 6);
                                    // A type 0 result is a string held in a later STRING record,
                                    // so only the position and XF are remembered. A second string
                                    // formula before that record replaces the first.
                                    if (resultType == 0) {
                                        pendingLabelCont = new Triple(row, col, xf);
                                    } else if (resultType == 1) {
                                        // A type 1 result keeps its boolean in byte +8, and a type
                                        // 2 result keeps its error code there.
                                        setStringCell(sheet, row, col, xf,
                                                ByteUtils.readUInt8(this.data, dataOff + 8) != 0 ? "TRUE" : "FALSE", 2);
                                    } else if (resultType == 2) {
                                        setStringCell(sheet, row, col, xf,
                                                errorText(ByteUtils.readUInt8(this.data, dataOff + 8)), 3);
                                    } else {
                                        // Any other result type becomes a styled blank, if its XF
                                        // has formatting.
                                        setBlankCell(sheet, row, col, xf);
                                    }
                                    break;
                                }
                                setNumberCell(sheet, row, col, xf, ByteUtils.readDouble(this.data, dataOff + 6));
                                break;
                            }
                            case REC_EOF:
                                break records;
                            case REC_LEFTMARGIN: {
                                long bits = 0L;
                                double inches = 0.0;
                                // The margin is a little-endian 8-byte double in inches, assembled
                                // from byte +7 down to +0, then converted to points at 72 per inch
                                // (0.75 gives 54). If the 8 bytes would pass the stream end, the
                                // margin is set to 0.
                                if (dataOff + 7 < this.data.length) {
                                    for (int i = 7; i >= 0; i--) {
                                        bits = bits << 8 | this.data[dataOff + i] & 0xffL;
                                    }
                                    inches = Double.longBitsToDouble(bits);
                                }
                                sheet.leftMargin = (float) (inches * 72.0);
                                break;
                            }
                            // Decoded exactly as LEFTMARGIN.
                            case REC_RIGHTMARGIN: {
                                long bits = 0L;
                                double inches = 0.0;
                                if (dataOff + 7 < this.data.length) {
                                    for (int i = 7; i >= 0; i--) {
                                        bits = bits << 8 | this.data[dataOff + i] & 0xffL;
                                    }
                                    inches = Double.longBitsToDouble(bits);
                                }
                                sheet.rightMargin = (float) (inches * 72.0);
                                break;
                            }
                            // Decoded exactly as LEFTMARGIN.
                            case REC_TOPMARGIN: {
                                long bits = 0L;
                                double inches = 0.0;
                                if (dataOff + 7 < this.data.length) {
                                    for (int i = 7; i >= 0; i--) {
                                        bits = bits << 8 | this.data[dataOff + i] & 0xffL;
                                    }
                                    inches = Double.longBitsToDouble(bits);
                                }
                                sheet.topMargin = (float) (inches * 72.0);
                                break;
                            }
                            // Decoded exactly as LEFTMARGIN.
                            case REC_BOTTOMMARGIN: {
                                long bits = 0L;
                                double inches = 0.0;
                                if (dataOff + 7 < this.data.length) {
                                    for (int i = 7; i >= 0; i--) {
                                        bits = bits << 8 | this.data[dataOff + i] & 0xffL;
                                    }
                                    inches = Double.longBitsToDouble(bits);
                                }
                                sheet.bottomMargin = (float) (inches * 72.0);
                                break;
                            }
                            case REC_DEFCOLWIDTH: {
                                int val = 0;
                                if (dataOff + 1 < this.data.length && dataOff >= 0) {
                                    val = (this.data[dataOff] & 0xff) | ((this.data[dataOff + 1] & 0xff) << 8);
                                }
                                // The stored width in characters gets 0.71428573 added, so 8
                                // becomes about 8.714; a short read gives 0.714.
                                sheet.defaultColumnWidth = val + 0.71428573f;
                                break;
                            }
                            case REC_COLINFO: {
                                int first = ByteUtils.readUInt16(this.data, dataOff);
                                // The range is capped at 1000 columns past first, and widths are
                                // in 1/256 of a character (2560 gives 10.0). Every column from
                                // first to last gets the width, hidden ones are also added to
                                // hiddenColumns, and first > last adds nothing.
                                int last = Math.min(ByteUtils.readUInt16(this.data, dataOff + 2), first + 1000);
                                float w = ByteUtils.readUInt16(this.data, dataOff + 4) / 256.0f;
                                int flags = ByteUtils.readUInt16(this.data, dataOff + 8);
                                boolean hidden = (flags & 0x1) != 0;
                                if (first <= last) {
                                    for (int n = first; n <= last; n++) {
                                        Integer k = n;
                                        Float v = w;
                                        sheet.cellAttributes.put(k, v);
                                        if (hidden) sheet.hiddenColumns.add(n);
                                        if (n == last) break;
                                    }
                                }
                                break;
                            }
                            case REC_WSBOOL: {
                                int wsbool = 0;
                                if (dataOff + 1 < this.data.length && dataOff >= 0) {
                                    wsbool = (this.data[dataOff] & 0xff) | ((this.data[dataOff + 1] & 0xff) << 8);
                                }
                                // Bit 0x100 only ever turns fitToPage on; no record turns it off.
                                if ((wsbool & 0x100) != 0) {
                                    sheet.fitToPage = true;
                                }
                                break;
                            }
                            case REC_SETUP:
                                setup = rec;
                                continue;
                            case REC_MULRK: {
                                int dOffscan = dataOff;
                                int r_row = 0;
                                if (dOffscan + 1 < this.data.length && dOffscan >= 0) {
                                    r_row = (this.data[dOffscan] & 0xff) | ((this.data[dOffscan + 1] & 0xff) << 8);
                                }
                                int r_col = 0;
                                int dOffscan2 = dOffscan + 2;
                                if (dOffscan2 + 1 < this.data.length && dOffscan2 >= 0) {
                                    r_col = (this.data[dOffscan2] & 0xff) | ((this.data[dOffscan2 + 1] & 0xff) << 8);
                                }
                                int dOff2 = dataOff + 4;
                                // The layout is row, first column, then 6-byte entries, then a
                                // 2-byte last column that mdEnd excludes. For example, recLen 24
                                // puts mdEnd at +22, so entries at +4, +10 and +16 fill three
                                // consecutive columns. Only the main record data is read, not
                                // CONTINUE chunks.
                                int mdEnd = dataOff + recLen - 2;
                                // Each entry is a 2-byte XF index and a 4-byte RK value.
                                while (dOff2 + 6 <= mdEnd) {
                                    int xf = ByteUtils.readUInt16(this.data, dOff2);
                                    int rk = ByteUtils.readInt(this.data, dOff2 + 2);
                                    setNumberCell(sheet, r_row, r_col, xf, decodeRk(rk));
                                    r_col++;
                                    dOff2 += 6;
                                }
                                break;
                            }
                            case REC_MULBLANK: {
                                int dOffscan = dataOff;
                                int r_row = 0;
                                if (dOffscan + 1 < this.data.length && dOffscan >= 0) {
                                    r_row = (this.data[dOffscan] & 0xff) | ((this.data[dOffscan + 1] & 0xff) << 8);
                                }
                                int r_col = 0;
                                int dOffscan2 = dOffscan + 2;
                                if (dOffscan2 + 1 < this.data.length && dOffscan2 >= 0) {
                                    r_col = (this.data[dOffscan2] & 0xff) | ((this.data[dOffscan2 + 1] & 0xff) << 8);
                                }
                                int dOff2 = dataOff + 4;
                                // Same layout as MULRK, but with a bare 2-byte XF per column. For
                                // example, recLen 12 puts mdEnd at +10, giving three blanks from
                                // the XFs at +4, +6 and +8.
                                int mdEnd = dataOff + recLen - 2;
                                while (dOff2 + 2 <= mdEnd) {
                                    int xf = 0;
                                    if (dOff2 + 1 < this.data.length && dOff2 >= 0) {
                                        xf = (this.data[dOff2] & 0xff) | ((this.data[dOff2 + 1] & 0xff) << 8);
                                    }
                                    setBlankCell(sheet, r_row, r_col, xf);
                                    r_col++;
                                    dOff2 += 2;
                                }
                                break;
                            }
                            case REC_RSTRING:
                            case REC_LABEL: {
                                int row = ByteUtils.readUInt16(this.data, dataOff);
                                int col = ByteUtils.readUInt16(this.data, dataOff + 2);
                                int xf = ByteUtils.readUInt16(this.data, dataOff + 4);
                                // The text is a string with a 16-bit length, limited to this
                                // record's main data; only the text is kept, not the returned end
                                // offset.
                                String text = (String) readString(dataOff + 6, dataOff + recLen, true).first;
                                setStringCell(sheet, row, col, xf, text, 0);
                                break;
                            }
                            case REC_MERGEDCELLS: {
                                int breakCount = 0;
                                if (dataOff + 1 < this.data.length && dataOff >= 0) {
                                    breakCount = (this.data[dataOff] & 0xff) | ((this.data[dataOff + 1] & 0xff) << 8);
                                }
                                // Each range is 8 bytes after the 2-byte count, and a count that
                                // runs past the record stops at the last complete range. For
                                // example, count 3 with recLen 18 adds two ranges.
                                for (int i = 0; i < breakCount; i++) {
                                    int entryOff = dataOff + 2 + i * 8;
                                    if (entryOff + 8 > dataOff + recLen) {
                                        break;
                                    }
                                    int row = ByteUtils.readUInt16(this.data, entryOff);
                                    int colStart = ByteUtils.readUInt16(this.data, entryOff + 4);
                                    int colEnd = ByteUtils.readUInt16(this.data, entryOff + 2);
                                    int colEnd2 = ByteUtils.readUInt16(this.data, entryOff + 6);
                                    // Stored as first column, first row, last column, last row
                                    // (+4, +0, +6, +2), as the .xlsx parser stores them.
                                    sheet.rowBreaks.add(new int[]{colStart, row, colEnd2, colEnd});
                                }
                                break;
                            }
                            case REC_LABELSST: {
                                // The 4-byte index at +6 selects a shared string; an index past
                                // the table adds no cell at all.
                                String ss = (String) CollectionUtils.getOrNull(
                                        ByteUtils.readInt(this.data, dataOff + 6), this.sharedStrings);
                                if (ss != null) {
                                    int row = ByteUtils.readUInt16(this.data, dataOff);
                                    int col = ByteUtils.readUInt16(this.data, dataOff + 2);
                                    int xf = ByteUtils.readUInt16(this.data, dataOff + 4);
                                    setStringCell(sheet, row, col, xf, ss, 0);
                                }
                                break;
                            }
                            case REC_BLANK: {
                                int row = ByteUtils.readUInt16(this.data, dataOff);
                                int col = ByteUtils.readUInt16(this.data, dataOff + 2);
                                int xf = ByteUtils.readUInt16(this.data, dataOff + 4);
                                setBlankCell(sheet, row, col, xf);
                                break;
                            }
                            case REC_NUMBER: {
                                int dOffscan = dataOff;
                                int row = ByteUtils.readUInt16(this.data, dOffscan);
                                int col = ByteUtils.readUInt16(this.data, dOffscan + 2);
                                int xf = ByteUtils.readUInt16(this.data, dOffscan + 4);
                                int dOff2 = dOffscan + 6;
                                double v = ByteUtils.readDouble(this.data, dOff2);
                                setNumberCell(sheet, row, col, xf, v);
                                break;
                            }
                            case REC_BOOLERR: {
                                int row = ByteUtils.readUInt16(this.data, dataOff);
                                int col = ByteUtils.readUInt16(this.data, dataOff + 2);
                                int xf = ByteUtils.readUInt16(this.data, dataOff + 4);
                                int subType = ByteUtils.readUInt8(this.data, dataOff + 6);
                                int subType_bool = ByteUtils.readUInt8(this.data, dataOff + 7);
                                // Byte +7 decides what byte +6 means. If it is 0, byte +6 is a
                                // boolean, and any nonzero value is TRUE. If it is nonzero, byte
                                // +6 is an error code; for example, 7 gives #DIV/0!, stored with
                                // type 3.
                                boolean isError = subType_bool != 0;
                                String val = isError ? errorText(subType) : (subType != 0 ? "TRUE" : "FALSE");
                                setStringCell(sheet, row, col, xf, val, isError ? 3 : 2);
                                break;
                            }
                            case REC_STRING: {
                                // Fills the most recent pending string formula and then clears it.
                                // With nothing pending the record is ignored, and a null read
                                // becomes empty text.
                                if (pendingLabelCont != null) {
                                    int row = ((Number) pendingLabelCont.getFirst()).intValue();
                                    int col = ((Number) pendingLabelCont.getSecond()).intValue();
                                    int xf = ((Number) pendingLabelCont.getThird()).intValue();
                                    BiffDataReader reader = new BiffDataReader(this, rec);
                                    String s_val = reader.readNext();
                                    if (s_val == null) s_val = "";
                                    setStringCell(sheet, row, col, xf, s_val, 0);
                                    pendingLabelCont = null;
                                }
                                break;
                            }
                            case REC_ROW: {
                                // The row number is at +0, the height with its 0x8000 flag at +6,
                                // and the option flags at +12, where 0x20 hides the row.
                                int nRow = ByteUtils.readUInt16(this.data, dataOff);
                                int flags = ByteUtils.readUInt16(this.data, dataOff + 6);
                                int dOff2 = dataOff + 12;
                                int txoFlags = ByteUtils.readUInt16(this.data, dOff2);
                                if ((txoFlags & 0x20) != 0) sheet.hiddenRows.add(nRow);
                                boolean autoFitted = (flags & 0x8000) != 0;
                                HashMap hm = sheet.headerMap;
                                // Heights are in twentieths of a point, e.g. 300 gives 15.0, and
                                // the 0x8000 flag suppresses both branches. With the 0x40 flag the
                                // height is always stored. Otherwise it is stored only when
                                // nonzero and different from sheet.defaultRowHeight as set so
                                // far, so a DEFAULTROWHEIGHT record that comes after the ROW
                                // records does not filter them.
                                if (!autoFitted && (txoFlags & 0x40) != 0) {
                                    int h = (flags & 0x7fff);
                                    hm.put(nRow, h / 20.0f);
                                } else if (!autoFitted && (flags & 0x7fff) > 0) {
                                    float v = (flags & 0x7fff) / 20.0f;
                                    if (v != sheet.defaultRowHeight) hm.put(nRow, v);
                                }
                                break;
                            }
                            case REC_DEFAULTROWHEIGHT: {
                                int h = 0;
                                // The height sits at +2..3 in twentieths of a point; zero, or
                                // bytes past the stream, leave the previous default in place.
                                int vOff = dataOff + 3;
                                if (vOff < this.data.length && dataOff + 2 >= 0) {
                                    h = (this.data[dataOff + 2] & 0xff) | ((this.data[vOff] & 0xff) << 8);
                                }
                                if (h > 0) {
                                    sheet.defaultRowHeight = h / 20.0f;
                                }
                                break;
                            }
                            case REC_WINDOW2: {
                                int gridSet = 0;
                                if (dataOff + 1 < this.data.length && dataOff >= 0) {
                                    gridSet = (this.data[dataOff] & 0xff) | ((this.data[dataOff + 1] & 0xff) << 8);
                                }
                                // A clear 0x2 bit turns gridlines off; a set bit leaves whatever
                                // the sheet already has.
                                int showGrid = gridSet & 0x2;
                                if (showGrid == 0) {
                                    sheet.gridlinesVisible = false;
                                }
                                break;
                            }
                            case REC_RK: {
                                int dOffscan = dataOff;
                                int row = ByteUtils.readUInt16(this.data, dOffscan);
                                int col = ByteUtils.readUInt16(this.data, dOffscan + 2);
                                int xf = ByteUtils.readUInt16(this.data, dOffscan + 4);
                                int dOff2 = dOffscan + 6;
                                // Same cell header as NUMBER, with a 4-byte RK value at +6 instead
                                // of a double.
                                int rk = ByteUtils.readInt(this.data, dOff2);
                                setNumberCell(sheet, row, col, xf, decodeRk(rk));
                                break;
                            }
                            case BOF_BIFF8: {
                                // Skip an embedded substream up to its matching EOF.
                                int depth = 1;
                                // Depth counting also skips BOF/EOF pairs nested further inside
                                // the substream. continue then resumes the main loop just past the
                                // matching EOF, so that EOF does not end the sheet.
                                while (depth > 0 && sheetPos + BIFF_CONT_RECORD_HEADER_SIZE <= this.data.length) {
                                    BiffRecord inner = readRecord(sheetPos);
                                    if (inner == null) break;
                                    sheetPos = recordSize(inner);
                                    if (inner.type == BOF_BIFF8) depth++;
                                    else if (inner.type == REC_EOF) depth--;
                                }
                                continue;
                            }
                            default:
                                break;
                        }
                    }
                    // Bit value 4 in the flags at offset 10 makes the paper size, zoom and
                    // orientation fields ignored; the fit-to width and height in pages at offsets
                    // 6 and 8 are read regardless.
                    if (setup != null) {
                        int seo = setup.dataOffset;
                        int psFlag = ByteUtils.readUInt16(this.data, seo + 10);
                        if ((psFlag & 4) == 0) {
                            int paperSize = ByteUtils.readUInt16(this.data, seo);
                            // setPageSizeFromCode receives the raw paper code from offset 0.
                            sheet.setPageSizeFromCode(paperSize);
                            int zoom = ByteUtils.readUInt16(this.data, seo + 2);
                            // Zoom is a percentage kept only within 10..400 and not 100, e.g. 75
                            // becomes 0.75; any other value leaves sheet.scale unchanged.
                            if (zoom >= 10 && zoom < 401 && zoom != 100)
                                sheet.scale = zoom / 100.0f;
                            // Flag bit 0x2 clear means landscape.
                            sheet.landscape = (psFlag & 2) == 0;
                        }
                        sheet.fromPage = ByteUtils.readUInt16(this.data, seo + 6);
                        sheet.toPage = ByteUtils.readUInt16(this.data, seo + 8);
                    }
                }
                // The sheet is added whether or not its BOF was found, so the result follows the
                // BOUNDSHEET order of the visible worksheets.
                sheets.add(sheet);
            }
        }
        return new SheetsResult(sheets);
    }

    // ---- Record reader -----------------------------------------------------

    /** Reads the record at offset together with the CONTINUE records that follow it. */
    public final BiffRecord readRecord(int offset) {
        // Null means there is not even a full header here, or the main data would run past the
        // stream; both scans stop on null.
        if (offset + BIFF_CONT_RECORD_HEADER_SIZE > this.data.length) return null;
        int type = 0;
        // Type and length are little-endian 16-bit values in the first four bytes.
        if (offset + 1 < this.data.length && offset >= 0) {
            type = (this.data[offset] & 0xff) | ((this.data[offset + 1] & 0xff) << 8);
        }
        int dataSize = 0;
        if (offset + 2 + 1 < this.data.length && offset + 2 >= 0) {
            dataSize = (this.data[offset + 2] & 0xff) | ((this.data[offset + 2 + 1] & 0xff) << 8);
        }
        int contentOffset = offset + BIFF_CONT_RECORD_HEADER_SIZE;
        int endOffset = contentOffset + dataSize;
        if (endOffset <= this.data.length) {
            ArrayList chunks = new ArrayList();
            int curr = endOffset;
            // Every CONTINUE record directly following is gathered as an (offset, size) pair for
            // its data. The first record of another type, or a CONTINUE that would overrun the
            // stream, ends the list.
            while (curr + BIFF_CONT_RECORD_HEADER_SIZE <= this.data.length) {
                int nextType = 0;
                if (curr + 1 < this.data.length && curr >= 0) {
                    nextType = (this.data[curr] & 0xff) | ((this.data[curr + 1] & 0xff) << 8);
                }
                if (nextType != REC_CONTINUE) break;
                int nextSize = 0;
                if (curr + 2 + 1 < this.data.length && curr + 2 >= 0) {
                    nextSize = (this.data[curr + 2] & 0xff) | ((this.data[curr + 2 + 1] & 0xff) << 8);
                }
                int nextContent = curr + BIFF_CONT_RECORD_HEADER_SIZE;
                if (nextContent + nextSize > this.data.length) break;
                Integer chunkOffset = nextContent;
                Integer chunkSize = nextSize;
                chunks.add(new Pair(chunkOffset, chunkSize));
                curr = nextContent + nextSize;
            }
            // dataSize covers only the main data; recordSize uses the chunks to find the next
            // record.
            return new BiffRecord(type, contentOffset, dataSize, chunks);
        }
        return null;
    }

    // ---- String reader -----------------------------------------------------

    /** Reads a BIFF8 unicode string; returns (text, offset after the string). */
    public final Pair readString(int offset, int end, boolean wide) {
        int len, p_len;
        if (wide) {
            // The character count is 8-bit, or 16-bit when wide. A flags byte follows: bit 0
            // selects 16-bit characters, bit 2 adds an extended-data size, and bit 3 adds a
            // rich-text run count.
            len = ByteUtils.readUInt16(this.data, offset);
            p_len = offset + 2;
        } else {
            len = ByteUtils.readUInt8(this.data, offset);
            p_len = offset + 1;
        }
        int s_flags = ByteUtils.readUInt8(this.data, p_len);
        int offset_flags = p_len + 1;
        int richRuns = 0;
        // Rich text: run count precedes the characters.
        if ((s_flags & 8) != 0) {
            richRuns = ByteUtils.readUInt16(this.data, offset_flags);
            offset_flags += 2;
        }
        // Extended (phonetic) data size precedes the characters.
        int farSize = 0;
        if ((s_flags & 4) != 0) {
            farSize = ByteUtils.readInt(this.data, offset_flags);
            offset_flags += 4;
        }
        boolean is16bit = (s_flags & 1) != 0;
        int available = end - offset_flags;
        if (available < 0) available = 0;
        int nBytes = len;
        if (is16bit) nBytes *= 2;
        // Bytes are capped at end, so a truncated record yields a shorter string rather than an
        // exception. For example, 5 16-bit characters need 10 bytes; with only 7 available, 6
        // bytes give 3 characters.
        if (nBytes > available) nBytes = available;
        String name;
        if (is16bit) {
            int trimmed = nBytes - nBytes % 2;
            name = new String(this.data, offset_flags, trimmed, DefaultEncodings.utf16Charset);
        } else {
            name = new String(this.data, offset_flags, nBytes, this.charset);
        }
        offset_flags += nBytes;
        // The returned offset skips 4 bytes per rich run plus the extended data, and a negative
        // extended size counts as 0. For example, a short string of 5 8-bit characters with flags
        // 0 at offset o ends at o + 7.
        int totalRich = richRuns * 4 + (farSize >= 0 ? farSize : 0);
        offset = offset_flags + totalRich;
        Integer n_gr = offset;
        return new Pair(name, n_gr);
    }

}
