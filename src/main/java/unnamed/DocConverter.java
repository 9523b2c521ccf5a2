package unnamed;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

/**
 * Converts a Word 97-2003 binary document into paragraph, table and footnote blocks.
 */
public final class DocConverter {

    // ── Content item singletons ──────────────────────────────────────

    public static final TextRun PAGE_BREAK = new TextRun("\f", new TextProperties(null, 0, false, false, 0, 63));

    // ── Instance state ───────────────────────────────────────────────

    public int noteIndex;
    public Integer pendingStyleIndex;
    public int charRunCursor;
    public int auxCounter;
    public int noteCounter;
    public final CompoundFileReader compoundFile;
    public final ProgressListener progressListener;
    public final byte[] wordDocument;
    public final LazyValue dataStream;
    public final Charset charset;
    public final byte[] tableStream;
    public final int paragraphBinTableOffset;
    public final int paragraphBinTableLength;
    public final int sectionDescriptorOffset;
    public final int styleSheetOffset;
    public final int documentPropertiesOffset;
    public final LazyValue charPropRuns;
    public final LazyValue paragraphRuns;
    public final LazyValue tableRuns;
    public final LazyValue fontNames;
    public final LazyValue styleDefinitions;
    public final LazyValue baseStyle;
    public final HashMap<Integer, StyleProperties> paragraphStyleCache;
    public final HashMap<Integer, ParagraphProperties> tableStyleCache;
    public final LazyValue listLevelMap;
    public final LazyValue listOverrideIds;
    public final HashMap<Integer, int[]> listCounters;
    public final ArrayList<ContentItem> footnoteBlocks;
    public final LazyValue footnoteRanges;
    private final HashSet<Integer> activeCharacterStyles = new HashSet<>();

    // ── Constructor ──────────────────────────────────────────────────

    public DocConverter(CompoundFileReader compoundFile, ProgressListener progressListener)
            throws BiffException, EncryptedDocumentException {
        this.compoundFile = compoundFile;
        this.progressListener = progressListener;

        byte[] wd = compoundFile.openStream("WordDocument");
        if (wd == null) throw new BiffException("No WordDocument stream");
        this.wordDocument = wd;

        this.dataStream = new LazyValue(new DocConverterLoader(this, (byte) 1));

        // Charset: try Windows-1252, fall back to the default encoding
        Charset cs;
        try {
            cs = Charset.forName("windows-1252");
        } catch (Throwable e) {
            cs = DefaultEncodings.DEFAULT_CHARSET;
        }
        this.charset = cs;

        // Check magic
        int magic = ByteReader.readShort(wordDocument, 0);
        switch (magic) {
            case 0xA5DC: case 0xA697: case 0xA699:
                throw new BiffException(
                    "Documents from Word 6.0/95 and earlier can\u2019t be converted. "
                    + "Open the file in Word, save it as .docx and send it again.");
            case 0xA5EC: {
                // Encrypted check
                int flags1 = ByteReader.readShort(wordDocument, 10);
                if ((flags1 & 0x0100) != 0) throw new EncryptedDocumentException();

                // Table stream: 1Table if bit 0x0200 set, else 0Table
                byte[] tableContent = compoundFile.openStream(
                        (flags1 & 0x0200) != 0 ? "1Table" : "0Table");
                if (tableContent == null) throw new BiffException("No table stream");
                this.tableStream = tableContent;

                this.paragraphBinTableOffset = ByteReader.readInt(wordDocument, 76);
                this.paragraphBinTableLength = ByteReader.readInt(wordDocument, 80);
                this.sectionDescriptorOffset = ByteReader.readInt(wordDocument, 84);
                this.styleSheetOffset = ByteReader.readInt(wordDocument, 92);
                this.documentPropertiesOffset = ByteReader.readInt(wordDocument, 96);

                // Lazy table-stream values
                this.charPropRuns = new LazyValue(new DocConverterLoader(this, (byte) 3));
                this.paragraphRuns = new LazyValue(new DocConverterLoader(this, (byte) 4));
                this.tableRuns = new LazyValue(new DocConverterLoader(this, (byte) 5));
                this.fontNames = new LazyValue(new DocConverterLoader(this, (byte) 6));
                this.styleDefinitions = new LazyValue(new DocConverterLoader(this, (byte) 7));
                this.baseStyle = new LazyValue(new DocConverterLoader(this, (byte) 8));
                this.paragraphStyleCache = new HashMap<>();
                this.tableStyleCache = new HashMap<>();
                this.listLevelMap = new LazyValue(new DocConverterLoader(this, (byte) 9));
                this.listOverrideIds = new LazyValue(new DocConverterLoader(this, (byte) 0));
                this.listCounters = new HashMap<>();
                this.footnoteBlocks = new ArrayList<>();
                this.footnoteRanges = new LazyValue(new DocConverterLoader(this, (byte) 2));
                break;
            }
            default:
                throw new BiffException("This file isn\u2019t a Word document that can be converted.");
        }
    }

    // ── SPRM application ────────────────────────────────────────────

    public static void applyParagraphSprms(
            ParagraphProperties out, byte[] rawSprms, int pos) {
        int end = rawSprms.length;
        while (true) {
            int val = pos + 2;
            if (val > end) return;
            int code = ByteReader.readShort(rawSprms, pos);
            int size;
            switch (code >>> 13) {
                case 0: case 1: size = 1; break;
                case 2: size = 2; break;
                case 3: size = 4; break;
                case 4: case 5: size = 2; break;
                case 7: size = 3; break;
                default:
                    size = code == 0xD608
                            ? ByteReader.readShort(rawSprms, val) :
                            ByteReader.readByte(rawSprms, val);
                    size += 1;
            }
            int next = val + size;
            if (next > end) break;
            switch (code) {
                case 0x2403: case 0x2461:
                    out.alignment = ByteReader.readByte(rawSprms, val);
                    break;

                case 0x2406:
                    out.keepLines = ByteReader.readByte(rawSprms, val) != 0;
                    break;

                case 0x2407:
                    out.keepNext = ByteReader.readByte(rawSprms, val) != 0;
                    break;

                case 0x2416:
                    out.inTable = ByteReader.readByte(rawSprms, val) != 0;
                    break;

                case 0x2417:
                    out.rowEnd = ByteReader.readByte(rawSprms, val) != 0;
                    break;

                case 0x244C:
                    if (ByteReader.readByte(rawSprms, val) != 0) {
                        out.rowEnd = out.tableDepth <= 1;
                    }
                    break;

                case 0x246D:
                    out.mergeWithPrevious = ByteReader.readByte(rawSprms, val) != 0;
                    break;

                case 0x260A:
                    out.listLevel = ByteReader.readByte(rawSprms, val);
                    break;

                case 0x442D: {
                    // Shading: foreground index, background index, pattern
                    int shading = ByteReader.readShort(rawSprms, val);
                    int foreground = shading & 0x1F;
                    int background = shading >>> 5 & 0x1F;
                    int pattern = shading >>> 10 & 0x3F;
                    Integer color = null;
                    if (pattern == 1) {
                        color = colorFromIndex(foreground);
                    } else {
                        Integer backgroundColor = colorFromIndex(background);
                        if (background != 0) {
                            color = backgroundColor;
                        }
                    }
                    out.shadingColor = color;
                    break;
                }

                case 0x460B:
                    out.listId = ByteReader.readShort(rawSprms, val);
                    break;

                case 0x6412: {
                    short line = (short) ByteReader.readShort(rawSprms, val);
                    boolean multiple = (short) ByteReader.readShort(rawSprms, pos + 4) != 0;
                    if (multiple) {
                        out.lineSpacing = new MultipleLineSpacing(MathUtils.clamp(line / 240.0F, 0.5F, 5.0F));
                    } else if (line < 0) {
                        out.lineSpacing = new ExactLineSpacing(-line / 20.0F);
                    } else if (line > 0) {
                        out.lineSpacing = new AtLeastLineSpacing(line / 20.0F);
                    } else {
                        out.lineSpacing = new MultipleLineSpacing(1.0F);
                    }
                    break;
                }

                case 0x6424:
                    out.borderTop = readBorderBrc80(rawSprms, val);
                    break;

                case 0x6426:
                    out.borderBottom = readBorderBrc80(rawSprms, val);
                    break;

                case 0x6649:
                    out.tableDepth = ByteReader.readInt(rawSprms, val);
                    if (out.tableDepth > 0) out.inTable = true;
                    break;

                case 0x840E: case 0x845D:
                    out.rightIndent = ((short) ByteReader.readShort(rawSprms, val)) / 20f;
                    break;

                case 0x840F: case 0x845E:
                    out.leftIndent = ((short) ByteReader.readShort(rawSprms, val)) / 20f;
                    break;

                case 0x8411: case 0x8460:
                    out.firstLineIndent = ((short) ByteReader.readShort(rawSprms, val)) / 20f;
                    break;

                case 0xA413:
                    out.spaceBefore = ByteReader.readShort(rawSprms, val) / 20f;
                    break;

                case 0xA414:
                    out.spaceAfter = ByteReader.readShort(rawSprms, val) / 20f;
                    break;

                case 0xC64D:
                    if (size >= 11) {
                        out.shadingColor = readShading(rawSprms, pos + 3);
                    }
                    break;

                case 0xC64E:
                    out.borderTop = readBorderBrc(rawSprms, pos + 3);
                    break;

                case 0xC650:
                    out.borderBottom = readBorderBrc(rawSprms, pos + 3);
                    break;

                case 0xD605: {
                    BorderSide[] br = new BorderSide[6];
                    for (int i = 0; i < 6; i++) {
                        br[i] = readBorderBrc80(rawSprms, i * 4 + (pos + 3));
                    }
                    out.tableBorders = br;
                    break;
                }

                case 0xD608: {
                    // Table definition: column boundaries, then 20-byte cell descriptors
                    int countPos = pos + 4;
                    int colCount = countPos >= 0 && countPos < rawSprms.length
                            ? rawSprms[countPos] & 0xFF : 0;
                    if (colCount > 0 && colCount <= 63) {
                        int boundaryCount = colCount + 1;
                        int[] ctw = new int[boundaryCount];
                        for (int ci = 0; ci < boundaryCount; ci++) {
                            int lo = ci * 2 + (pos + 5);
                            int hi = lo + 1;
                            int value = hi < rawSprms.length && lo >= 0
                                    ? (rawSprms[lo] & 0xFF) | (rawSprms[hi] & 0xFF) << 8 : 0;
                            ctw[ci] = (short) value;
                        }
                        out.columnBoundaries = ctw;
                        ArrayList<Float> widths = new ArrayList<>();
                        for (int ci = 0; ci < colCount; ci++) {
                            float fw = (ctw[ci + 1] - ctw[ci]) / 20f;
                            if (fw < 4f) fw = 4f;
                            widths.add(fw);
                        }
                        out.columnWidths = widths;
                        int cellsStart = boundaryCount * 2 + (pos + 5);
                        if (colCount * 20 + cellsStart <= next) {
                            int[] flags = new int[colCount];
                            for (int ci = 0; ci < colCount; ci++) {
                                int lo = ci * 20 + cellsStart;
                                int hi = lo + 1;
                                flags[ci] = hi < rawSprms.length && lo >= 0
                                        ? rawSprms[lo] & 0xFF | (rawSprms[hi] & 0xFF) << 8 : 0;
                            }
                            out.cellFlags = flags;
                            ArrayList<BorderSide[]> ctbc = new ArrayList<>();
                            for (int ci = 0; ci < colCount; ci++) {
                                BorderSide[] sides = new BorderSide[4];
                                int cell = ci * 20 + cellsStart;
                                sides[0] = readBorderBrc80(rawSprms, cell + 4);
                                sides[1] = readBorderBrc80(rawSprms, cell + 8);
                                sides[2] = readBorderBrc80(rawSprms, cell + 12);
                                sides[3] = readBorderBrc80(rawSprms, cell + 16);
                                ctbc.add(sides);
                            }
                            out.cellBorders = ctbc;
                        }
                    }
                    break;
                }

                case 0xD612: {
                    int count = (size - 1) / 10;
                    ArrayList<Integer> colors = new ArrayList<>(count);
                    for (int i = 0; i < count; i++) {
                        colors.add(readShading(rawSprms, i * 10 + (pos + 3)));
                    }
                    out.cellShadingColors = colors;
                    break;
                }

                case 0xD613: {
                    BorderSide[] br = new BorderSide[6];
                    for (int i = 0; i < 6; i++) {
                        br[i] = readBorderBrc(rawSprms, i * 8 + (pos + 3));
                    }
                    out.tableBorders = br;
                    break;
                }

                default:
                    break;
            }
            pos = next;
        }
    }

    public static BorderSide readBorderBrc(byte[] bytes, int offset) {
        int sz = ByteReader.readByte(bytes, offset + 4);
        int brcType = ByteReader.readByte(bytes, offset + 5);
        if (brcType == 0x00 || brcType == 0xFF) return null;
        boolean auto = ByteReader.readByte(bytes, offset + 3) == 0xFF;
        float width = MathUtils.clamp(sz / 8f, 0.25f, 6f);
        int color = auto ? 0xFF000000
                : (ByteReader.readByte(bytes, offset) & 0xFF) << 16 | 0xFF000000
                | (ByteReader.readByte(bytes, offset + 1) & 0xFF) << 8
                | ByteReader.readByte(bytes, offset + 2) & 0xFF;
        return new BorderSide(width, color);
    }

    public static BorderSide readBorderBrc80(byte[] bytes, int offset) {
        int raw = ByteReader.readInt(bytes, offset);
        if (raw == -1 || raw == 0) return null;
        int sz = ByteReader.readByte(bytes, offset);
        int brcType = ByteReader.readByte(bytes, offset + 1);
        if (brcType == 0x00 || brcType == 0xFF) return null;
        float width = MathUtils.clamp(sz / 8f, 0.25f, 6f);
        Integer color = colorFromIndex(ByteReader.readByte(bytes, offset + 2));
        return new BorderSide(width, color != null ? color : 0xFF000000);
    }

    // ── Table assembly ───────────────────────────────────────────────

    public static final void flushTableGroup(
            ArrayList<Pair> groups,
            ArrayList<ContentItem> blocks,
            DocConverter instance) {
        if (groups.isEmpty()) return;

        // Collect all columnBoundaries to build unified grid columns
        TreeSet<Integer> allBoundariesSet = new TreeSet<>();
        for (Pair g : groups) {
            int[] cb = ((ParagraphProperties) g.second).columnBoundaries;
            if (cb != null) {
                for (int d : cb) allBoundariesSet.add(d);
            }
        }
        List allBoundaries = CollectionUtils.toList(allBoundariesSet);
        Iterator boundaryIterator = allBoundaries.iterator();
        List<Float> columnWidths;
        if (!boundaryIterator.hasNext()) {
            columnWidths = Collections.emptyList();
        } else {
            ArrayList<Float> widths = new ArrayList<>();
            int prev = ((Number) boundaryIterator.next()).intValue();
            while (boundaryIterator.hasNext()) {
                int next = ((Number) boundaryIterator.next()).intValue();
                widths.add((next - prev) / 20f);
                prev = next;
            }
            columnWidths = widths;
        }
        // Filter column widths <= 0
        ArrayList<Float> filteredWidths = new ArrayList<>();
        for (Float w : columnWidths) if (w > 0f) filteredWidths.add(w);

        ArrayList<TableRow> tableRows = new ArrayList<>();
        BorderSide[] tableBorders = null;

        for (Pair group : groups) {
            List cellContents = (List) group.first;
            ParagraphProperties pa = (ParagraphProperties) group.second;
            if (pa.tableBorders != null) tableBorders = pa.tableBorders;

            // Per-cell data
            int[] colBounds = pa.columnBoundaries;
            int[] cellFlags = pa.cellFlags;

            ArrayList<RowCell> rowCells = new ArrayList<>();

            int colIdx = 0;
            for (Object cellObject : cellContents) {
                int nextCol = colIdx + 1;
                List cellItems = (List) cellObject;
                Integer flagValue;
                int vMergeFlag;
                if (cellFlags != null && (flagValue = ArrayUtils.getOrNull(colIdx, cellFlags)) != null) {
                    vMergeFlag = flagValue;
                } else {
                    vMergeFlag = 0;
                }

                if ((vMergeFlag & 0x02) != 0 && !rowCells.isEmpty()) {
                    // Merged with the previous cell
                    RowCell prev = rowCells.remove(rowCells.size() - 1);
                    int gridSpan = 1;
                    if (colBounds != null && nextCol < colBounds.length) {
                        int l = colBounds[colIdx];
                        int r = colBounds[nextCol];
                        int lIdx = allBoundaries.indexOf(l);
                        int rIdx = allBoundaries.indexOf(r);
                        if (lIdx >= 0 && rIdx > lIdx) gridSpan = rIdx - lIdx;
                    }
                    RowCell merged = new RowCell(
                            CollectionUtils.plus(prev.blocks, cellItems),
                            prev.gridSpan + gridSpan,
                            prev.vMerge,
                            prev.shading,
                            prev.vAlign,
                            prev.borders,
                            null, null);
                    rowCells.add(merged);
                } else {
                    // New cell
                    int gridSpan = 1;
                    if (colBounds != null && nextCol < colBounds.length) {
                        int l = colBounds[colIdx];
                        int r = colBounds[nextCol];
                        int lIdx = allBoundaries.indexOf(l);
                        int rIdx = allBoundaries.indexOf(r);
                        if (lIdx >= 0 && rIdx > lIdx) gridSpan = rIdx - lIdx;
                    }
                    List cellBorders = pa.cellBorders;
                    BorderSide[] colBorders = cellBorders != null
                            ? (BorderSide[]) CollectionUtils.getOrNull(colIdx, cellBorders) : null;
                    int vAlign = (vMergeFlag & 0x20) == 0 ? 0
                            : ((vMergeFlag & 0x40) != 0) ? 1 : 2;
                    int spanC = gridSpan < 1 ? 1 : gridSpan;
                    List sh = pa.cellShadingColors;
                    Integer shading = sh != null ? (Integer) CollectionUtils.getOrNull(colIdx, sh) : null;
                    int mfRaw = (vMergeFlag >>> 7) & 0x03;

                    // Borders only when at least one side is set
                    CellBorders bdr = null;
                    if (colBorders != null) {
                        for (BorderSide side : colBorders) {
                            if (side != null) {
                                bdr = new CellBorders(colBorders[0], colBorders[1],
                                        colBorders[2], colBorders[3], 48);
                                break;
                            }
                        }
                    }

                    RowCell newCell = new RowCell(
                            cellItems, spanC, vAlign, shading, mfRaw,
                            bdr, null, null);
                    rowCells.add(newCell);
                }
                colIdx = nextCol;
            }

            tableRows.add(new TableRow(rowCells, null, false, false));
        }

        CellBorders borders = tableBorders != null
                ? new CellBorders(tableBorders[0], tableBorders[1], tableBorders[2],
                        tableBorders[3], tableBorders[4], tableBorders[5])
                : new CellBorders(null, null, null, null, 63);

        Integer firstBound = (Integer) CollectionUtils.firstOrNull(allBoundaries);
        float tableLeftIndent = firstBound != null
                ? MathUtils.clamp(firstBound.intValue() / 20f + 5.4f, -72f, 288f)
                : 0f;

        blocks.add(new SectionBlock(
                tableRows,
                filteredWidths,
                borders,
                new CellMargins(0f, 5.4f, 0f, 5.4f, (byte) 0),
                tableLeftIndent,
                Alignment.LEFT,
                null));
        groups.clear();
    }

    public static FieldKind parseFieldKind(String instruction) {
        String trimmed = StringUtils.trim(instruction).toString();
        String normalized = StringUtils.substringBefore(trimmed, ' ', trimmed).toUpperCase(Locale.ROOT);
        return switch (normalized) {
            case "PAGE" -> FieldKind.PAGE;
            case "NUMPAGES", "SECTIONPAGES" -> FieldKind.NUM_PAGES;
            default -> null;
        };
    }

    public static FkpEntry findRunContaining(int offset, List fkps) {
        int lo = 0;
        int hi = fkps.size() - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            FkpEntry fkp = (FkpEntry) fkps.get(mid);
            if (offset < fkp.startCp) hi = mid - 1;
            else if (offset < fkp.endCp) return fkp;
            else lo = mid + 1;
        }
        return null;
    }

    public static Integer colorFromIndex(int index) {
        return switch (index) {
            case 1 -> 0xFF000000;
            case 2 -> 0xFF0000FF;
            case 3 -> 0xFF00FFFF;
            case 4 -> 0xFF00FF00;
            case 5 -> 0xFFFF00FF;
            case 6 -> 0xFFFF0000;
            case 7 -> 0xFFFFFF00;
            case 8 -> 0xFFFFFFFF;
            case 9 -> 0xFF000080;
            case 10 -> 0xFF008080;
            case 11 -> 0xFF008000;
            case 12 -> 0xFF800080;
            case 13 -> 0xFF800000;
            case 14 -> 0xFF808000;
            case 15 -> 0xFF808080;
            case 16 -> 0xFFC0C0C0;
            default -> null;
        };
    }

    public static final void flushTextRun(
            StringBuilder accumText,
            MutableRef accumProps,
            MutableRef groupRuns) {
        if (accumText.length() > 0 && accumProps.value != null) {
            ((List) groupRuns.value).add(
                    new TextRun(accumText.toString(), (TextProperties) accumProps.value));
        }
        accumText.setLength(0);
    }

    // ── Text properties conversion ──────────────────────────────────

    public static TextProperties toTextProperties(StyleProperties props) {
        FontSpec font = FontFamilyUtils.createFontSpec(
                props.fontName, MathUtils.clamp(props.fontSize, 1f, 400f),
                props.bold, props.italic);
        return new TextProperties(
                font, props.color, props.underline, props.strikethrough,
                props.highlight, MathUtils.clampInt(props.verticalAlign, 0, 2));
    }

    /** Reads an SHD shading record; returns null for automatic colour. */
    public static Integer readShading(byte[] bytes, int offset) {
        int colorOffset;
        boolean auto;
        if (ByteReader.readShort(bytes, offset + 8) == 1) {
            colorOffset = offset;
            auto = ByteReader.readByte(bytes, offset + 3) == 255;
        } else {
            colorOffset = offset + 4;
            auto = ByteReader.readByte(bytes, offset + 7) == 255;
        }
        if (auto) return null;
        int red = ByteReader.readByte(bytes, colorOffset);
        int green = ByteReader.readByte(bytes, colorOffset + 1);
        int blue = ByteReader.readByte(bytes, colorOffset + 2);
        return blue & 0xFF | ((red & 0xFF) << 16 | 0xFF000000 | (green & 0xFF) << 8);
    }

    // ── SPRM helpers ────────────────────────────────────────────────

    public static boolean resolveToggle(int sprmVal, boolean base) {
        switch (sprmVal) {
            case 0:   return false;
            case 1:   return true;
            case 129: return !base;
            default:  return base;
        }
    }

    public final void applyStyleSprms(
            StyleProperties out, byte[] rawSprms, StyleProperties base) {
        int end = rawSprms.length;

        int pos = 0;
        while (true) {
            int val = pos + 2;
            if (val > end) return;
            int code = ByteReader.readShort(rawSprms, pos);
            int size;
            switch (code >>> 13) {
                case 0: case 1: size = 1; break;
                case 2: size = 2; break;
                case 3: size = 4; break;
                case 4: case 5: size = 2; break;
                case 7: size = 3; break;
                default:
                    size = code == 0xD608
                            ? ByteReader.readShort(rawSprms, val) :
                            ByteReader.readByte(rawSprms, val);
                    size += 1;
            }
            int next = size + val;
            if (next > end) break;
            switch (code) {
                case 0x0835:
                    out.bold = resolveToggle(ByteReader.readByte(rawSprms, val), base.bold);
                    break;

                case 0x0836:
                    out.italic = resolveToggle(ByteReader.readByte(rawSprms, val), base.italic);
                    break;

                case 0x0837: case 0x2A53:
                    out.strikethrough =
                            resolveToggle(ByteReader.readByte(rawSprms, val), base.strikethrough);
                    break;

                case 0x083A: case 0x083B:
                    out.allCaps = resolveToggle(ByteReader.readByte(rawSprms, val), base.allCaps);
                    break;

                case 0x083C:
                    out.hidden = resolveToggle(ByteReader.readByte(rawSprms, val), base.hidden);
                    break;

                case 0x0855:
                    out.special = ByteReader.readByte(rawSprms, val) != 0;
                    break;

                case 0x2A0C: {
                    Integer highlight = colorFromIndex(ByteReader.readByte(rawSprms, val));
                    out.highlight = highlight != null && ByteReader.readByte(rawSprms, val) != 0
                            ? highlight : null;
                    break;
                }

                case 0x2A3E:
                    out.underline = ByteReader.readByte(rawSprms, val) != 0;
                    break;

                case 0x2A42: {
                    Integer color = colorFromIndex(ByteReader.readByte(rawSprms, val));
                    out.color = color != null ? color : 0xFF000000;
                    break;
                }

                case 0x2A48:
                    out.verticalAlign = ByteReader.readByte(rawSprms, val);
                    break;

                case 0x4A30: {
                    // Character style: apply its properties, keeping an explicit font size
                    int charStyleId = ByteReader.readShort(rawSprms, val);
                    ListStyle ls = (ListStyle) CollectionUtils.getOrNull(
                            charStyleId, (List) styleDefinitions.getValue());
                    byte[] styleProps = ls != null ? ls.characterProps : null;
                    if (styleProps != null && activeCharacterStyles.add(charStyleId)) {
                        try {
                            StyleProperties before = out.copy();
                            applyStyleSprms(out, styleProps, base);
                            float fontSize = before.fontSize;
                            if (fontSize == base.fontSize) fontSize = out.fontSize;
                            out.fontSize = fontSize;
                        } finally {
                            activeCharacterStyles.remove(charStyleId);
                        }
                    }
                    break;
                }

                case 0x4A43:
                    out.fontSize = ByteReader.readShort(rawSprms, val) / 2f;
                    break;

                case 0x4A4F:
                    out.fontName = (String) CollectionUtils.getOrNull(
                            ByteReader.readShort(rawSprms, val), (List) fontNames.getValue());
                    break;

                case 0x6870: {
                    if ((ByteReader.readByte(rawSprms, pos + 5) & 0xFF) == 255) {
                        out.color = 0xFF000000;
                        break;
                    }
                    int red = ByteReader.readByte(rawSprms, val);
                    int green = ByteReader.readByte(rawSprms, pos + 3);
                    int blue = ByteReader.readByte(rawSprms, pos + 4);
                    out.color = blue & 0xFF
                            | ((red & 0xFF) << 16 | 0xFF000000 | (green & 0xFF) << 8);
                    break;
                }

                case 0x6A03:
                    out.pictureOffset = ByteReader.readInt(rawSprms, val);
                    break;

                default:
                    break;
            }
            pos = next;
        }
    }

    // ── Paragraph → block assembly ──────────────────────────────────

    public final ArrayList<ContentItem> buildBlocks(List<RunGroup> paragraphs) {
        ArrayList<ContentItem> blocks = new ArrayList<>();
        ArrayList<Pair> tableCells = new ArrayList<>();
        ArrayList<List> curRow = new ArrayList<>();
        ArrayList<ContentItem> curCell = new ArrayList<>();
        ParagraphProperties lastPp = null;

        for (RunGroup group : paragraphs) {
            ParagraphProperties props = group.props;

            if (!props.inTable) {
                flushTableGroup(tableCells, blocks, this);

                ArrayList<ContentItem> built = buildListRuns(group);

                Object lastBlock = CollectionUtils.lastOrNull(blocks);
                ParagraphBlock lastRendered = lastBlock instanceof ParagraphBlock
                        ? (ParagraphBlock) lastBlock : null;
                Object firstBuilt = CollectionUtils.firstOrNull(built);
                ParagraphBlock currentPb = firstBuilt instanceof ParagraphBlock
                        ? (ParagraphBlock) firstBuilt : null;

                if (props.mergeWithPrevious
                        && lastPp != null
                        && lastPp.styleId == props.styleId
                        && !lastPp.inTable
                        && lastRendered != null
                        && currentPb != null) {
                    blocks.set(blocks.size() - 1, new ParagraphBlock(
                            ParagraphFormat.copy(lastRendered.format, 0x1FDF),
                            lastRendered.runs, lastRendered.style));
                    blocks.add(new ParagraphBlock(
                            ParagraphFormat.copy(currentPb.format, 0x1FEF),
                            currentPb.runs, currentPb.style));
                    ListExtensions.addAll(blocks,
                            CollectionUtils.drop(1, built));
                } else {
                    ListExtensions.addAll(blocks, built);
                }
            } else if (props.rowEnd) {
                // Row end: the collected cells form one table row
                if (!curRow.isEmpty()) {
                    tableCells.add(new Pair(curRow, props));
                }
                curRow = new ArrayList<>();
                curCell = new ArrayList<>();
            } else {
                // Paragraph inside a table cell
                ArrayList<ContentItem> built = buildListRuns(group);
                ArrayList<ContentItem> cellBlocks = new ArrayList<>();
                for (ContentItem bi : built) {
                    if (bi != BlockSeparator.INSTANCE) cellBlocks.add(bi);
                }
                curCell.addAll(cellBlocks);
                if (group.cellEnd) {
                    curRow.add(curCell);
                    curCell = new ArrayList<>();
                }
            }
            lastPp = props;
        }

        if (!curRow.isEmpty()) {
            tableCells.add(new Pair(curRow, new ParagraphProperties()));
        }
        flushTableGroup(tableCells, blocks, this);

        return blocks;
    }

    // ── Character access ─────────────────────────────────────────────

    public final char charAt(int cp) {
        CharRun charRun = findCharRun(cp);
        if (charRun == null) return '\0';

        int startCp = charRun.startCp;
        boolean compressed = charRun.compressed;
        int base = charRun.baseOffset;
        byte[] document = this.wordDocument;

        if (compressed) {
            int wdOfs = cp - startCp + base;
            if (wdOfs >= document.length) return '\0';
            return new String(document, wdOfs, 1, charset).charAt(0);
        }
        int wdOfs = (cp - startCp) * 2 + base;
        int hiOfs = wdOfs + 1;
        return (char) (hiOfs < document.length && wdOfs >= 0
                ? document[wdOfs] & 0xFF | (document[hiOfs] & 0xFF) << 8 : 0);
    }

    /** Reads the FIB offset/length pair with the given index. */
    public final Pair getPieceRange(int index) {
        Integer zero = 0;
        byte[] document = this.wordDocument;
        if (index >= ByteReader.readShort(document, 152)) {
            return new Pair(zero, zero);
        }
        int entry = index * 8;
        Integer offset = ByteReader.readInt(document, entry + 154);
        Integer length = ByteReader.readInt(document, entry + 158);
        return new Pair(offset, length);
    }

    /** Builds the six header/footer stories of a section; missing ones are null. */
    public final ArrayList buildHeadersAndFooters(int section) {
        Pair range = getPieceRange(11);
        int offset = ((Number) range.first).intValue();
        int length = ((Number) range.second).intValue();
        if (length >= 8 && this.sectionDescriptorOffset > 0) {
            int count = length / 4;
            ArrayList<Integer> positions = new ArrayList<>();
            for (int k = 0; k < count; k++) {
                int pos = k * 4 + offset;
                byte[] table = this.tableStream;
                int last = pos + 3;
                int value;
                if (last < table.length && pos >= 0) {
                    value = table[pos] & 0xFF | (table[pos + 1] & 0xFF) << 8
                            | (table[pos + 2] & 0xFF) << 16 | (table[last] & 0xFF) << 24;
                } else {
                    value = -1;
                }
                positions.add(value);
            }
            int headerStart = paragraphBinTableOffset + paragraphBinTableLength;
            ArrayList<List> stories = new ArrayList<>();
            for (int k = 0; k < 6; k++) {
                int index = section * 6 + 6 + k;
                int nextIndex = index + 1;
                List story;
                if (nextIndex < positions.size()) {
                    int start = positions.get(index);
                    int end = positions.get(nextIndex);
                    if (end - start > 1) {
                        ArrayList<ContentItem> built =
                                buildBlocks(buildParagraphs(start + headerStart, end + headerStart, false));
                        story = built;
                        Object lastBlock = CollectionUtils.lastOrNull(story);
                        if (lastBlock instanceof ParagraphBlock
                                && ((ParagraphBlock) lastBlock).runs.isEmpty()) {
                            story = CollectionUtils.dropLast(built);
                        }
                    } else {
                        story = null;
                    }
                } else {
                    story = null;
                }
                stories.add(story);
            }
            return stories;
        }
        ArrayList<List> empty = new ArrayList<>(6);
        for (int k = 0; k < 6; k++) {
            empty.add(null);
        }
        return empty;
    }

    /** Builds blocks from a paragraph's runs, adding the list label and splitting at page breaks. */
    public final ArrayList<ContentItem> buildListRuns(RunGroup group) {
        ParagraphProperties pa = group.props;
        TextProperties textProps = group.textProps;
        ArrayList<InlineItem> runs = new ArrayList<InlineItem>(group.runs);

        // List numbering
        int listId = pa.listId;
        if (listId > 0) {
            int listLevel = pa.listLevel;
            Integer lsid = (Integer) CollectionUtils.getOrNull(
                    listId - 1, (List) listOverrideIds.getValue());

            ListLevel labelLevel = null;
            String label = null;
            if (lsid != null) {
                List levels = (List) ((Map) listLevelMap.getValue()).get(lsid);
                if (levels != null) {
                    ListLevel level = (ListLevel) CollectionUtils.getOrNull(
                            MathUtils.clampInt(listLevel, 0, levels.size() - 1), levels);
                    if (level != null) {
                        String levelText = level.levelText;
                        int[] counters = listCounters.get(lsid);
                        if (counters == null) {
                            counters = new int[9];
                            for (int i = 0; i < 9; i++) counters[i] = Integer.MIN_VALUE;
                            listCounters.put(lsid, counters);
                        }
                        int counterIdx = MathUtils.clampInt(listLevel, 0, 8);
                        int current = counters[counterIdx];
                        if (current == Integer.MIN_VALUE) {
                            current = level.startAt;
                        } else {
                            current++;
                        }
                        counters[counterIdx] = current;
                        for (int i = counterIdx + 1; i < 9; i++) {
                            counters[i] = Integer.MIN_VALUE;
                        }
                        int numFmt = level.numberFormat;
                        if (numFmt == 23) {
                            // Bullet: find the symbol font in the level's character properties
                            byte[] charProps = level.charProps;
                            int length = charProps.length;
                            int sprmPos = 0;
                            Object symbolFont = null;
                            while (true) {
                                int val = sprmPos + 2;
                                if (val > length) break;
                                int code = ByteReader.readShort(charProps, sprmPos);
                                int size;
                                switch (code >>> 13) {
                                    case 0: case 1: size = 1; break;
                                    case 2: size = 2; break;
                                    case 3: size = 4; break;
                                    case 4: case 5: size = 2; break;
                                    case 7: size = 3; break;
                                    default:
                                        size = code == 0xD608
                                                ? ByteReader.readShort(charProps, val) :
                                                ByteReader.readByte(charProps, val);
                                        size += 1;
                                }
                                sprmPos = size + val;
                                if (sprmPos > length) break;
                                switch (code) {
                                    case 0x4A4F: case 0x4A50: case 0x4A51:
                                        symbolFont = CollectionUtils.getOrNull(
                                                ByteReader.readShort(charProps, val),
                                                (List) fontNames.getValue());
                                        break;
                                    default:
                                        break;
                                }
                            }
                            labelLevel = level;
                            label = FontFamilyUtils.replaceSymbolChars(
                                    levelText.length() == 0 ? "\u2022" : levelText, (String) symbolFont);
                        } else if (numFmt == 255) {
                            labelLevel = level;
                            label = "";
                        } else {
                            // Replace level placeholders with formatted counters
                            StringBuilder sb = new StringBuilder();
                            for (int bi = 0; bi < levelText.length(); bi++) {
                                char b = levelText.charAt(bi);
                                if (b >= '\0' && b < '\t') {
                                    int v = counters[b];
                                    if (v == Integer.MIN_VALUE) {
                                        ListLevel refLevel = (ListLevel) CollectionUtils.getOrNull(b, levels);
                                        v = refLevel != null ? refLevel.startAt : 1;
                                    }
                                    ListLevel refLevel = (ListLevel) CollectionUtils.getOrNull(b, levels);
                                    int fmtCode = refLevel != null ? refLevel.numberFormat : 0;
                                    String format = switch (fmtCode) {
                                        case 1 -> "upperRoman";
                                        case 2 -> "lowerRoman";
                                        case 3 -> "upperLetter";
                                        case 4 -> "lowerLetter";
                                        case 5 -> "ordinal";
                                        case 22 -> "decimalZero";
                                        case 23 -> "bullet";
                                        case 255 -> "none";
                                        default -> "decimal";
                                    };
                                    sb.append(NumberFormatter.format(format, v));
                                } else {
                                    sb.append(b);
                                }
                            }
                            labelLevel = level;
                            label = sb.toString();
                        }
                    }
                }
            }

            if (labelLevel != null) {
                ParagraphProperties levelPc = new ParagraphProperties();
                applyParagraphSprms(levelPc, labelLevel.paragraphProps, 0);
                if (pa.leftIndent == 0f) pa.leftIndent = levelPc.leftIndent;
                if (pa.firstLineIndent == 0f) pa.firstLineIndent = levelPc.firstLineIndent;

                if (label.length() > 0) {
                    StyleProperties labelStyle = new StyleProperties(null, 8191);
                    labelStyle.fontSize = textProps.font.size;
                    labelStyle.fontName = null;
                    applyStyleSprms(labelStyle, labelLevel.charProps, labelStyle.copy());
                    TextProperties labelTp = TextProperties.copy(
                            toTextProperties(labelStyle), null, textProps.color, 0, 61);

                    runs.add(0, new TextRun(label, labelTp));

                    if (labelLevel.suffix == 1) {
                        runs.add(1, new TextRun(" ", labelTp));
                    } else if (labelLevel.suffix == 2) {
                        runs.add(1, new TextRun("", labelTp));
                    } else {
                        runs.add(1, new TabRun(labelTp));
                    }
                }
            }
        }

        Alignment align = pa.alignment == 1 ? Alignment.CENTER
                : pa.alignment == 2 ? Alignment.RIGHT
                : (pa.alignment == 3 || pa.alignment == 4 || pa.alignment == 5)
                ? Alignment.JUSTIFY : Alignment.LEFT;

        ParagraphFormat pa_ = new ParagraphFormat(
                align,
                pa.leftIndent, pa.rightIndent,
                pa.firstLineIndent,
                pa.spaceBefore, pa.spaceAfter,
                pa.lineSpacing,
                pa.shadingColor,
                pa.borderBottom,
                pa.borderTop,
                pa.keepNext, pa.keepLines,
                0x80);

        // Build blocks list: a new ParagraphBlock after each page break
        ArrayList<ContentItem> blocks = new ArrayList<>();
        ArrayList<InlineItem> curRunsArr = new ArrayList<>();
        boolean firstBlock = true;

        for (InlineItem item : runs) {
            if (item == PAGE_BREAK) {
                ParagraphBlock pb = new ParagraphBlock(
                        ParagraphFormat.copy(pa_, firstBlock ? 0x1FDF : 0x17CF),
                        curRunsArr, textProps);
                blocks.add(pb);
                blocks.add(BlockSeparator.INSTANCE);
                curRunsArr = new ArrayList<>();
                firstBlock = false;
                continue;
            }
            curRunsArr.add(item);
        }
        if (!firstBlock && curRunsArr.isEmpty()) {
            return blocks;
        }
        ParagraphFormat fmt = firstBlock ? pa_
                : ParagraphFormat.copy(pa_, 0x17EF);
        blocks.add(new ParagraphBlock(fmt, curRunsArr, textProps));
        return blocks;
    }

    /** Looks up the run containing the given cp, trying the last hit first. */
    public final CharRun findCharRun(int cp) {
        List runs = (List) charPropRuns.getValue();
        if (charRunCursor < runs.size()
                && cp >= ((CharRun) runs.get(charRunCursor)).startCp
                && cp < ((CharRun) runs.get(charRunCursor)).endCp) {
            return (CharRun) runs.get(charRunCursor);
        }
        int lo = 0;
        int hi = runs.size() - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            CharRun cr = (CharRun) runs.get(mid);
            if (cp < cr.startCp) hi = mid - 1;
            else if (cp < cr.endCp) { charRunCursor = mid; return cr; }
            else lo = mid + 1;
        }
        return null;
    }

    // ── FKP parsing ─────────────────────────────────────────────────

    public final List readFkpRuns(int type, boolean paragraphFkp) {
        Pair range = getPieceRange(type);
        int offset = ((Number) range.first).intValue();
        int length = ((Number) range.second).intValue();
        if (length <= 4 || offset <= 0) return Collections.emptyList();

        int fkpCount = (length - 4) / 8;
        ArrayList<FkpEntry> result = new ArrayList<>();
        HashSet<Integer> seen = new HashSet<>();

        for (int f = 0; f < fkpCount; f++) {
            int pn = ByteReader.readInt(tableStream, f * 4 + ((fkpCount + 1) * 4 + offset)) & 0x003FFFFF;
            if (!seen.add(pn)) continue;
            int fkpBase = pn * 512;
            byte[] document = this.wordDocument;
            if (fkpBase + 512 > document.length) continue;

            int count = ByteReader.readByte(document, fkpBase + 511);

            for (int i = 0; i < count; i++) {
                int startCp = ByteReader.readInt(document, i * 4 + fkpBase);
                int endCp = ByteReader.readInt(document, (i + 1) * 4 + fkpBase);

                if (paragraphFkp) {
                    // Paragraph FKP: 13-byte entries, properties start with the style index
                    int ofsInFkp = ByteReader.readByte(document, i * 13 + ((count + 1) * 4 + fkpBase)) * 2;
                    if (ofsInFkp == 0) {
                        result.add(new FkpEntry(startCp, endCp, new byte[0], 0));
                        continue;
                    }
                    int resultOffset = ofsInFkp + fkpBase;
                    int cbLen = ByteReader.readByte(document, resultOffset);
                    int cbStart = resultOffset + 1;
                    int cb;
                    if (cbLen != 0) {
                        cb = cbLen * 2 - 1;
                    } else {
                        cb = ByteReader.readByte(document, cbStart) * 2;
                        cbStart = resultOffset + 2;
                    }
                    if (cb >= 2) {
                        int cbEnd = cb + cbStart;
                        if (cbEnd <= document.length) {
                            int istd = ByteReader.readShort(document, cbStart);
                            result.add(new FkpEntry(startCp, endCp,
                                    ArrayUtils.copyRange(document, cbStart + 2, cbEnd), istd));
                            continue;
                        }
                    }
                    result.add(new FkpEntry(startCp, endCp, new byte[0], 0));
                } else {
                    // Character FKP: one-byte entries
                    int ofsInFkp = ByteReader.readByte(document, (count + 1) * 4 + fkpBase + i) * 2;
                    if (ofsInFkp == 0) {
                        result.add(new FkpEntry(startCp, endCp, new byte[0], 0));
                    } else {
                        int baseOfs = ofsInFkp + fkpBase;
                        int cb = ByteReader.readByte(document, baseOfs);
                        int dataStart = baseOfs + 1;
                        int dataEnd = cb + dataStart;
                        result.add(new FkpEntry(startCp, endCp,
                                dataEnd <= document.length
                                        ? ArrayUtils.copyRange(document, dataStart, dataEnd)
                                        : new byte[0],
                                0));
                    }
                }
            }
        }
        if (result.size() > 1)
            SortUtils.sortWith(result, Comparator.comparingInt((FkpEntry r) -> r.startCp));
        return result;
    }

    // ── Paragraph parsing ───────────────────────────────────────────

    public final ArrayList<RunGroup> buildParagraphs(int startCp, int endCp, boolean isFootnote) {
        ArrayList<RunGroup> result = new ArrayList<>();
        MutableRef groupRuns = new MutableRef();
        groupRuns.value = new ArrayList<InlineItem>();

        StringBuilder accumText = new StringBuilder();
        MutableRef accumProps = new MutableRef();

        // Field tracking
        ArrayList<FieldState> fieldStack = new ArrayList<>();

        // Character-run state caching
        TextProperties curTxStyle = null;
        FkpEntry prevPap = null;
        StyleProperties curProps = null;

        int cp = startCp;

        while (cp < endCp) {
            if ((cp & 0x3FF) == 0) progressListener.tick();

            char ch = charAt(cp);

            // File offset of the current cp
            CharRun charRunAtCp = findCharRun(cp);
            int fc;
            if (charRunAtCp == null) {
                fc = -1;
            } else {
                int delta = cp - charRunAtCp.startCp;
                if (!charRunAtCp.compressed) delta *= 2;
                fc = delta + charRunAtCp.baseOffset;
            }

            // A section mark (the \f that ends a section's range) also ends its paragraph.
            FkpEntry cps = (ch == '\u0007' || ch == '\r' || (ch == '\f' && cp == endCp - 1))
                    ? findRunContaining(fc, (List) tableRuns.getValue())
                    : null;

            FkpEntry paramPap = findRunContaining(fc, (List) paragraphRuns.getValue());

            if (paramPap != prevPap || curProps == null) {
                // Style index of the paragraph this cp belongs to
                int istd;
                Integer pending = pendingStyleIndex;
                if (pending == null) {
                    // scan forward to paragraph end
                    int scanCp = cp;
                    int steps = 0;
                    while (scanCp < endCp) {
                        int nextSteps = steps + 1;
                        if (steps >= 100000) break;
                        char sc = charAt(scanCp);
                        if (sc == '\u0007' || sc == '\r') break;
                        scanCp++;
                        steps = nextSteps;
                    }
                    int lastCp = endCp - 1;
                    if (scanCp > lastCp) scanCp = lastCp;
                    CharRun endRun = findCharRun(scanCp);
                    int endFc;
                    if (endRun == null) {
                        endFc = -1;
                    } else {
                        int delta = scanCp - endRun.startCp;
                        if (!endRun.compressed) delta *= 2;
                        endFc = delta + endRun.baseOffset;
                    }
                    FkpEntry pap2 = findRunContaining(endFc, (List) tableRuns.getValue());
                    istd = pap2 != null ? pap2.styleIndex : 0;
                    pendingStyleIndex = istd;
                } else {
                    istd = pending;
                }

                // Cache by style
                StyleProperties cached = paragraphStyleCache.get(istd);
                if (cached == null) {
                    cached = ((StyleProperties) baseStyle.getValue()).copy();
                    for (Object o : resolveStyleChain(istd)) {
                        byte[] charProps = ((ListStyle) o).characterProps;
                        if (charProps != null) {
                            applyStyleSprms(cached, charProps, cached.copy());
                        }
                    }
                    paragraphStyleCache.put(istd, cached);
                }

                curProps = cached.copy();
                curProps.special = false;
                curProps.pictureOffset = -1;

                if (paramPap != null) {
                    applyStyleSprms(curProps, paramPap.props, cached);
                }

                curTxStyle = toTextProperties(curProps);
                prevPap = paramPap;
            }

            if (ch == '\r' || ch == '\u0007' || (ch == '\f' && cp == endCp - 1)) {
                // Paragraph, cell or section end
                flushTextRun(accumText, accumProps, groupRuns);

                int txStyleId = cps != null ? cps.styleIndex : 0;
                ParagraphProperties cachedPp = tableStyleCache.get(txStyleId);
                if (cachedPp == null) {
                    cachedPp = new ParagraphProperties();
                    for (Object o : resolveStyleChain(txStyleId)) {
                        byte[] pp2 = ((ListStyle) o).paragraphProps;
                        if (pp2 != null && pp2.length > 2) {
                            applyParagraphSprms(cachedPp, pp2, 2);
                        }
                    }
                    tableStyleCache.put(txStyleId, cachedPp);
                }
                ParagraphProperties copied = new ParagraphProperties(
                        cachedPp.alignment, cachedPp.leftIndent, cachedPp.rightIndent,
                        cachedPp.firstLineIndent, cachedPp.spaceBefore, cachedPp.spaceAfter,
                        cachedPp.lineSpacing, cachedPp.inTable, cachedPp.rowEnd,
                        cachedPp.tableDepth, cachedPp.listLevel, cachedPp.listId,
                        cachedPp.keepLines, cachedPp.keepNext, cachedPp.shadingColor,
                        cachedPp.columnWidths, cachedPp.tableBorders, cachedPp.cellBorders,
                        cachedPp.cellShadingColors, cachedPp.columnBoundaries, cachedPp.cellFlags,
                        cachedPp.borderTop, cachedPp.borderBottom, cachedPp.mergeWithPrevious,
                        cachedPp.styleId);
                if (cps != null) applyParagraphSprms(copied, cps.props, 0);
                copied.styleId = txStyleId;

                result.add(new RunGroup(copied, (List) groupRuns.value,
                        curTxStyle, ch == '\u0007'));
                groupRuns.value = new ArrayList<InlineItem>();
                pendingStyleIndex = null;
                curProps = null;
                cp++;
                continue;
            }

            switch (ch) {
                case '\u0013': // FIELD_START
                    flushTextRun(accumText, accumProps, groupRuns);
                    fieldStack.add(new FieldState());
                    break;
                case '\u0014': { // FIELD_SEPARATOR
                    flushTextRun(accumText, accumProps, groupRuns);
                    FieldState field = (FieldState) CollectionUtils.lastOrNull(fieldStack);
                    if (field != null) {
                        field.separated = true;
                        FieldKind kind = parseFieldKind(field.instruction.toString());
                        if (kind != null && fieldStack.size() == 1) {
                            ((List) groupRuns.value).add(new FieldRun(kind, curTxStyle));
                            field.emitted = true;
                        }
                    }
                    break;
                }
                case '\u0015': { // FIELD_END
                    flushTextRun(accumText, accumProps, groupRuns);
                    FieldState field = (FieldState) ListExtensions.removeLastOrNull(fieldStack);
                    if (field != null && !field.separated) {
                        FieldKind kind = parseFieldKind(field.instruction.toString());
                        if (kind != null && fieldStack.isEmpty()) {
                            ((List) groupRuns.value).add(new FieldRun(kind, curTxStyle));
                        }
                    }
                    break;
                }
                default: {
                    // Field instruction text goes to the instruction string
                    FieldState field = (FieldState) CollectionUtils.lastOrNull(fieldStack);
                    if (field != null && !field.separated) {
                        field.instruction.append(ch);
                        break;
                    }

                    // Skip hidden text and results of fields already emitted
                    if (!fieldStack.isEmpty()) {
                        FieldState top = (FieldState) CollectionUtils.last(fieldStack);
                        if (!top.separated || top.emitted) break;
                    }
                    if (curProps.hidden) break;

                    switch (ch) {
                        case '\u000B': // line break
                            flushTextRun(accumText, accumProps, groupRuns);
                            ((List) groupRuns.value).add(new LineBreakRun(curTxStyle));
                            break;

                        case '\f': // page break
                        case '\u000E': // column break
                            flushTextRun(accumText, accumProps, groupRuns);
                            ((List) groupRuns.value).add(PAGE_BREAK);
                            break;

                        case '\t':
                            flushTextRun(accumText, accumProps, groupRuns);
                            ((List) groupRuns.value).add(new TabRun(curTxStyle));
                            break;

                        case '\u0001': // PICTURE_OR_OBJECT
                            if (curProps.special) {
                                flushTextRun(accumText, accumProps, groupRuns);
                                int picOfs = curProps.pictureOffset;
                                ImageRun img = null;
                                byte[] ds = (byte[]) dataStream.getValue();
                                if (ds != null && picOfs >= 0 && picOfs + 68 <= ds.length) {
                                    int lcb = ByteReader.readInt(ds, picOfs);
                                    int cbHeader = ByteReader.readShort(ds, picOfs + 4);
                                    int mfp = ByteReader.readShort(ds, picOfs + 6);
                                    short goalWidth = (short) ByteReader.readShort(ds, picOfs + 28);
                                    short goalHeight = (short) ByteReader.readShort(ds, picOfs + 30);
                                    int scaleX = ByteReader.readShort(ds, picOfs + 32);
                                    if (scaleX == 0) scaleX = 1000;
                                    int scaleY = ByteReader.readShort(ds, picOfs + 34);
                                    if (scaleY == 0) scaleY = 1000;

                                    float origWidth = goalWidth / 20f;
                                    float origHeight = goalHeight / 20f;
                                    float width = origWidth * scaleX / 1000f;
                                    float height = origHeight * scaleY / 1000f;

                                    if (width > 0f && height > 0f) {
                                        int picEnd = picOfs + lcb;
                                        if (picEnd > ds.length) picEnd = ds.length;
                                        int picStart = picOfs + cbHeader;
                                        if (mfp == 102) {
                                            picStart += ByteReader.readByte(ds, picStart) + 1;
                                        }
                                        byte[] raw = ByteUtils.slice(ds, picStart, picEnd);
                                        img = new ImageRun(width, height, new ImageData(raw, (byte) 0));
                                    }
                                }
                                if (img != null) ((List) groupRuns.value).add(img);
                            }
                            break;

                        case '\u0002': // FOOTNOTE_REF
                            if (curProps.special && isFootnote) {
                                flushTextRun(accumText, accumProps, groupRuns);
                                int idx = noteIndex;
                                int nextIdx = idx + 1;
                                noteIndex = nextIdx;
                                List ranges = (List) footnoteRanges.getValue();
                                TextRun noteItem = null;
                                if (nextIdx < ranges.size()) {
                                    int textLength = this.paragraphBinTableOffset;
                                    int fnStart = ((Number) ranges.get(idx)).intValue() + textLength;
                                    int fnEnd = ((Number) ranges.get(nextIdx)).intValue() + textLength;
                                    noteCounter++;
                                    int number = noteCounter;
                                    // The note's paragraphs find their own styles; the host
                                    // paragraph's pending one comes back after them.
                                    Integer hostStyleIndex = pendingStyleIndex;
                                    pendingStyleIndex = null;
                                    ArrayList<ContentItem> fnBlocks =
                                            buildBlocks(buildParagraphs(fnStart, fnEnd, false));
                                    pendingStyleIndex = hostStyleIndex;
                                    Object firstFnBlock = CollectionUtils.firstOrNull(fnBlocks);
                                    ParagraphBlock lastFnBlock = firstFnBlock instanceof ParagraphBlock
                                            ? (ParagraphBlock) firstFnBlock : null;
                                    if (lastFnBlock != null) {
                                        TextProperties transcriptProps = lastFnBlock.style;
                                        ArrayList<Object> transcriptRuns = new ArrayList<>();
                                        transcriptRuns.add(
                                                new TextRun(number + " ", transcriptProps));
                                        // Drop blank runs directly after the note number
                                        for (Object ri : lastFnBlock.runs) {
                                            if (ri instanceof TextRun
                                                    && StringUtils.isBlank(((TextRun) ri).text)
                                                    && transcriptRuns.size() == 1) continue;
                                            transcriptRuns.add(ri);
                                        }
                                        ParagraphBlock transcript = new ParagraphBlock(
                                                lastFnBlock.format, transcriptRuns,
                                                transcriptProps);
                                        footnoteBlocks.add(transcript);
                                        ListExtensions.addAll(footnoteBlocks,
                                                CollectionUtils.drop(1, fnBlocks));
                                    }
                                    noteItem = new TextRun(String.valueOf(number),
                                            TextProperties.copy(
                                                    curTxStyle, null, 0, 1, 0x1F));
                                }
                                if (noteItem != null) ((List) groupRuns.value).add(noteItem);
                            }
                            break;

                        default:
                            // Regular character
                            if (ch < ' ' && ch != '\u001E') break;

                            if (ch == '\u001E') ch = '\u2011'; // non-breaking hyphen
                            if (ch == '\u001F') ch = 0; // never emitted

                            if (ch > 0) {
                                if (!UiHelpersKt.safeEquals(accumProps.value, curTxStyle)) {
                                    flushTextRun(accumText, accumProps, groupRuns);
                                    accumProps.value = curTxStyle;
                                }
                                accumText.append(curProps.allCaps
                                        ? Character.toUpperCase(ch) : ch);
                            }
                            break;
                    }
                    break;
                }
            }
            cp++;
        }

        // Final flush
        flushTextRun(accumText, accumProps, groupRuns);
        if (!((List) groupRuns.value).isEmpty()) {
            result.add(new RunGroup(
                    new ParagraphProperties(),
                    (List) groupRuns.value,
                    curTxStyle == null
                            ? toTextProperties((StyleProperties) baseStyle.getValue())
                            : curTxStyle,
                    false));
        }

        return result;
    }

    // ── Style resolution ────────────────────────────────────────────

    /** Returns the style and its ancestors, base style first. */
    public final ArrayList<ListStyle> resolveStyleChain(int styleId) {
        ArrayList<ListStyle> result = new ArrayList<>();
        HashSet<Integer> visited = new HashSet<>();
        int id = styleId;
        while (id >= 0) {
            List styles = (List) styleDefinitions.getValue();
            if (id >= styles.size() || id == 0x0FFF || !visited.add(id)) break;
            ListStyle style = (ListStyle) styles.get(id);
            if (style == null) break;
            result.add(0, style);
            id = style.basedOn;
        }
        return result;
    }
}
