package unnamed;

import android.graphics.Path;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lays a parsed document out on pages and draws it with a DocumentRenderer, in points. kind says
 * which of the three merged converters this is: 0 Word (convertWord), 1 spreadsheet
 * (convertSpreadsheet), 2 presentation (convertPresentation). The listener is ticked as blocks,
 * rows, slides and pages go by; it throws to cancel.
 */
public final class DocumentConverter {
    public final DocumentRenderer renderer;
    public final ProgressListener listener;
    public final byte kind;
    /** The line breaker, measuring with the renderer. */
    private final TextFlowLayout layout;

    public DocumentConverter(DocumentRenderer renderer, ProgressListener listener, byte kind) {
        this.renderer = renderer;
        this.listener = listener;
        this.kind = kind;
        this.layout = new TextFlowLayout(renderer, (byte) 1);
    }

    // ---------------------------------------------------------------------------------------
    // Shared drawing

    /** Something drawn later, offset by (dx, dy); fields need the page number and count. */
    private interface Draw {
        void draw(float dx, float dy, int page, int pages);
    }

    /** Laid out content from top to bottom in its column, and how to draw it. */
    private static final class Piece {
        final float top;
        final float bottom;
        final Draw draw;

        Piece(float top, float bottom, Draw draw) {
            this.top = top;
            this.bottom = bottom;
            this.draw = draw;
        }
    }

    /** Text of one style with its baseline at y; width is its laid out advance. */
    private void drawRun(String text, float x, float y, TextProperties style, float width) {
        FontSpec font = style.resolvedFont();
        // Raised and lowered text move as TextFlowLayout sized their line.
        if (style.baselineShift == 1) {
            y -= style.font.size * 0.33f;
        } else if (style.baselineShift == 2) {
            y += style.font.size * 0.14f;
        }
        if (style.highlight != null) {
            renderer.fillRect(x, y - renderer.ascent(font), x + width, y + renderer.descent(font), style.highlight);
        }
        renderer.drawText(text, x, y, font, style.color);
        if (style.underline || style.strike) {
            // No line under the blanks that end the text.
            float visible = renderer.measure(StringUtils.trimEnd(text, ' ', '\u3000'), font);
            float thickness = Math.max(0.5f, font.size / 18.0f);
            if (style.underline) {
                renderer.drawLine(x, y + font.size * 0.12f, x + visible, y + font.size * 0.12f, thickness, style.color);
            }
            if (style.strike) {
                renderer.drawLine(x, y - font.size * 0.28f, x + visible, y - font.size * 0.28f, thickness, style.color);
            }
        }
    }

    /** A laid out line with its top left at (x, top); a field shows the page number or count. */
    private void drawLine(Line line, float x, float top, int page, int pages) {
        float baseline = top + line.baseline;
        for (Object chunk : line.chunks) {
            if (chunk instanceof TextChunk) {
                TextChunk text = (TextChunk) chunk;
                drawRun(text.text, x + text.x, baseline, text.style, text.width);
            } else if (chunk instanceof ImageChunk) {
                ImageChunk image = (ImageChunk) chunk;
                renderer.drawImage(image.source, x + image.x, baseline - image.height, x + image.x + image.width, baseline);
            } else if (chunk instanceof FieldChunk) {
                FieldChunk field = (FieldChunk) chunk;
                String value = String.valueOf(field.kind == FieldKind.PAGE ? page : pages);
                drawRun(value, x + field.x, baseline, field.style, renderer.measure(value, field.style.resolvedFont()));
            }
        }
    }

    private static float height(List lines) {
        float total = 0.0f;
        for (Object line : lines) {
            total += ((Line) line).height;
        }
        return total;
    }

    // ---------------------------------------------------------------------------------------
    // Word

    /** A page being laid out: its size and its pieces, each drawn at its offset. */
    private static final class WordPage {
        final float width;
        final float height;
        final ArrayList<Piece> pieces = new ArrayList<>();
        final ArrayList<float[]> offsets = new ArrayList<>();

        WordPage(float width, float height) {
            this.width = width;
            this.height = height;
        }

        void add(Piece piece, float dx, float dy) {
            pieces.add(piece);
            offsets.add(new float[]{dx, dy});
        }
    }

    /**
     * A column that blocks are laid out in, from y down to bottom, its pieces in the column's
     * coordinates. A cell or a header grows without end; the body's column breaks to a new page.
     */
    private class Flow {
        float left;
        float width;
        float y;
        float bottom = Float.MAX_VALUE;
        float maxImageHeight;
        /** Nothing placed since the column or page began. */
        boolean empty = true;
        final ArrayList<Piece> pieces = new ArrayList<>();

        Flow(float left, float width, float maxImageHeight) {
            this.left = left;
            this.width = width;
            this.maxImageHeight = maxImageHeight;
        }

        void place(float top, float bottom, Draw draw) {
            pieces.add(new Piece(top, bottom, draw));
            empty = false;
        }

        boolean fits(float height) {
            return empty || y + height <= bottom + 0.01f;
        }

        /** Goes on on a new page; false where the column can't break. */
        boolean breakPage() {
            return false;
        }
    }

    /** The body's column, on the pages of the current section. */
    private final class BodyFlow extends Flow {
        BodyFlow() {
            super(0.0f, 0.0f, 0.0f);
        }

        @Override
        boolean breakPage() {
            startWordPage();
            return true;
        }
    }

    private final ArrayList<WordPage> wordPages = new ArrayList<>();
    private WordPage wordPage;
    private BodyFlow body;
    private SectionProperties section;
    /** The next page started is the first of its section (which may have its own header). */
    private boolean sectionFirstPage;
    private final IdentityHashMap<Object, Object[]> paragraphLines = new IdentityHashMap<>();

    /**
     * Lays out each section's blocks on pages of its size and margins, with its headers and
     * footers, then draws the pages; page fields are filled in once the page count is known.
     */
    public void convertWord(ParseResult result) {
        body = new BodyFlow();
        boolean breakPending = false;
        for (Object item : result.items) {
            Pair pair = (Pair) item;
            section = (SectionProperties) pair.first;
            // A continuous section goes on on the page of the one before, in its own margins.
            if (wordPage == null || !section.continuous || breakPending) {
                sectionFirstPage = true;
                startWordPage();
            } else {
                sectionFirstPage = false;
                body.left = section.marginLeft;
                body.width = section.pageWidth - section.marginLeft - section.marginRight;
            }
            // A break that ends a section is the one the next section starts with.
            breakPending = false;
            List blocks = (List) pair.second;
            for (int i = 0; i < blocks.size(); i++) {
                listener.tick();
                Object block = blocks.get(i);
                if (block == BlockSeparator.INSTANCE) {
                    breakPending = true;
                    continue;
                }
                if (breakPending) {
                    body.breakPage();
                    breakPending = false;
                }
                placeBlock(body, block, i + 1 < blocks.size() ? blocks.get(i + 1) : null);
            }
        }
        finishWordPage();
        int pages = wordPages.size();
        for (int i = 0; i < pages; i++) {
            listener.tick();
            WordPage page = wordPages.get(i);
            renderer.addPage(page.width, page.height);
            for (int k = 0; k < page.pieces.size(); k++) {
                float[] offset = page.offsets.get(k);
                page.pieces.get(k).draw.draw(offset[0], offset[1], i + 1, pages);
            }
            renderer.finishPage();
        }
    }

    private void finishWordPage() {
        if (wordPage != null) {
            for (Piece piece : body.pieces) {
                wordPage.add(piece, 0.0f, 0.0f);
            }
            body.pieces.clear();
        }
    }

    /**
     * A new page of the current section: its header from the header distance down and its footer
     * up from the footer distance; the body lies between them and the margins.
     */
    private void startWordPage() {
        finishWordPage();
        SectionProperties page = section;
        wordPage = new WordPage(page.pageWidth, page.pageHeight);
        wordPages.add(wordPage);
        boolean titlePage = sectionFirstPage && (page.firstHeader != null || page.firstFooter != null);
        sectionFirstPage = false;
        List header = titlePage ? page.firstHeader : page.header;
        List footer = titlePage ? page.firstFooter : page.footer;
        float left = page.marginLeft;
        float width = page.pageWidth - page.marginLeft - page.marginRight;
        float headerHeight = 0.0f;
        if (header != null && !header.isEmpty()) {
            Flow flow = layoutFixed(header, width, page.pageHeight / 2);
            headerHeight = flow.y;
            for (Piece piece : flow.pieces) {
                wordPage.add(piece, left, page.headerDistance);
            }
        }
        float footerHeight = 0.0f;
        if (footer != null && !footer.isEmpty()) {
            Flow flow = layoutFixed(footer, width, page.pageHeight / 2);
            footerHeight = flow.y;
            for (Piece piece : flow.pieces) {
                wordPage.add(piece, left, page.pageHeight - page.footerDistance - footerHeight);
            }
        }
        body.left = left;
        body.width = width;
        body.y = Math.max(Math.abs(page.marginTop), page.headerDistance + headerHeight);
        body.bottom = page.pageHeight - Math.max(Math.abs(page.marginBottom), page.footerDistance + footerHeight);
        body.maxImageHeight = body.bottom - body.y;
        body.empty = true;
    }

    /** Blocks in a column that never breaks (a header, a footer, a cell), from y 0. */
    private Flow layoutFixed(List blocks, float width, float maxImageHeight) {
        Flow flow = new Flow(0.0f, width, maxImageHeight);
        for (int i = 0; i < blocks.size(); i++) {
            placeBlock(flow, blocks.get(i), i + 1 < blocks.size() ? blocks.get(i + 1) : null);
        }
        return flow;
    }

    private void placeBlock(Flow flow, Object block, Object next) {
        if (block instanceof ParagraphBlock) {
            placeParagraph(flow, (ParagraphBlock) block, next);
        } else if (block instanceof SectionBlock) {
            placeTable(flow, (SectionBlock) block);
        }
    }

    /**
     * The paragraph's lines at the width between its indents, kept for a second asking at the
     * same width (a header on each page, a paragraph kept with the one before).
     */
    private List paragraphLines(ParagraphBlock paragraph, float width, float maxImageHeight) {
        Object[] kept = paragraphLines.get(paragraph);
        List lines = kept != null && (Float) kept[0] == width ? (List) kept[1] : null;
        if (lines == null) {
            ParagraphFormat format = paragraph.format;
            // Tab stops count from the margin; the line breaker counts from the left indent.
            ArrayList stops = new ArrayList();
            for (Object stop : format.tabStops) {
                stops.add(((Number) stop).floatValue() - format.indentLeft);
            }
            ParagraphParams params = new ParagraphParams(format.firstLineIndent,
                    Math.max(1.0f, width - format.indentLeft - format.indentRight), maxImageHeight, stops,
                    format.lineSpacing, format.alignment);
            lines = layout.breakIntoLines(paragraph.runs, params, paragraph.style);
            paragraphLines.put(paragraph, new Object[]{width, lines});
        }
        return lines;
    }

    /**
     * Lines go down the column one by one, each to a new page when it doesn't fit. A paragraph
     * kept with the next one moves to a new page when it and the next one's first line don't fit.
     */
    private void placeParagraph(Flow flow, ParagraphBlock paragraph, Object next) {
        ParagraphFormat format = paragraph.format;
        List lines = paragraphLines(paragraph, flow.width, flow.maxImageHeight);
        if (format.pageBreakBefore && !flow.empty) {
            flow.breakPage();
        }
        if (format.keepNext && !flow.empty) {
            float needed = format.spaceBefore + height(lines) + format.spaceAfter;
            if (next instanceof ParagraphBlock) {
                ParagraphBlock following = (ParagraphBlock) next;
                needed += following.format.spaceBefore + ((Line) paragraphLines(following, flow.width, flow.maxImageHeight).get(0)).height;
            }
            if (!flow.fits(needed)) {
                flow.breakPage();
            }
        }
        flow.y += format.spaceBefore;
        float x = format.indentLeft;
        float width = flow.width - format.indentLeft - format.indentRight;
        BorderSide borderTop = format.borderTop != null && format.borderTop.width > 0 ? format.borderTop : null;
        BorderSide borderBottom = format.borderBottom != null && format.borderBottom.width > 0 ? format.borderBottom : null;
        // A border stands 1 pt off the text.
        if (borderTop != null) {
            flow.y += borderTop.width + 1.0f;
        }
        for (int i = 0; i < lines.size(); i++) {
            Line line = (Line) lines.get(i);
            if (!flow.fits(line.height)) {
                flow.breakPage();
            }
            float left = flow.left + x;
            float top = flow.y;
            boolean first = i == 0;
            boolean last = i == lines.size() - 1;
            Integer shading = format.shading;
            flow.place(top, top + line.height, (dx, dy, page, pages) -> {
                if (shading != null) {
                    renderer.fillRect(left + dx, top + dy, left + width + dx, top + line.height + dy, shading);
                }
                if (first && borderTop != null) {
                    float y = top + dy - 1.0f - borderTop.width / 2;
                    renderer.drawLine(left + dx, y, left + width + dx, y, borderTop.width, borderTop.argb);
                }
                if (last && borderBottom != null) {
                    float y = top + line.height + dy + 1.0f + borderBottom.width / 2;
                    renderer.drawLine(left + dx, y, left + width + dx, y, borderBottom.width, borderBottom.argb);
                }
                drawLine(line, left + dx, top + dy, page, pages);
            });
            flow.y += line.height;
        }
        if (borderBottom != null) {
            flow.y += borderBottom.width + 1.0f;
        }
        flow.y += format.spaceAfter;
    }

    /** A cell laid out in its row: its grid column, span, x, width, content and merge. */
    private static final class CellLayout {
        RowCell cell;
        int gridStart;
        int gridEnd;
        float x;
        float width;
        CellMargins margins;
        Flow content;
        /** Rows a vertical merge starting here covers (1 when none). */
        int mergedRows = 1;
        /** The cell below continues this one's merge. */
        boolean continuedBelow;
    }

    /**
     * A table: columns from the grid (scaled to the table's width and to the column), rows laid
     * out cell by cell; a row goes to a new page when it doesn't fit, where the header rows are
     * repeated, and a row taller than a page is split.
     */
    private void placeTable(Flow flow, SectionBlock table) {
        List rows = table.rows;
        if (rows.isEmpty()) {
            return;
        }
        int columns = table.gridColumnWidths.size();
        for (Object row : rows) {
            int span = 0;
            for (Object cell : ((TableRow) row).cells) {
                span += Math.max(1, ((RowCell) cell).gridSpan);
            }
            columns = Math.max(columns, span);
        }
        float[] grid = new float[columns];
        float total = 0.0f;
        int known = 0;
        for (int i = 0; i < columns; i++) {
            grid[i] = i < table.gridColumnWidths.size() ? Math.max(0.0f, ((Number) table.gridColumnWidths.get(i)).floatValue()) : 0.0f;
            total += grid[i];
            known += grid[i] > 0 ? 1 : 0;
        }
        // Columns the grid leaves out take the width of an average one.
        for (int i = 0; i < columns && known > 0 && known < columns; i++) {
            if (grid[i] == 0.0f) {
                grid[i] = total / known;
            }
        }
        if (known > 0 && known < columns) {
            total = total * columns / known;
        }
        float target = table.width == null ? 0.0f : table.width < 0 ? -table.width * flow.width : table.width;
        if (total <= 0.0f) {
            // No grid: the columns share the table's width, or the column's.
            total = target > 0 ? target : flow.width - table.indent;
            for (int i = 0; i < columns; i++) {
                grid[i] = total / columns;
            }
        } else if (target > 0 && Math.abs(target - total) > 0.5f) {
            scale(grid, target / total);
            total = target;
        }
        float room = table.alignment == Alignment.LEFT || table.alignment == null ? flow.width - table.indent : flow.width;
        if (total > room && room > 0) {
            scale(grid, room / total);
            total = room;
        }
        float tableLeft = table.alignment == Alignment.CENTER ? (flow.width - total) / 2
                : table.alignment == Alignment.RIGHT ? flow.width - total : table.indent;
        float[] gridX = new float[columns + 1];
        for (int i = 0; i < columns; i++) {
            gridX[i + 1] = gridX[i] + grid[i];
        }

        // Cells, with their content laid out at their width.
        ArrayList<CellLayout[]> cellRows = new ArrayList<>();
        for (Object item : rows) {
            listener.tick();
            List cells = ((TableRow) item).cells;
            CellLayout[] row = new CellLayout[cells.size()];
            int column = 0;
            for (int c = 0; c < cells.size(); c++) {
                CellLayout layoutCell = new CellLayout();
                layoutCell.cell = (RowCell) cells.get(c);
                layoutCell.gridStart = Math.min(column, columns);
                column = Math.min(columns, column + Math.max(1, layoutCell.cell.gridSpan));
                layoutCell.gridEnd = column;
                layoutCell.x = gridX[layoutCell.gridStart];
                layoutCell.width = gridX[layoutCell.gridEnd] - layoutCell.x;
                CellMargins margins = layoutCell.cell.margins != null ? layoutCell.cell.margins : table.cellMargins;
                layoutCell.margins = margins != null ? margins : new CellMargins(0.0f, 5.4f, 0.0f, 5.4f, (byte) 0);
                float contentWidth = Math.max(1.0f, layoutCell.width - layoutCell.margins.left - layoutCell.margins.right);
                layoutCell.content = layoutFixed(layoutCell.cell.blocks, contentWidth, body != null && body.maxImageHeight > 0 ? body.maxImageHeight : 600.0f);
                row[c] = layoutCell;
            }
            cellRows.add(row);
        }

        // Vertical merges: how many rows each covers, and which cells go on below.
        for (int r = 0; r < cellRows.size(); r++) {
            for (CellLayout cell : cellRows.get(r)) {
                if (cell.cell.vMerge == 0) {
                    continue;
                }
                CellLayout below = r + 1 < cellRows.size() ? cellAt(cellRows.get(r + 1), cell.gridStart) : null;
                cell.continuedBelow = below != null && below.cell.vMerge == 2;
                if (cell.cell.vMerge == 1) {
                    int rowsCovered = 1;
                    while (r + rowsCovered < cellRows.size()) {
                        CellLayout next = cellAt(cellRows.get(r + rowsCovered), cell.gridStart);
                        if (next == null || next.cell.vMerge != 2) {
                            break;
                        }
                        rowsCovered++;
                    }
                    cell.mergedRows = rowsCovered;
                }
            }
        }

        // Row heights: the tallest cell (a merged one counts over its rows), at least or exactly
        // the row's own height.
        float[] heights = new float[rows.size()];
        for (int r = 0; r < rows.size(); r++) {
            TableRow row = (TableRow) rows.get(r);
            float tallest = 0.0f;
            for (CellLayout cell : cellRows.get(r)) {
                if (cell.mergedRows == 1) {
                    tallest = Math.max(tallest, contentHeight(cell));
                }
            }
            heights[r] = row.height == null ? tallest : row.exactHeight ? row.height : Math.max(row.height, tallest);
        }
        for (int r = 0; r < rows.size(); r++) {
            for (CellLayout cell : cellRows.get(r)) {
                if (cell.mergedRows > 1) {
                    float covered = 0.0f;
                    for (int k = r; k < r + cell.mergedRows; k++) {
                        covered += heights[k];
                    }
                    int last = r + cell.mergedRows - 1;
                    if (contentHeight(cell) > covered && !((TableRow) rows.get(last)).exactHeight) {
                        heights[last] += contentHeight(cell) - covered;
                    }
                }
            }
        }

        int headerRows = 0;
        while (headerRows < rows.size() && ((TableRow) rows.get(headerRows)).isHeader) {
            headerRows++;
        }
        tableLeft += flow.left;
        for (int r = 0; r < rows.size(); r++) {
            if (!flow.fits(heights[r]) && flow.breakPage()) {
                repeatHeaderRows(flow, table, cellRows, heights, r, tableLeft, columns, headerRows);
            }
            placeRow(flow, table, cellRows, heights, r, tableLeft, columns, headerRows);
        }
    }

    /** The header rows again at the top of a new page, unless row r is one of them. */
    private void repeatHeaderRows(Flow flow, SectionBlock table, ArrayList<CellLayout[]> cellRows, float[] heights, int r,
            float tableLeft, int columns, int headerRows) {
        for (int h = 0; h < headerRows && r >= headerRows; h++) {
            placeRow(flow, table, cellRows, heights, h, tableLeft, columns, -1);
        }
    }

    private static void scale(float[] values, float factor) {
        for (int i = 0; i < values.length; i++) {
            values[i] *= factor;
        }
    }

    private static CellLayout cellAt(CellLayout[] row, int gridStart) {
        for (CellLayout cell : row) {
            if (cell.gridStart == gridStart) {
                return cell;
            }
        }
        return null;
    }

    private static float contentHeight(CellLayout cell) {
        return cell.content.y + cell.margins.top + cell.margins.bottom;
    }

    /**
     * Places row r at the flow's y, splitting it over pages while it is taller than what is left
     * of the page: each cell's content pieces up to the cut stay, the rest go on the next part,
     * under the header rows. headerRows is -1 for a header row repeated on a new page.
     */
    private void placeRow(Flow flow, SectionBlock table, ArrayList<CellLayout[]> cellRows, float[] heights, int r,
            float tableLeft, int columns, int headerRows) {
        boolean repeated = headerRows < 0;
        CellLayout[] cells = cellRows.get(r);
        float height = heights[r];
        boolean exact = ((TableRow) table.rows.get(r)).exactHeight;
        // The content of each cell still to place, and how far down its content it starts. A
        // merged cell's content belongs to the rows it covers, so it is never cut here.
        ArrayList<List<Piece>> remaining = new ArrayList<>();
        for (CellLayout cell : cells) {
            remaining.add(cell.cell.vMerge != 2 ? cell.content.pieces : new ArrayList<>());
        }
        float[] shift = new float[cells.length];
        boolean firstPart = true;
        while (true) {
            float room = flow.bottom - flow.y;
            boolean fresh = flow.empty;
            boolean split = !exact && height > room + 0.01f && room > 20.0f;
            float partHeight = split ? room : height;
            float top = flow.y;
            ArrayList<List<Piece>> parts = new ArrayList<>();
            ArrayList<List<Piece>> rest = new ArrayList<>();
            float[] nextShift = new float[cells.length];
            float restHeight = 0.0f;
            for (int c = 0; c < cells.length; c++) {
                CellLayout cell = cells[c];
                float cut = partHeight - cell.margins.top - cell.margins.bottom + shift[c];
                ArrayList<Piece> part = new ArrayList<>();
                ArrayList<Piece> later = new ArrayList<>();
                for (Piece piece : remaining.get(c)) {
                    (split && cell.mergedRows == 1 && piece.bottom > cut + 0.01f ? later : part).add(piece);
                }
                parts.add(part);
                rest.add(later);
                if (!later.isEmpty()) {
                    float start = later.get(0).top;
                    float end = 0.0f;
                    for (Piece piece : later) {
                        start = Math.min(start, piece.top);
                        end = Math.max(end, piece.bottom);
                    }
                    nextShift[c] = start;
                    restHeight = Math.max(restHeight, end - start + cell.margins.top + cell.margins.bottom);
                }
            }
            if (split && fresh && rest.equals(remaining)) {
                // Nothing fits even on a page of its own: the rest goes here whole.
                parts = rest;
                partHeight = height;
                split = false;
            }
            drawRowPart(flow, table, heights, r, cells, parts, shift, tableLeft, top, partHeight, columns, firstPart, split, repeated);
            flow.y = top + partHeight;
            if (!split || restHeight <= 0.0f || !flow.breakPage()) {
                return;
            }
            repeatHeaderRows(flow, table, cellRows, heights, r, tableLeft, columns, headerRows);
            // What is left goes on on the next page.
            remaining = rest;
            shift = nextShift;
            height = restHeight;
            firstPart = false;
        }
    }

    /** One page's part of a row: shading, content (vertically aligned) and borders. */
    private void drawRowPart(Flow flow, SectionBlock table, float[] heights, int r, CellLayout[] cells,
            ArrayList<List<Piece>> parts, float[] shift, float tableLeft, float top, float height, int columns,
            boolean firstPart, boolean split, boolean repeated) {
        boolean exact = ((TableRow) table.rows.get(r)).exactHeight;
        boolean lastRow = r == table.rows.size() - 1;
        CellBorders tableBorders = table.borders;
        flow.place(top, top + height, (dx, dy, page, pages) -> {
            for (int c = 0; c < cells.length; c++) {
                CellLayout cell = cells[c];
                float left = tableLeft + cell.x + dx;
                float y = top + dy;
                if (cell.cell.shading != null) {
                    renderer.fillRect(left, y, left + cell.width, y + height, cell.cell.shading);
                }
                // A merged cell's content is aligned in all the rows it covers.
                float cellHeight = height;
                if (cell.mergedRows > 1) {
                    cellHeight = 0.0f;
                    for (int k = r; k < r + cell.mergedRows; k++) {
                        cellHeight += heights[k];
                    }
                }
                float free = cellHeight - contentHeight(cell);
                float offset = !firstPart || split || free <= 0 ? 0.0f
                        : cell.cell.vAlign == 1 ? free / 2 : cell.cell.vAlign == 2 ? free : 0.0f;
                if (exact) {
                    renderer.canvas.save();
                    renderer.canvas.clipRect(left, y, left + cell.width, y + height);
                }
                for (Piece piece : parts.get(c)) {
                    piece.draw.draw(left + cell.margins.left, y + cell.margins.top + offset - shift[c], page, pages);
                }
                if (exact) {
                    renderer.canvas.restore();
                }
                CellBorders own = cell.cell.borders;
                BorderSide topSide = cell.cell.vMerge == 2 && !repeated && firstPart ? null
                        : pick(own != null ? own.top : null, tableBorders, r == 0 || repeated || !firstPart ? 0 : 4);
                BorderSide bottomSide = cell.continuedBelow && !split ? null
                        : pick(own != null ? own.bottom : null, tableBorders, lastRow ? 2 : 4);
                BorderSide leftSide = pick(own != null ? own.left : null, tableBorders, cell.gridStart == 0 ? 1 : 5);
                BorderSide rightSide = pick(own != null ? own.right : null, tableBorders, cell.gridEnd >= columns ? 3 : 5);
                float right = left + cell.width;
                float bottom = y + height;
                if (topSide != null) {
                    renderer.drawLine(left, y, right, y, topSide.width, topSide.argb);
                }
                if (bottomSide != null) {
                    renderer.drawLine(left, bottom, right, bottom, bottomSide.width, bottomSide.argb);
                }
                if (leftSide != null) {
                    renderer.drawLine(left, y, left, bottom, leftSide.width, leftSide.argb);
                }
                if (rightSide != null) {
                    renderer.drawLine(right, y, right, bottom, rightSide.width, rightSide.argb);
                }
            }
        });
    }

    /**
     * A cell's own border side, else the table's side (0 top, 1 left, 2 bottom, 3 right, 4 inside
     * horizontal, 5 inside vertical); null when there is none or it is 0 wide.
     */
    private static BorderSide pick(BorderSide own, CellBorders table, int tableSide) {
        BorderSide side = own;
        if (side == null && table != null) {
            switch (tableSide) {
                case 0:
                    side = table.top;
                    break;
                case 1:
                    side = table.left;
                    break;
                case 2:
                    side = table.bottom;
                    break;
                case 3:
                    side = table.right;
                    break;
                case 4:
                    side = table.insideH;
                    break;
                default:
                    side = table.insideV;
            }
        }
        return side != null && side.width > 0 ? side : null;
    }

    // ---------------------------------------------------------------------------------------
    // Spreadsheet

    /** Gridlines: light grey hairlines, as on screen. */
    private static final int GRIDLINE_COLOR = 0xFFD4D4D4;
    /** Space between a cell's edge and its text. */
    private static final float CELL_PADDING = 2.0f;

    /** Each sheet in turn, on as many pages as its used range takes. */
    public void convertSpreadsheet(SheetsResult result) {
        for (PageSetup sheet : result.sheets) {
            listener.tick();
            convertSheet(sheet);
        }
    }

    private static float columnWidth(PageSetup sheet, int column) {
        if (sheet.hiddenColumns.contains(column)) {
            return 0.0f;
        }
        Number characters = (Number) sheet.cellAttributes.get(column);
        // Widths are in characters of the default font, defaultSpacing points each.
        return (characters != null ? characters.floatValue() : sheet.defaultColumnWidth) * sheet.defaultSpacing;
    }

    private static float rowHeight(PageSetup sheet, int row) {
        if (sheet.hiddenRows.contains(row)) {
            return 0.0f;
        }
        Number points = (Number) sheet.headerMap.get(row);
        return points != null ? points.floatValue() : sheet.defaultRowHeight;
    }

    private static boolean isEmpty(CellValue cell) {
        return cell == null || cell.text == null || cell.text.isEmpty();
    }

    private static long key(int row, int column) {
        return ((long) row << 32) | (column & 0xFFFFFFFFL);
    }

    /**
     * The used range from A1 (cells with text or formatting, merged ranges, pictures), at the print
     * scale or the scale that fits it on the pages asked for, cut into pages across, then down.
     */
    private void convertSheet(PageSetup sheet) {
        int lastRow = -1;
        int lastColumn = -1;
        for (Object rowEntry : sheet.cells.entrySet()) {
            Map.Entry row = (Map.Entry) rowEntry;
            for (Object cellEntry : ((Map) row.getValue()).entrySet()) {
                Map.Entry cell = (Map.Entry) cellEntry;
                CellValue value = (CellValue) cell.getValue();
                if (!isEmpty(value) || value.format != null && value.format.hasFormatting()) {
                    lastRow = Math.max(lastRow, (Integer) row.getKey());
                    lastColumn = Math.max(lastColumn, (Integer) cell.getKey());
                }
            }
        }
        IdentityHashMap<int[], Boolean> ranges = new IdentityHashMap<>();
        java.util.HashMap<Long, int[]> mergedAt = new java.util.HashMap<>();
        java.util.HashSet<Long> covered = new java.util.HashSet<>();
        for (Object item : sheet.rowBreaks) {
            // {firstColumn, firstRow, lastColumn, lastRow}
            int[] range = (int[]) item;
            ranges.put(range, Boolean.TRUE);
            lastColumn = Math.max(lastColumn, range[2]);
            lastRow = Math.max(lastRow, range[3]);
            mergedAt.put(key(range[1], range[0]), range);
            for (int r = range[1]; r <= range[3]; r++) {
                for (int c = range[0]; c <= range[2]; c++) {
                    covered.add(key(r, c));
                }
            }
        }
        // Pictures reach as far as their bottom right corner.
        for (Object item : sheet.images) {
            ImageAnchor anchor = (ImageAnchor) item;
            float right = anchor.columnOffset + anchor.width;
            int column = anchor.column;
            while (right > columnWidth(sheet, column) && column < anchor.column + 1000) {
                right -= columnWidth(sheet, column++);
            }
            float bottom = anchor.rowOffset + anchor.height;
            int row = anchor.row;
            while (bottom > rowHeight(sheet, row) && row < anchor.row + 10000) {
                bottom -= rowHeight(sheet, row++);
            }
            lastColumn = Math.max(lastColumn, column);
            lastRow = Math.max(lastRow, row);
        }
        if (lastRow < 0 || lastColumn < 0) {
            return;
        }
        float[] xs = new float[lastColumn + 2];
        for (int c = 0; c <= lastColumn; c++) {
            xs[c + 1] = xs[c] + columnWidth(sheet, c);
        }
        float[] ys = new float[lastRow + 2];
        for (int r = 0; r <= lastRow; r++) {
            ys[r + 1] = ys[r] + rowHeight(sheet, r);
        }

        float pageWidth = sheet.pageWidth;
        float pageHeight = sheet.pageHeight;
        if (sheet.landscape == pageWidth < pageHeight) {
            pageWidth = sheet.pageHeight;
            pageHeight = sheet.pageWidth;
        }
        float printWidth = Math.max(36.0f, pageWidth - sheet.leftMargin - sheet.rightMargin);
        float printHeight = Math.max(36.0f, pageHeight - sheet.topMargin - sheet.bottomMargin);
        float scale = sheet.scale != null && sheet.scale > 0 ? sheet.scale : 1.0f;
        if (Boolean.TRUE.equals(sheet.fitToPage)) {
            // Fit to so many pages wide and tall; 0 leaves that direction free.
            scale = 1.0f;
            if (sheet.fromPage > 0 && xs[lastColumn + 1] > 0) {
                scale = Math.min(scale, sheet.fromPage * printWidth / xs[lastColumn + 1]);
            }
            if (sheet.toPage > 0 && ys[lastRow + 1] > 0) {
                scale = Math.min(scale, sheet.toPage * printHeight / ys[lastRow + 1]);
            }
        }
        scale = Math.max(0.1f, scale);
        ArrayList<int[]> columnBands = bands(xs, printWidth / scale);
        ArrayList<int[]> rowBands = bands(ys, printHeight / scale);
        for (int[] rows : rowBands) {
            for (int[] columns : columnBands) {
                listener.tick();
                renderer.addPage(pageWidth, pageHeight);
                android.graphics.Canvas canvas = renderer.canvas;
                canvas.save();
                canvas.translate(sheet.leftMargin, sheet.topMargin);
                canvas.scale(scale, scale);
                canvas.translate(-xs[columns[0]], -ys[rows[0]]);
                // Text running on past the last column shows as far as the page goes.
                boolean lastBand = columns[1] == lastColumn;
                canvas.clipRect(xs[columns[0]], ys[rows[0]],
                        lastBand ? xs[columns[0]] + printWidth / scale : xs[columns[1] + 1], ys[rows[1] + 1]);
                drawSheetPart(sheet, xs, ys, rows, columns, ranges, mergedAt, covered, lastColumn);
                canvas.restore();
                renderer.finishPage();
            }
        }
    }

    /** Index ranges {first, last} of consecutive sizes that fit in room each (at least one). */
    private static ArrayList<int[]> bands(float[] edges, float room) {
        ArrayList<int[]> bands = new ArrayList<>();
        int first = 0;
        int count = edges.length - 1;
        while (first < count) {
            int last = first;
            while (last + 1 < count && edges[last + 2] - edges[first] <= room + 0.01f) {
                last++;
            }
            bands.add(new int[]{first, last});
            first = last + 1;
        }
        return bands;
    }

    /** One page of a sheet: fills, gridlines, text, borders, then pictures. */
    private void drawSheetPart(PageSetup sheet, float[] xs, float[] ys, int[] rows, int[] columns,
            IdentityHashMap<int[], Boolean> ranges, Map<Long, int[]> mergedAt, java.util.Set<Long> covered, int lastColumn) {
        // Each cell as {row, column, lastRow, lastColumn}: merged ranges once, whole.
        ArrayList<int[]> areas = new ArrayList<>();
        for (int[] range : ranges.keySet()) {
            if (range[3] >= rows[0] && range[1] <= rows[1] && range[2] >= columns[0] && range[0] <= columns[1]) {
                areas.add(new int[]{range[1], range[0], range[3], range[2]});
            }
        }
        for (int r = rows[0]; r <= rows[1]; r++) {
            for (int c = columns[0]; c <= columns[1]; c++) {
                if (!covered.contains(key(r, c))) {
                    areas.add(new int[]{r, c, r, c});
                }
            }
        }
        for (int[] area : areas) {
            CellValue cell = sheet.getCell(area[0], area[1]);
            Integer fill = cell != null && cell.format != null ? cell.format.fill : null;
            float left = xs[area[1]];
            float top = ys[area[0]];
            float right = xs[area[3] + 1];
            float bottom = ys[area[2] + 1];
            if (fill != null) {
                renderer.fillRect(left, top, right, bottom, fill);
            } else if (sheet.gridlinesVisible && right > left && bottom > top) {
                Path box = new Path();
                box.addRect(left, top, right, bottom, Path.Direction.CW);
                renderer.drawPath(box, null, GRIDLINE_COLOR, 0.5f);
            }
        }
        for (int[] area : areas) {
            CellValue cell = sheet.getCell(area[0], area[1]);
            if (!isEmpty(cell) && xs[area[3] + 1] > xs[area[1]] && ys[area[2] + 1] > ys[area[0]]) {
                drawCellText(sheet, cell, area, xs, ys, mergedAt.containsKey(key(area[0], area[1])), lastColumn);
            }
        }
        for (int[] area : areas) {
            CellValue cell = sheet.getCell(area[0], area[1]);
            if (cell == null || cell.format == null) {
                continue;
            }
            CellFormat format = cell.format;
            float left = xs[area[1]];
            float top = ys[area[0]];
            float right = xs[area[3] + 1];
            float bottom = ys[area[2] + 1];
            drawBorder(format.top, left, top, right, top);
            drawBorder(format.bottom, left, bottom, right, bottom);
            drawBorder(format.left, left, top, left, bottom);
            drawBorder(format.right, right, top, right, bottom);
        }
        for (Object item : sheet.images) {
            ImageAnchor anchor = (ImageAnchor) item;
            if (anchor.column + 1 >= xs.length || anchor.row + 1 >= ys.length) {
                continue;
            }
            float left = xs[anchor.column] + anchor.columnOffset;
            float top = ys[anchor.row] + anchor.rowOffset;
            if (left < xs[columns[1] + 1] && left + anchor.width > xs[columns[0]] && top < ys[rows[1] + 1] && top + anchor.height > ys[rows[0]]) {
                renderer.drawImage(anchor.image, left, top, left + anchor.width, top + anchor.height);
            }
        }
    }

    private void drawBorder(BorderSide side, float x1, float y1, float x2, float y2) {
        if (side != null && side.width > 0) {
            renderer.drawLine(x1, y1, x2, y2, side.width, side.argb);
        }
    }

    /**
     * A cell's text: aligned by its format (General: text left, numbers right, the rest centred),
     * indented, wrapped or rotated as asked; text on one line runs on into empty neighbours, a
     * number too wide is shortened or shown as #.
     */
    private void drawCellText(PageSetup sheet, CellValue cell, int[] area, float[] xs, float[] ys, boolean merged, int lastColumn) {
        CellFormat format = cell.format != null ? cell.format : new CellFormat(sheet.defaultFont);
        FontSpec font = format.font != null ? format.font : sheet.defaultFont;
        int color = cell.color != null ? cell.color : format.color;
        TextProperties style = new TextProperties(font, color, format.underline, format.strikethrough, null, 0);
        float left = xs[area[1]];
        float top = ys[area[0]];
        float right = xs[area[3] + 1];
        float bottom = ys[area[2] + 1];
        HorizontalAlign align = format.horizontalAlignment != null ? format.horizontalAlignment : HorizontalAlign.GENERAL;
        if (align == HorizontalAlign.GENERAL) {
            align = cell.kind == CellValue.KIND_NUMBER ? HorizontalAlign.RIGHT
                    : cell.kind == CellValue.KIND_TEXT ? HorizontalAlign.LEFT : HorizontalAlign.CENTER;
        }
        float indent = format.indent * 7.5f;
        float innerLeft = left + CELL_PADDING + (align == HorizontalAlign.LEFT ? indent : 0.0f);
        float innerRight = right - CELL_PADDING - (align == HorizontalAlign.RIGHT ? indent : 0.0f);
        float room = Math.max(1.0f, innerRight - innerLeft);
        String text = cell.text;
        android.graphics.Canvas canvas = renderer.canvas;
        canvas.save();

        if (format.rotation != 0) {
            // 1..90 up (anticlockwise), 91..180 down; 255 stacks the letters.
            canvas.clipRect(left, top, right, bottom);
            if (format.rotation == 255) {
                ArrayList runs = new ArrayList();
                for (int i = 0; i < text.length(); i++) {
                    if (i > 0) {
                        runs.add(new LineBreakRun(style));
                    }
                    runs.add(new TextRun(String.valueOf(text.charAt(i)), style));
                }
                drawCellLines(runs, style, left, top, right, bottom, 10000.0f, Alignment.LEFT, format.verticalAlignment);
            } else {
                float angle = format.rotation <= 90 ? -format.rotation : format.rotation - 90;
                float width = renderer.measure(text, font);
                float middle = (renderer.ascent(font) - renderer.descent(font)) / 2;
                canvas.rotate(angle, (left + right) / 2, (top + bottom) / 2);
                drawRun(text, (left + right - width) / 2, (top + bottom) / 2 + middle, style, width);
            }
            canvas.restore();
            return;
        }

        if (format.wrap || align == HorizontalAlign.JUSTIFY) {
            canvas.clipRect(left, top, right, bottom);
            ArrayList runs = new ArrayList();
            runs.add(new TextRun(text, style));
            Alignment alignment = align == HorizontalAlign.CENTER || align == HorizontalAlign.CENTER_ACROSS ? Alignment.CENTER
                    : align == HorizontalAlign.RIGHT ? Alignment.RIGHT : align == HorizontalAlign.JUSTIFY ? Alignment.JUSTIFY : Alignment.LEFT;
            drawCellLines(runs, style, innerLeft, top, innerLeft + room, bottom, room, alignment, format.verticalAlignment);
            canvas.restore();
            return;
        }

        float width = renderer.measure(text, font);
        if (cell.kind == CellValue.KIND_NUMBER && width > room) {
            text = cell.rawNumber != null ? fitNumber(cell.rawNumber, room, font) : null;
            if (text == null) {
                // Too wide to show: the cell fills with #.
                text = "#";
                while (renderer.measure(text + "#", font) <= room) {
                    text += "#";
                }
            }
            width = renderer.measure(text, font);
        } else if (align == HorizontalAlign.FILL && width > 0) {
            StringBuilder repeated = new StringBuilder(text);
            while (renderer.measure(repeated.toString() + text, font) <= room) {
                repeated.append(text);
            }
            text = repeated.toString();
            width = renderer.measure(text, font);
        }
        // Text wider than its cell runs on over empty cells on the side(s) it grows to.
        float clipLeft = left;
        float clipRight = right;
        if (width > room && cell.kind != CellValue.KIND_NUMBER && !merged) {
            boolean growsRight = align == HorizontalAlign.LEFT || align == HorizontalAlign.CENTER || align == HorizontalAlign.CENTER_ACROSS;
            boolean growsLeft = align == HorizontalAlign.RIGHT || align == HorizontalAlign.CENTER || align == HorizontalAlign.CENTER_ACROSS;
            int row = area[0];
            for (int c = area[3] + 1; growsRight && c <= lastColumn && isEmpty(sheet.getCell(row, c)); c++) {
                clipRight = xs[c + 1];
            }
            if (growsRight && area[3] + 1 > lastColumn) {
                clipRight = Float.MAX_VALUE;
            }
            for (int c = area[1] - 1; growsLeft && c >= 0 && isEmpty(sheet.getCell(row, c)); c--) {
                clipLeft = xs[c];
            }
        }
        canvas.clipRect(clipLeft, top, clipRight, bottom);
        float x = align == HorizontalAlign.RIGHT ? innerRight - width
                : align == HorizontalAlign.CENTER || align == HorizontalAlign.CENTER_ACROSS ? (innerLeft + innerRight - width) / 2 : innerLeft;
        float ascent = renderer.ascent(font);
        float descent = renderer.descent(font);
        VerticalAlign vertical = format.verticalAlignment != null ? format.verticalAlignment : VerticalAlign.BOTTOM;
        float baseline = vertical == VerticalAlign.TOP ? top + CELL_PADDING / 2 + ascent
                : vertical == VerticalAlign.CENTER ? (top + bottom + ascent - descent) / 2 : bottom - CELL_PADDING / 2 - descent;
        drawRun(text, x, baseline, style, width);
        canvas.restore();
    }

    /** Runs broken into lines within the cell's width, placed by the vertical alignment. */
    private void drawCellLines(List runs, TextProperties style, float left, float top, float right, float bottom, float width,
            Alignment alignment, VerticalAlign vertical) {
        List lines = layout.breakIntoLines(runs, new ParagraphParams(0.0f, width, bottom - top, new ArrayList(),
                new MultipleLineSpacing(1.0f), alignment), style);
        float total = height(lines);
        float y = vertical == VerticalAlign.TOP ? top + CELL_PADDING / 2
                : vertical == VerticalAlign.CENTER ? (top + bottom - total) / 2 : bottom - CELL_PADDING / 2 - total;
        for (Object item : lines) {
            Line line = (Line) item;
            // Stacked letters, laid out without a width, are centred line by line.
            float x = width >= 10000.0f ? (left + right - line.usedWidth) / 2 : left;
            drawLine(line, x, y, 0, 0);
            y += line.height;
        }
    }

    /**
     * A General number rounded to fewer digits until it fits, then in scientific form; null when
     * nothing fits.
     */
    private String fitNumber(double number, float room, FontSpec font) {
        for (int digits = 10; digits >= 1; digits--) {
            java.math.BigDecimal rounded = new java.math.BigDecimal(number).round(new java.math.MathContext(digits)).stripTrailingZeros();
            if (Math.abs(rounded.scale()) > 10) {
                break;
            }
            String text = rounded.toPlainString();
            if (renderer.measure(text, font) <= room) {
                return text;
            }
        }
        for (int digits = 5; digits >= 0; digits--) {
            String text = String.format(java.util.Locale.ROOT, "%." + digits + "E", number);
            if (renderer.measure(text, font) <= room) {
                return text;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------------------------------
    // Presentation

    /** One page per slide at the slide's size: background, then the shapes in order. */
    public void convertPresentation(ParseResult result) {
        int slides = result.items.size();
        for (int i = 0; i < slides; i++) {
            listener.tick();
            SlideData slide = (SlideData) result.items.get(i);
            renderer.addPage(slide.width, slide.height);
            if (slide.background != null) {
                renderer.fillRect(0.0f, 0.0f, slide.width, slide.height, slide.background);
            }
            if (slide.backgroundImage != null) {
                renderer.drawImage(slide.backgroundImage, 0.0f, 0.0f, slide.width, slide.height);
            }
            for (Object shape : slide.shapes) {
                if (shape instanceof PictureShape) {
                    drawPicture((PictureShape) shape);
                } else if (shape instanceof LabelStyle) {
                    drawShape((LabelStyle) shape, i + 1, slides);
                }
            }
            renderer.finishPage();
        }
    }

    /** A picture turned about its centre, its crop cut away, with its outline. */
    private void drawPicture(PictureShape picture) {
        android.graphics.Canvas canvas = renderer.canvas;
        float x = picture.x;
        float y = picture.y;
        float w = picture.width;
        float h = picture.height;
        canvas.save();
        canvas.rotate(picture.rotation, x + w / 2, y + h / 2);
        float[] crop = picture.crop;
        if (crop != null && crop[0] + crop[2] < 1.0f && crop[1] + crop[3] < 1.0f) {
            // The whole image is larger than the box by the cropped parts, which the clip hides.
            float fullWidth = w / (1.0f - crop[0] - crop[2]);
            float fullHeight = h / (1.0f - crop[1] - crop[3]);
            float left = x - crop[0] * fullWidth;
            float top = y - crop[1] * fullHeight;
            canvas.save();
            canvas.clipRect(x, y, x + w, y + h);
            renderer.drawImage(picture.source, left, top, left + fullWidth, top + fullHeight);
            canvas.restore();
        } else {
            renderer.drawImage(picture.source, x, y, x + w, y + h);
        }
        if (picture.lineColor != null) {
            Path outline = new Path();
            outline.addRect(x, y, x + w, y + h, Path.Direction.CW);
            renderer.drawPath(outline, null, picture.lineColor, picture.lineWidth);
        }
        canvas.restore();
    }

    /**
     * A shape: its geometry (preset or custom) turned and flipped about its centre, filled with
     * its colour or picture and outlined; then its text, turned but not flipped.
     */
    private void drawShape(LabelStyle shape, int slide, int slides) {
        android.graphics.Canvas canvas = renderer.canvas;
        float x = shape.left;
        float y = shape.top;
        float w = shape.right;
        float h = shape.bottom;
        canvas.save();
        canvas.rotate(shape.inset, x + w / 2, y + h / 2);
        canvas.save();
        canvas.scale(shape.enabled ? -1.0f : 1.0f, shape.visible ? -1.0f : 1.0f, x + w / 2, y + h / 2);
        Path path = shape.items != null ? customPath(shape.items, x, y, w, h) : presetPath(shape.label, x, y, w, h);
        boolean line = "line".equals(shape.label);
        if (shape.shape != null && !line) {
            canvas.save();
            canvas.clipPath(path);
            renderer.drawImage(shape.shape, x, y, x + w, y + h);
            canvas.restore();
        }
        Integer fill = line ? null : shape.colorCode;
        if (fill != null && shape.alpha != null) {
            fill = (Math.round((fill >>> 24) * shape.alpha) << 24) | (fill & 0xFFFFFF);
        }
        renderer.drawPath(path, fill, shape.tint, shape.size);
        canvas.restore();
        if (shape.style != null) {
            drawTextBody(shape.style, x, y, w, h, slide, slides);
        }
        canvas.restore();
    }

    /** A custom outline, its points relative to the box (0..1 across and down). */
    private static Path customPath(List segments, float x, float y, float w, float h) {
        Path path = new Path();
        for (Object item : segments) {
            PathBuilder.Segment segment = (PathBuilder.Segment) item;
            float[] p = segment.coords;
            switch (segment.kind) {
                case PathBuilder.MOVE:
                    path.moveTo(x + p[0] * w, y + p[1] * h);
                    break;
                case PathBuilder.LINE:
                    path.lineTo(x + p[0] * w, y + p[1] * h);
                    break;
                case PathBuilder.CUBIC:
                    path.cubicTo(x + p[0] * w, y + p[1] * h, x + p[2] * w, y + p[3] * h, x + p[4] * w, y + p[5] * h);
                    break;
                default:
                    path.close();
            }
        }
        return path;
    }

    /**
     * The outline of a preset shape in its box, with the preset's default adjustments; a name
     * not drawn here is a rectangle.
     */
    private static Path presetPath(String name, float x, float y, float w, float h) {
        Path path = new Path();
        float m = Math.min(w, h);
        float[] points;
        switch (name == null ? "rect" : name) {
            case "line":
                path.moveTo(x, y);
                path.lineTo(x + w, y + h);
                return path;
            case "ellipse":
                path.addOval(new android.graphics.RectF(x, y, x + w, y + h), Path.Direction.CW);
                return path;
            case "roundRect":
                path.addRoundRect(new android.graphics.RectF(x, y, x + w, y + h), m * 0.16667f, m * 0.16667f, Path.Direction.CW);
                return path;
            case "diamond":
                points = new float[]{w / 2, 0, w, h / 2, w / 2, h, 0, h / 2};
                break;
            case "triangle":
                points = new float[]{w / 2, 0, w, h, 0, h};
                break;
            case "rtTriangle":
                points = new float[]{0, 0, w, h, 0, h};
                break;
            case "parallelogram":
                points = new float[]{m / 4, 0, w, 0, w - m / 4, h, 0, h};
                break;
            case "trapezoid":
                points = new float[]{m / 4, 0, w - m / 4, 0, w, h, 0, h};
                break;
            case "hexagon":
                points = new float[]{m / 4, 0, w - m / 4, 0, w, h / 2, w - m / 4, h, m / 4, h, 0, h / 2};
                break;
            case "octagon": {
                float o = m * 0.29289f;
                points = new float[]{o, 0, w - o, 0, w, o, w, h - o, w - o, h, o, h, 0, h - o, 0, o};
                break;
            }
            case "plus": {
                float o = m / 4;
                points = new float[]{o, 0, w - o, 0, w - o, o, w, o, w, h - o, w - o, h - o, w - o, h, o, h, o, h - o, 0, h - o, 0, o, o, o};
                break;
            }
            case "star5": {
                points = new float[20];
                for (int i = 0; i < 10; i++) {
                    double angle = Math.toRadians(-90 + 36 * i);
                    float radius = i % 2 == 0 ? 0.5f : 0.5f * 0.382f;
                    points[2 * i] = w / 2 + (float) Math.cos(angle) * radius * w;
                    points[2 * i + 1] = h / 2 + (float) Math.sin(angle) * radius * h;
                }
                break;
            }
            case "pentagon":
                points = new float[]{w / 2, 0, w, h * 0.382f, w * 0.809f, h, w * 0.191f, h, 0, h * 0.382f};
                break;
            case "homePlate":
                points = new float[]{0, 0, w - m / 2, 0, w, h / 2, w - m / 2, h, 0, h};
                break;
            case "chevron":
                points = new float[]{0, 0, w - m / 2, 0, w, h / 2, w - m / 2, h, 0, h, m / 2, h / 2};
                break;
            case "rightArrow":
            case "leftArrow": {
                float head = w - m / 2;
                points = new float[]{0, h / 4, head, h / 4, head, 0, w, h / 2, head, h, head, h * 3 / 4, 0, h * 3 / 4};
                if (name.equals("leftArrow")) {
                    for (int i = 0; i < points.length; i += 2) {
                        points[i] = w - points[i];
                    }
                }
                break;
            }
            case "downArrow":
            case "upArrow": {
                float head = h - m / 2;
                points = new float[]{w / 4, 0, w * 3 / 4, 0, w * 3 / 4, head, w, head, w / 2, h, 0, head, w / 4, head};
                if (name.equals("upArrow")) {
                    for (int i = 1; i < points.length; i += 2) {
                        points[i] = h - points[i];
                    }
                }
                break;
            }
            default:
                path.addRect(x, y, x + w, y + h, Path.Direction.CW);
                return path;
        }
        path.moveTo(x + points[0], y + points[1]);
        for (int i = 2; i < points.length; i += 2) {
            path.lineTo(x + points[i], y + points[i + 1]);
        }
        path.close();
        return path;
    }

    /** A run with its font scaled. */
    private static Object scaleRun(Object run, float scale) {
        if (run instanceof TextRun) {
            return new TextRun(((TextRun) run).text, scaleStyle(((TextRun) run).style, scale));
        } else if (run instanceof TabRun) {
            return new TabRun(scaleStyle(((TabRun) run).style, scale));
        } else if (run instanceof LineBreakRun) {
            return new LineBreakRun(scaleStyle(((LineBreakRun) run).style, scale));
        } else if (run instanceof FieldRun) {
            return new FieldRun(((FieldRun) run).fieldData, scaleStyle(((FieldRun) run).style, scale));
        }
        return run;
    }

    private static TextProperties scaleStyle(TextProperties style, float scale) {
        if (scale == 1.0f) {
            return style;
        }
        FontSpec font = style.font;
        return new TextProperties(new FontSpec(font.family, font.size * scale, font.bold, font.italic, font.widthFactor),
                style.color, style.underline, style.strike, style.highlight, style.baselineShift);
    }

    /** The lines of each paragraph of a text body at the given font scale. */
    private ArrayList<List> layoutTextBody(TextBody body, float width, float height, float scale) {
        ArrayList<List> result = new ArrayList<>();
        for (Object item : body.paragraphs) {
            Paragraph paragraph = (Paragraph) item;
            ArrayList runs = new ArrayList();
            TextProperties style = scaleStyle(paragraph.defaultStyle, scale);
            if (paragraph.bullet != null) {
                // A hanging bullet tabs to the text's margin; otherwise a space follows it.
                TextRun bullet = (TextRun) scaleRun(paragraph.bullet, scale);
                runs.add(bullet);
                runs.add(paragraph.firstLineIndent < 0 ? new TabRun(bullet.style) : new TextRun(" ", bullet.style));
            }
            for (Object run : paragraph.runs) {
                runs.add(scaleRun(run, scale));
            }
            float lineWidth = body.wrap ? Math.max(1.0f, width - paragraph.leftMargin) : 100000.0f;
            LineSpacing spacing = paragraph.lineSpacing != null ? paragraph.lineSpacing : new MultipleLineSpacing(1.0f);
            result.add(layout.breakIntoLines(runs, new ParagraphParams(paragraph.firstLineIndent, lineWidth, Math.max(1.0f, height),
                    new ArrayList(), spacing, body.wrap ? paragraph.alignment : Alignment.LEFT), style));
        }
        return result;
    }

    private static float textHeight(TextBody body, ArrayList<List> paragraphs, float scale) {
        float total = 0.0f;
        for (int i = 0; i < paragraphs.size(); i++) {
            Paragraph paragraph = (Paragraph) body.paragraphs.get(i);
            total += (i > 0 ? paragraph.spaceBefore * scale : 0.0f) + height(paragraphs.get(i)) + paragraph.spaceAfter * scale;
        }
        return total;
    }

    /**
     * A shape's text inside its insets: at the file's font scale, shrunk further when it may
     * shrink and overflows, anchored top, middle or bottom.
     */
    private void drawTextBody(TextBody body, float x, float y, float w, float h, int slide, int slides) {
        float left = x + body.insetLeft;
        float width = w - body.insetLeft - body.insetRight;
        float height = h - body.insetTop - body.insetBottom;
        float scale = body.fontScale > 0 ? body.fontScale / 100000.0f : 1.0f;
        ArrayList<List> paragraphs = layoutTextBody(body, width, height, scale);
        float total = textHeight(body, paragraphs, scale);
        while (body.shrinkToFit && total > height && scale > 0.3f) {
            scale *= 0.9f;
            paragraphs = layoutTextBody(body, width, height, scale);
            total = textHeight(body, paragraphs, scale);
        }
        float top = y + body.insetTop + (body.anchor == 1 ? (height - total) / 2 : body.anchor == 2 ? height - total : 0.0f);
        for (int i = 0; i < paragraphs.size(); i++) {
            Paragraph paragraph = (Paragraph) body.paragraphs.get(i);
            if (i > 0) {
                top += paragraph.spaceBefore * scale;
            }
            for (Object item : paragraphs.get(i)) {
                Line line = (Line) item;
                float lineLeft = left + paragraph.leftMargin;
                if (!body.wrap) {
                    // Unwrapped lines are aligned in the box here, not by the line breaker.
                    float free = width - paragraph.leftMargin - line.usedWidth;
                    lineLeft += paragraph.alignment == Alignment.CENTER ? free / 2 : paragraph.alignment == Alignment.RIGHT ? free : 0.0f;
                }
                drawLine(line, lineLeft, top, slide, slides);
                top += line.height;
            }
            top += paragraph.spaceAfter * scale;
        }
    }
}
