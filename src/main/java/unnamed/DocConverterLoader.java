package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The tables of a Word binary file that DocConverter reads on first use; kind picks which. Offsets
 * and lengths come from the FIB's fcLcb pairs (getPieceRange). Parts that are missing or run past
 * the end of their stream read as empty.
 * 0: list format overrides, each LFO's list id (List of Integer, in LFO order);
 * 1: the Data stream (byte[] or null);
 * 2: footnote text positions (List of Integer CPs, relative to the footnote text);
 * 3: the piece table (List of CharRun, by CP);
 * 4: character runs (CHPX, List of FkpEntry by FC);
 * 5: paragraph runs (PAPX, List of FkpEntry by FC);
 * 6: font names (List of String, by font index);
 * 7: the style sheet (List of ListStyle by style index, null for empty slots);
 * 8: the base character properties (StyleProperties: the style sheet's default font, 10 pt);
 * 9: list levels (Map of list id to its List of ListLevel).
 */
public final class DocConverterLoader implements Producer {
    /** fcLcb pair indexes in the FIB. */
    private static final int STSHF = 1;
    private static final int PLCFFNDTXT = 3;
    private static final int PLCFBTECHPX = 12;
    private static final int PLCFBTEPAPX = 13;
    private static final int STTBFFFN = 15;
    private static final int CLX = 33;
    private static final int PLFLST = 73;
    private static final int PLFLFO = 74;

    public final DocConverter converter;
    public final byte kind;

    public DocConverterLoader(DocConverter converter, byte kind) {
        this.converter = converter;
        this.kind = kind;
    }

    @Override
    public Object produce() {
        switch (kind) {
            case 0:
                return listOverrides();
            case 1:
                return converter.compoundFile.openStream("Data");
            case 2:
                return footnotePositions();
            case 3:
                return pieceTable();
            case 4:
                return converter.readFkpRuns(PLCFBTECHPX, false);
            case 5:
                return converter.readFkpRuns(PLCFBTEPAPX, true);
            case 6:
                return fontNames();
            case 7:
                return styles();
            case 8:
                return baseStyle();
            default:
                return listLevels();
        }
    }

    /** The table-stream bytes of fcLcb pair index, or null when absent or out of range. */
    private byte[] tablePart(int index) {
        Pair range = converter.getPieceRange(index);
        int offset = ((Number) range.first).intValue();
        int length = ((Number) range.second).intValue();
        byte[] table = converter.tableStream;
        if (length <= 0 || offset < 0 || (long) offset + length > table.length) {
            return null;
        }
        byte[] part = new byte[length];
        System.arraycopy(table, offset, part, 0, length);
        return part;
    }

    /** Clx: Prc entries (0x01) to skip, then the Pcdt (0x02) holding the PlcPcd. */
    private List pieceTable() {
        byte[] clx = tablePart(CLX);
        ArrayList pieces = new ArrayList();
        if (clx == null) {
            return pieces;
        }
        int pos = 0;
        while (pos < clx.length && clx[pos] == 1 && pos + 3 <= clx.length) {
            pos += 3 + ByteReader.readShort(clx, pos + 1);
        }
        if (pos + 5 > clx.length || clx[pos] != 2) {
            return pieces;
        }
        int lcb = ByteReader.readInt(clx, pos + 1);
        int start = pos + 5;
        if (lcb < 4 || start + lcb > clx.length) {
            return pieces;
        }
        // (n + 1) CPs of 4 bytes, then n piece descriptors of 8 bytes.
        int count = (lcb - 4) / 12;
        for (int i = 0; i < count; i++) {
            int startCp = ByteReader.readInt(clx, start + i * 4);
            int endCp = ByteReader.readInt(clx, start + (i + 1) * 4);
            int fc = ByteReader.readInt(clx, start + (count + 1) * 4 + i * 8 + 2);
            boolean compressed = (fc & 0x40000000) != 0;
            int offset = fc & 0x3FFFFFFF;
            pieces.add(new CharRun(startCp, endCp, compressed, compressed ? offset / 2 : offset));
        }
        return pieces;
    }

    private List footnotePositions() {
        byte[] plc = tablePart(PLCFFNDTXT);
        ArrayList positions = new ArrayList();
        if (plc != null) {
            for (int pos = 0; pos + 4 <= plc.length; pos += 4) {
                positions.add(Integer.valueOf(ByteReader.readInt(plc, pos)));
            }
        }
        return positions;
    }

    /** SttbfFfn: count, extra-data size, then per font a length byte and an FFN whose name starts 39 bytes in. */
    private List fontNames() {
        byte[] sttb = tablePart(STTBFFFN);
        ArrayList names = new ArrayList();
        if (sttb == null || sttb.length < 4) {
            return names;
        }
        int count = ByteReader.readShort(sttb, 0);
        int pos = 4;
        for (int i = 0; i < count && pos < sttb.length; i++) {
            int length = ByteReader.readByte(sttb, pos);
            int end = Math.min(pos + 1 + length, sttb.length);
            int nameStart = pos + 1 + 39;
            StringBuilder name = new StringBuilder();
            for (int p = nameStart; p + 1 < end; p += 2) {
                char c = (char) ByteReader.readShort(sttb, p);
                if (c == 0) {
                    break;
                }
                name.append(c);
            }
            names.add(name.toString());
            pos = pos + 1 + length;
        }
        return names;
    }

    /**
     * STSH: the STSHI (its size first), then each STD with its size. An STD starts with the
     * STDF (istdBase in the top 12 bits of its third and fourth bytes, the style kind in the
     * low 4 bits of the third byte's word), then the name, then the UPXs, each with its size and
     * padded to an even length: paragraph styles carry a paragraph UPX and a character UPX,
     * character styles one character UPX, table styles a table, a paragraph and a character UPX.
     */
    private List styles() {
        byte[] stsh = tablePart(STSHF);
        ArrayList styles = new ArrayList();
        if (stsh == null || stsh.length < 2) {
            return styles;
        }
        int cbStshi = ByteReader.readShort(stsh, 0);
        if (2 + cbStshi > stsh.length || cbStshi < 4) {
            return styles;
        }
        int count = ByteReader.readShort(stsh, 2);
        int cbStdBase = ByteReader.readShort(stsh, 4);
        int pos = 2 + cbStshi;
        for (int i = 0; i < count && pos + 2 <= stsh.length; i++) {
            int cbStd = ByteReader.readShort(stsh, pos);
            int std = pos + 2;
            pos = std + cbStd;
            if (cbStd == 0 || pos > stsh.length || cbStd < 10) {
                styles.add(null);
                continue;
            }
            int styleKind = ByteReader.readShort(stsh, std + 2) & 0x0F;
            int basedOn = ByteReader.readShort(stsh, std + 2) >>> 4;
            int upxCount = ByteReader.readShort(stsh, std + 4) & 0x0F;
            // The name: a character count, the UTF-16 characters and a terminating zero.
            int name = std + cbStdBase;
            if (name + 2 > pos) {
                styles.add(new ListStyle(basedOn, null, null));
                continue;
            }
            int upx = name + 2 + ByteReader.readShort(stsh, name) * 2 + 2;
            ArrayList upxs = new ArrayList();
            for (int u = 0; u < upxCount; u++) {
                if ((upx - std) % 2 != 0) {
                    upx++;
                }
                if (upx + 2 > pos) {
                    break;
                }
                int cbUpx = ByteReader.readShort(stsh, upx);
                if (upx + 2 + cbUpx > pos) {
                    break;
                }
                byte[] bytes = new byte[cbUpx];
                System.arraycopy(stsh, upx + 2, bytes, 0, cbUpx);
                upxs.add(bytes);
                upx += 2 + cbUpx;
            }
            byte[] paragraphProps = null;
            byte[] characterProps = null;
            if (styleKind == 1) {
                paragraphProps = upxs.size() > 0 ? (byte[]) upxs.get(0) : null;
                characterProps = upxs.size() > 1 ? (byte[]) upxs.get(1) : null;
            } else if (styleKind == 2) {
                characterProps = upxs.size() > 0 ? (byte[]) upxs.get(0) : null;
            } else if (styleKind == 3) {
                paragraphProps = upxs.size() > 1 ? (byte[]) upxs.get(1) : null;
                characterProps = upxs.size() > 2 ? (byte[]) upxs.get(2) : null;
            }
            styles.add(new ListStyle(basedOn, characterProps, paragraphProps));
        }
        return styles;
    }

    /** The style sheet's default font (rgftcStandardChp[0], 12 bytes into the STSHI), 10 pt. */
    private StyleProperties baseStyle() {
        byte[] stsh = tablePart(STSHF);
        String fontName = null;
        if (stsh != null && stsh.length >= 16 && ByteReader.readShort(stsh, 0) >= 14) {
            fontName = (String) CollectionUtils.getOrNull(ByteReader.readShort(stsh, 2 + 12), (List) converter.fontNames.getValue());
        }
        return new StyleProperties(fontName, 8190);
    }

    /** PlfLfo: the count, then 16-byte LFOs whose first field is the list id. */
    private List listOverrides() {
        byte[] plf = tablePart(PLFLFO);
        ArrayList ids = new ArrayList();
        if (plf == null || plf.length < 4) {
            return ids;
        }
        int count = ByteReader.readInt(plf, 0);
        for (int i = 0; i < count && 4 + (i + 1) * 16 <= plf.length; i++) {
            ids.add(Integer.valueOf(ByteReader.readInt(plf, 4 + i * 16)));
        }
        return ids;
    }

    /**
     * PlfLst: the count, then 28-byte LSTFs (list id first; bit 0 of byte 26 marks a one-level
     * list); right after it in the table stream the LVLs of every list in order, each a 28-byte
     * LVLF, its paragraph sprms, its character sprms and its number text.
     */
    private HashMap listLevels() {
        HashMap levels = new HashMap();
        Pair range = converter.getPieceRange(PLFLST);
        int offset = ((Number) range.first).intValue();
        int length = ((Number) range.second).intValue();
        byte[] table = converter.tableStream;
        if (length < 2 || offset < 0 || (long) offset + length > table.length) {
            return levels;
        }
        int count = ByteReader.readShort(table, offset);
        int pos = offset + length;
        for (int i = 0; i < count; i++) {
            int lstf = offset + 2 + i * 28;
            if (lstf + 28 > table.length) {
                break;
            }
            int lsid = ByteReader.readInt(table, lstf);
            int levelCount = (ByteReader.readByte(table, lstf + 26) & 1) != 0 ? 1 : 9;
            ArrayList list = new ArrayList();
            for (int l = 0; l < levelCount; l++) {
                if (pos + 28 > table.length) {
                    return levels;
                }
                int startAt = ByteReader.readInt(table, pos);
                int nfc = ByteReader.readByte(table, pos + 4);
                int follow = ByteReader.readByte(table, pos + 15);
                int cbChpx = ByteReader.readByte(table, pos + 24);
                int cbPapx = ByteReader.readByte(table, pos + 25);
                int papx = pos + 28;
                int chpx = papx + cbPapx;
                int text = chpx + cbChpx;
                if (text + 2 > table.length) {
                    return levels;
                }
                int cch = ByteReader.readShort(table, text);
                if (text + 2 + cch * 2 > table.length) {
                    return levels;
                }
                byte[] paragraphProps = new byte[cbPapx];
                System.arraycopy(table, papx, paragraphProps, 0, cbPapx);
                byte[] charProps = new byte[cbChpx];
                System.arraycopy(table, chpx, charProps, 0, cbChpx);
                String levelText = new String(table, text + 2, cch * 2, StandardCharsets.UTF_16LE);
                list.add(new ListLevel(levelText, startAt, nfc, charProps, paragraphProps, follow));
                pos = text + 2 + cch * 2;
            }
            levels.put(Integer.valueOf(lsid), list);
        }
        return levels;
    }
}
