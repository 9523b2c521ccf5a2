/*
 * Converts a WordprocessingML package into a ParseResult: a list of sections, each pairing page
 * setup and header/footer content with the blocks of body content that belong to it. parseDocument
 * must run first, because it fills the shared lookup tables from the theme, styles, numbering,
 * footnotes and endnotes parts before it walks the body. Body paragraphs go through parseParagraph
 * and parseInlines, and tables go through parseTable, which calls back into parseBlocks for cell
 * content. Along the way the instance carries mutable state: the list-number counters, the
 * open-field stack, the note counter and collected note blocks, the table depth, and the last
 * block kept for contextual spacing. Nothing here resets that state, so one instance serves one
 * parseDocument call.
 */
package unnamed;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Every field is public and mutable and is shared by every parse method of one instance, so the
 * results depend on the order in which parseDocument reaches paragraphs, tables, headers and
 * notes.
 */
public final class DocxParser {
    /**
     * Style id of the paragraph style marked w:default in the styles part, or null. parseParagraph
     * uses it when a paragraph names no pStyle. If several paragraph styles are marked default,
     * the last one read wins.
     */
    public String defaultParagraphStyle;
    /**
     * Style id of the table style marked w:default, or null. parseTable uses it when a table has
     * no tblStyle, and that id then also drives the "grid" fallback when no such style exists.
     */
    public String defaultTableStyle;
    /**
     * The docDefaults rPr node. parseParagraph applies it before any style, so every style and
     * every piece of direct formatting can override it.
     */
    public ElementNode defaultRunProperties;
    /**
     * The docDefaults pPr node. It is the first paragraph layer parseParagraph applies, ahead of
     * table, paragraph and numbering formatting.
     */
    public ElementNode defaultParagraphProperties;
    /**
     * Latin typeface of the theme's majorFont. applyRunProperties picks it when an rFonts theme
     * attribute starts with "major". It stays null when the document has no theme part or the
     * theme has no such entry.
     */
    public String majorFontName;
    /**
     * Latin typeface of the theme's minorFont. It is used for theme font names that do not start
     * with "major", as the fallback family in buildTextStyle, and as the family of the note
     * separator paragraph.
     */
    public String minorFontName;
    /**
     * A single counter numbers footnote and endnote references together, in the order they are
     * met. A document with one footnote reference followed by one endnote reference labels them 1
     * and 2. A reference to an unknown note id does not consume a number.
     */
    public int footnoteCounter;
    /**
     * Target of the footnotes relationship, used as the source part when resolving images and
     * other relationships inside footnote bodies. When it is null, parseInlines falls back to
     * documentPartName.
     */
    public String footnotePartName;
    /**
     * Target of the endnotes relationship. It plays the same role as footnotePartName, but for
     * endnote bodies.
     */
    public String endnotePartName;
    /**
     * Current table nesting inside parseBlocks, raised before and lowered after each nested
     * parseTable call. Once it reaches 8, deeper tables are flattened into their paragraphs.
     */
    public int tableDepth;
    /**
     * The paragraph block added most recently, paired with its style id. Contextual spacing uses
     * it to decide whether to merge spacing with the next paragraph. parseTable and note parsing
     * save and restore it around nested content.
     */
    public Pair lastBlock;
    /**
     * The block list that lastBlock was added to. A merge happens only while the new paragraph
     * goes into this very list object, which keeps cell, note and header lists from merging with
     * one another.
     */
    public List currentBlocks;
    public final OpcPackage documentPackage;
    public final ProgressListener options;
    /**
     * Main document part name. It is the relationship source for the body and for notes that have
     * no part of their own.
     */
    public final String documentPartName;
    /**
     * Maps a style id to its StyleDefinition, filled once in parseDocument. getStyleChain follows
     * each definition's basedOn id through this map.
     */
    public final HashMap stylesById;
    /**
     * Maps an abstractNumId to a list of exactly nine NumberingLevel entries, one for each level 0
     * through 8. Levels missing from the part are filled with defaults.
     */
    public final HashMap abstractNumLevels;
    /**
     * Maps a concrete numId to the abstractNumId it instantiates. A numId with no entry here
     * produces no list label.
     */
    public final HashMap numToAbstractId;
    /**
     * Maps a numId to its level-to-startOverride values. Only numIds with at least one usable
     * override are stored.
     */
    public final HashMap numOverrides;
    /**
     * Maps an abstractNumId, not a numId, to nine running counters. Two numIds that share one
     * abstract definition therefore continue one sequence unless an override restarts it.
     */
    public final HashMap numCounters;
    /**
     * Holds the numIds whose start overrides have already been applied. Set.add returns true only
     * the first time, so the restart happens on the first numbered paragraph of that numId and
     * never again.
     */
    public final HashSet restartedNumIds;
    /**
     * Maps a footnote id to its element. Separator and continuation notes are left out, so
     * references to them produce nothing.
     */
    public final HashMap footnotesById;
    /**
     * Maps an endnote id to its element, filtered the same way as footnotesById.
     */
    public final HashMap endnotesById;
    /**
     * Blocks of every note body, appended in reference order. parseDocument adds them, behind a
     * separator paragraph, to the end of the last section.
     */
    public final ArrayList footnoteBlocks;
    /**
     * Parse options passed to parseXmlPart for the main document, header, footer and note parts.
     */
    public final ParseOptions parseOptions;
    /**
     * Stack of the complex fields currently open (fldChar begin through end). Because it is an
     * instance field, one field can span several runs and paragraphs. The top entry decides,
     * through isOutputEnabled and addText, whether run content is emitted.
     */
    public final ArrayList fieldStack;

    /**
     * Only records the package and builds empty tables. No part is read until parseDocument runs.
     */
    public DocxParser(OpcPackage documentPackage, ProgressListener options) throws UnsupportedEncodingException {
        this.documentPackage = documentPackage;
        this.options = options;
        String path = documentPackage.getOfficeDocumentPath();
        // The package may report no office document path, and the conventional main part name is
        // used in that case.
        this.documentPartName = path == null ? "word/document.xml" : path;
        this.stylesById = new HashMap();
        this.abstractNumLevels = new HashMap();
        this.numToAbstractId = new HashMap();
        this.numOverrides = new HashMap();
        this.numCounters = new HashMap();
        this.restartedNumIds = new HashSet();
        this.footnotesById = new HashMap();
        this.endnotesById = new HashMap();
        this.footnoteBlocks = new ArrayList();
        // The byte argument selects a ParseOptions variant, which is then reused for every
        // body-like part.
        this.parseOptions = new ParseOptions((byte) 1);
        this.fieldStack = new ArrayList();
    }

    /** Reads a "w:w" width given in twentieths of a point (dxa) and returns it in points. */
    public static Float parseTwips(ElementNode node) {
        // A missing w:w gives null rather than zero, so callers keep their own defaults.
        String w = node.getAttribute("w:w");
        if (w != null) {
            String type = node.getAttribute("w:type");
            // Only dxa or untyped widths count. A "pct" or "auto" width returns null. For example,
            // w:w="1440" with no type gives 72.0.
            if (type == null || type.equals("dxa")) {
                Number number = NumberParser.parseFloat(w);
                if (number != null) {
                    return Float.valueOf(number.floatValue() / 20.0f);
                }
            }
        }
        return null;
    }

    /**
     * Overwrites only the fields whose child elements appear in node, so calling it repeatedly
     * layers formatting from lowest to highest priority. A later child of the same node wins over
     * an earlier one. A null node is a no-op.
     */
    public static void applyParagraphProperties(DocxParagraphProperties props, ElementNode node) {
        // Spacing used for "auto" before/after spacing
        Float autoSpacing = 14.0f;
        if (node == null) {
            return;
        }
        Iterator it = node.children.iterator();
        while (it.hasNext()) {
            ElementNode child = (ElementNode) it.next();
            switch (child.tag) {
                case "spacing": {
                    // Before and after spacing are in twentieths of a point, so w:before="240"
                    // gives 12 points of space before.
                    Number number = child.getFloat("w:before");
                    if (number != null) {
                        props.spacingBefore = Float.valueOf(number.floatValue() / 20.0f);
                    }
                    Number number2 = child.getFloat("w:after");
                    if (number2 != null) {
                        props.spacingAfter = Float.valueOf(number2.floatValue() / 20.0f);
                    }
                    // The autospacing flags are checked after the explicit values, so a true flag
                    // replaces any w:before or w:after in the same element with the fixed 14
                    // points.
                    String attribute2 = child.getAttribute("w:beforeAutospacing");
                    if (attribute2 != null && (attribute2.equals("1") || attribute2.equals("true"))) {
                        props.spacingBefore = autoSpacing;
                    }
                    String attribute3 = child.getAttribute("w:afterAutospacing");
                    if (attribute3 != null && (attribute3.equals("1") || attribute3.equals("true"))) {
                        props.spacingAfter = autoSpacing;
                    }
                    // The line rule picks the spacing kind. "exact" uses abs(line)/20 points.
                    // "atLeast" uses line/20 points. Anything else, including a missing rule, is a
                    // multiple of 240. For example, line=360 gives 1.5 lines, and line=2400 gives
                    // 10, which is clamped to 5.
                    Number number3 = child.getFloat("w:line");
                    if (number3 != null) {
                        float floatValue2 = number3.floatValue();
                        String attribute4 = child.getAttribute("w:lineRule");
                        props.lineSpacing = UiHelpersKt.safeEquals(attribute4, "exact") ? new ExactLineSpacing(Math.abs(floatValue2) / 20.0f) : UiHelpersKt.safeEquals(attribute4, "atLeast") ? new AtLeastLineSpacing(floatValue2 / 20.0f) : new MultipleLineSpacing(MathUtils.clamp(floatValue2 / 240.0f, 0.5f, 5.0f));
                    }
                    break;
                }
                case "contextualSpacing":
                    props.contextualSpacing = child.getBoolean("w:val");
                    break;
                case "keepNext":
                    props.keepNext = child.getBoolean("w:val");
                    break;
                // A missing w:val, and values such as "left" or "start", fall through to LEFT. All
                // the distribute and kashida variants collapse to JUSTIFY.
                case "jc": {
                    String attribute = child.getAttribute("w:val");
                    Alignment alignment;
                    if (attribute == null) {
                        alignment = Alignment.LEFT;
                    } else {
                        switch (attribute) {
                            case "center":
                                alignment = Alignment.CENTER;
                                break;
                            case "end":
                            case "right":
                                alignment = Alignment.RIGHT;
                                break;
                            case "both":
                            case "distribute":
                            case "thaiDistribute":
                            case "highKashida":
                            case "mediumKashida":
                            case "lowKashida":
                                alignment = Alignment.JUSTIFY;
                                break;
                            default:
                                alignment = Alignment.LEFT;
                                break;
                        }
                    }
                    props.alignment = alignment;
                    break;
                }
                case "ind": {
                    // w:left takes precedence and w:start is read only when w:left is absent.
                    // w:right and w:end work the same way.
                    Float f3 = child.getFloat("w:left");
                    Float f4 = f3 == null ? child.getFloat("w:start") : f3;
                    if (f4 != null) {
                        props.indentLeft = Float.valueOf(f4.floatValue() / 20.0f);
                    }
                    Float f5 = child.getFloat("w:right");
                    Float f6 = f5 == null ? child.getFloat("w:end") : f5;
                    if (f6 != null) {
                        props.indentRight = Float.valueOf(f6.floatValue() / 20.0f);
                    }
                    Float f7 = child.getFloat("w:firstLine");
                    if (f7 != null) {
                        props.firstLineIndent = Float.valueOf(f7.floatValue() / 20.0f);
                    }
                    // Hanging is read after firstLine, so when both are present the hanging value
                    // wins and is stored as a negative first-line indent. For example, hanging=360
                    // gives -18 points.
                    Float f8 = child.getFloat("w:hanging");
                    if (f8 != null) {
                        props.firstLineIndent = Float.valueOf(-(f8.floatValue() / 20.0f));
                    }
                    break;
                }
                case "shd":
                    // The result is assigned even when it is null, so a shd element with no usable
                    // color clears shading inherited from an earlier layer.
                    props.shading = parseShadingColor(child);
                    break;
                case "pBdr": {
                    // Only the bottom and top sides are read. A side that is absent keeps the
                    // earlier layer's border, while "nil" or "none" yields a zero-width side that
                    // replaces it.
                    BorderSide bottom = parseBorder(child.getChild("bottom"));
                    if (bottom != null) {
                        props.borderBottom = bottom;
                    }
                    BorderSide top = parseBorder(child.getChild("top"));
                    if (top != null) {
                        props.borderTop = top;
                    }
                    break;
                }
                case "tabs": {
                    // Tab stops accumulate across layers in one map keyed by position in points. A
                    // "clear" entry stores false at its position, so a higher layer can cancel a
                    // stop that a style set, and parseParagraph drops false entries. Keys match
                    // only on exactly equal Float values.
                    ArrayList tab = child.getChildren("tab");
                    int size = tab.size();
                    int i = 0;
                    while (i < size) {
                        Object obj = tab.get(i);
                        i++;
                        ElementNode child2 = (ElementNode) obj;
                        Number f2 = child2.getFloat("w:pos");
                        if (f2 != null) {
                            float floatValue = f2.floatValue() / 20.0f;
                            props.tabStops.put(Float.valueOf(floatValue), Boolean.valueOf(!UiHelpersKt.safeEquals(child2.getAttribute("w:val"), "clear")));
                        }
                    }
                    break;
                }
                case "numPr": {
                    // Numbering set inside a style or docDefaults pPr reaches the paragraph here.
                    // parseParagraph separately reads the paragraph's own numPr before it resolves
                    // numbering.
                    ElementNode child3 = child.getChild("numId");
                    if (child3 != null) {
                        String numId = child3.getAttribute("w:val");
                        if (numId != null) {
                            props.numId = numId;
                        }
                    }
                    ElementNode child4 = child.getChild("ilvl");
                    if (child4 != null) {
                        Number number4 = child4.getInt("w:val");
                        if (number4 != null) {
                            props.numLevel = Integer.valueOf(number4.intValue());
                        }
                    }
                    break;
                }
                case "pageBreakBefore":
                    props.pageBreakBefore = child.getBoolean("w:val");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns null when the element or its w:val is missing, meaning "no opinion", which lets
     * callers keep an inherited side. A "nil" or "none" border becomes width 0 with color 0, which
     * actively clears the side.
     */
    public static BorderSide parseBorder(ElementNode bdr) {
        Integer num = null;
        if (bdr == null) {
            return null;
        }
        String val = bdr.getAttribute("w:val");
        if (val == null) {
            return null;
        }
        if (val.equals("nil") || val.equals("none")) {
            return new BorderSide(0.0f, 0);
        }
        Float f = bdr.getFloat("w:sz");
        // Border sizes are given in eighths of a point
        float width = (f != null ? f.floatValue() : 4.0f) / 8.0f;
        String attribute = bdr.getAttribute("w:color");
        // The default is opaque black in ARGB. "auto" and unparsable colors end up with this
        // value.
        int i = -16777216;
        if (attribute != null) {
            if (attribute.equals("auto")) {
                num = Integer.valueOf(-16777216);
            } else {
                // The value is trimmed and an optional "#" is dropped. Eight digits lose their
                // first two, and the rest is forced opaque by OR-ing in 0xff000000. For example,
                // "FF0000" becomes 0xFFFF0000. Other lengths leave the default black.
                String removePrefix = Splitter.removePrefix(Splitter.trim(attribute).toString(), "#");
                int length = removePrefix.length();
                if (length == 8) {
                    removePrefix = removePrefix.substring(2);
                }
                if (length == 6 || length == 8) {
                    Number parseInt = IntParser.parseInt(removePrefix, 16);
                    if (parseInt != null) {
                        num = Integer.valueOf(parseInt.intValue() | 0xff000000);
                    }
                }
            }
            if (num != null) {
                i = num.intValue();
            }
        }
        // The width is clamped before a "double" border doubles it, so a double border can reach
        // 12 points.
        return new BorderSide(MathUtils.clamp(width, 0.25f, 6.0f) * (val.equals("double") ? 2.0f : 1.0f), i);
    }

    /**
     * Classifies a field by the first word of its trimmed instruction, compared without regard to
     * case. For example, " page \* MERGEFORMAT " yields PAGE. NUMPAGES and SECTIONPAGES both map
     * to NUM_PAGES, and every other field, including an empty instruction, gives null.
     */
    public static FieldKind parseFieldType(String instruction) {
        String trim = Splitter.trim(instruction).toString();
        String upperCase = Splitter.substringBefore(trim, ' ', trim).toUpperCase(Locale.ROOT);
        switch (upperCase) {
            case "NUMPAGES":
            case "SECTIONPAGES":
                return FieldKind.NUM_PAGES;
            case "PAGE":
                return FieldKind.PAGE;
            default:
                return null;
        }
    }

    /** Unwraps container elements and drops deleted content, returning the block-level nodes. */
    public static ArrayList flattenRuns(ArrayList nodes) {
        // Output keeps document order. Unwrapped children are spliced in at the position of their
        // wrapper.
        ArrayList arrayList = new ArrayList(nodes.size());
        int size = nodes.size();
        int i = 0;
        while (i < size) {
            Object obj = nodes.get(i);
            i++;
            ElementNode elementNode = (ElementNode) obj;
            String str = elementNode.tag;
            switch (str) {
                // Tracked deletions and moved-from ranges are dropped together with everything
                // inside them, so only the accepted view of revisions survives.
                case "moveFrom":
                case "del":
                    continue;
                // A content control contributes only its sdtContent, recursively flattened. Its
                // properties element is ignored.
                case "sdt": {
                    ElementNode child = elementNode.getChild("sdtContent");
                    if (child != null) {
                        MutableCollections.addAll(arrayList, flattenRuns(child.children));
                    }
                    continue;
                }
                case "AlternateContent": {
                    // The Choice branch is preferred. Fallback is used only when no Choice element
                    // exists.
                    ElementNode child2 = elementNode.getChild("Choice");
                    if (child2 == null) {
                        child2 = elementNode.getChild("Fallback");
                    }
                    if (child2 != null) {
                        MutableCollections.addAll(arrayList, flattenRuns(child2.children));
                    }
                    continue;
                }
                // Insertion, move-to, smart tag, bidi and custom XML wrappers are replaced by
                // their flattened children.
                case "moveTo":
                case "smartTag":
                case "bdo":
                case "dir":
                case "ins":
                case "customXml":
                    MutableCollections.addAll(arrayList, flattenRuns(elementNode.children));
                    continue;
                default:
                    // Every other element is kept unchanged, including p, tbl, tr, tc and sectPr,
                    // so callers filter by tag afterwards.
                    arrayList.add(elementNode);
                    continue;
            }
        }
        return arrayList;
    }

    /**
     * Overlays each side of borders onto base independently. A side absent from borders keeps
     * base's value. left falls back to start, and right falls back to end. When borders is null,
     * base itself is returned.
     */
    public static CellBorders mergeBorders(CellBorders base, ElementNode borders) {
        if (borders == null) {
            return base;
        }
        BorderSide top = parseBorder(borders.getChild("top"));
        BorderSide topSide = top == null ? (BorderSide) base.top : top;
        ElementNode left = borders.getChild("left");
        BorderSide start = parseBorder(left == null ? borders.getChild("start") : left);
        BorderSide leftSide = start == null ? (BorderSide) base.left : start;
        BorderSide bottom = parseBorder(borders.getChild("bottom"));
        BorderSide bottomSide = bottom == null ? (BorderSide) base.bottom : bottom;
        ElementNode right = borders.getChild("right");
        BorderSide end = parseBorder(right == null ? borders.getChild("end") : right);
        BorderSide rightSide = end == null ? (BorderSide) base.right : end;
        BorderSide insideH = parseBorder(borders.getChild("insideH"));
        BorderSide insideHSide = insideH == null ? (BorderSide) base.insideH : insideH;
        BorderSide insideV = parseBorder(borders.getChild("insideV"));
        BorderSide insideVSide = insideV == null ? (BorderSide) base.insideV : insideV;
        return new CellBorders(topSide, leftSide, bottomSide, rightSide, insideHSide, insideVSide);
    }

    /**
     * Overlays the margins from mar onto base, side by side. left falls back to start and right to
     * end. A side whose width is missing or not in dxa keeps base's value. A null mar returns base
     * unchanged.
     */
    public static CellMargins mergeCellMargins(CellMargins base, ElementNode mar) {
        if (mar == null) {
            return base;
        }
        Float firstLength = firstLength(mar, "top");
        float floatValue = firstLength != null ? firstLength.floatValue() : base.top;
        Float firstLength2 = firstLength(mar, "left", "start");
        float floatValue2 = firstLength2 != null ? firstLength2.floatValue() : base.left;
        Float firstLength3 = firstLength(mar, "bottom");
        float floatValue3 = firstLength3 != null ? firstLength3.floatValue() : base.bottom;
        Float firstLength4 = firstLength(mar, "right", "end");
        float floatValue4 = firstLength4 != null ? firstLength4.floatValue() : base.right;
        return new CellMargins(floatValue, floatValue2, floatValue3, floatValue4, (byte) 0);
    }

    /**
     * The first name that exists as a child decides the result. If that child is present but its
     * width is unparsable or not dxa, null is returned and later names are not tried.
     */
    public static final Float firstLength(ElementNode mar, String... names) {
        ElementNode elementNode;
        int length = names.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                elementNode = null;
                break;
            }
            elementNode = mar.getChild(names[i]);
            if (elementNode != null) {
                break;
            }
            i++;
        }
        if (elementNode == null) {
            return null;
        }
        return parseTwips(elementNode);
    }

    /**
     * Closes the blocks gathered so far into one section and pairs them with the page setup from
     * sectPr. A null sectPr gives all defaults. Header and footer references are inherited from
     * the previous section through headerRefs unless sectPr replaces them. Afterwards
     * currentBlocksRef points to a fresh list, so later blocks start the next section.
     */
    public static final void addSection(DocxParser parser, MutableRef headerRefs, ArrayList outBlocks, MutableRef currentBlocksRef, ElementNode sectPr) throws UnsupportedEncodingException {
        HeaderFooterRefs previousRefs = (HeaderFooterRefs) headerRefs.value;
        String partName = parser.documentPartName;
        OpcPackage opcPackage = parser.documentPackage;
        ElementNode pageSize = sectPr != null ? sectPr.getChild("pgSz") : null;
        ElementNode pageMargins = sectPr != null ? sectPr.getChild("pgMar") : null;
        Number number;
        float width;
        // Page size is in twentieths of a point. When it is missing, the page defaults to 612 by
        // 792 points.
        if (pageSize != null && (number = pageSize.getFloat("w:w")) != null) {
            width = number.floatValue() / 20.0f;
        } else {
            width = 612.0f;
        }
        Number number2;
        float height;
        if (pageSize != null && (number2 = pageSize.getFloat("w:h")) != null) {
            height = number2.floatValue() / 20.0f;
        } else {
            height = 792.0f;
        }
        // Landscape swaps the sides only when the width is still the smaller one, so a page
        // already given as wide is not turned back to portrait.
        if (UiHelpersKt.safeEquals(pageSize != null ? pageSize.getAttribute("w:orient") : null, "landscape") && width < height) {
            float swap = height;
            height = width;
            width = swap;
        }
        // The previous section's references are the starting point, which is how a section without
        // its own header keeps showing the earlier one.
        String header = previousRefs.header;
        String footer = previousRefs.footer;
        String firstHeader = previousRefs.firstHeader;
        String firstFooter = previousRefs.firstFooter;
        if (sectPr != null) {
            ArrayList references = sectPr.getChildren("headerReference");
            int size = references.size();
            int i = 0;
            while (i < size) {
                Object next = references.get(i);
                i++;
                ElementNode elementNode2 = (ElementNode) next;
                String relationshipTarget = opcPackage.getRelationshipTarget(partName, elementNode2.getAttribute("r:id"));
                String attribute2 = elementNode2.getAttribute("w:type");
                // A "first" reference sets the first-page part, an "even" reference is ignored,
                // and any other or missing type sets the regular part. When several references of
                // one kind appear, the last one wins.
                if (UiHelpersKt.safeEquals(attribute2, "first")) {
                    firstHeader = relationshipTarget;
                } else if (!UiHelpersKt.safeEquals(attribute2, "even")) {
                    header = relationshipTarget;
                }
            }
        }
        if (sectPr != null) {
            ArrayList references = sectPr.getChildren("footerReference");
            int size = references.size();
            int i = 0;
            while (i < size) {
                Object next2 = references.get(i);
                i++;
                ElementNode elementNode3 = (ElementNode) next2;
                String relationshipTarget2 = opcPackage.getRelationshipTarget(partName, elementNode3.getAttribute("r:id"));
                String attribute3 = elementNode3.getAttribute("w:type");
                if (UiHelpersKt.safeEquals(attribute3, "first")) {
                    firstFooter = relationshipTarget2;
                } else if (!UiHelpersKt.safeEquals(attribute3, "even")) {
                    footer = relationshipTarget2;
                }
            }
        }
        ElementNode titlePg;
        // First-page parts are used only when titlePg is set. Otherwise the first-page block lists
        // are null, although the references are still stored and passed on to later sections.
        boolean titlePage = sectPr != null && (titlePg = sectPr.getChild("titlePg")) != null && titlePg.getBoolean("w:val");
        HeaderFooterRefs headerFooterRefs = new HeaderFooterRefs(header, footer, firstHeader, firstFooter);
        // Only the page size is clamped, to between 72 and 14400 points. The margins below are
        // taken as given.
        float clamp = MathUtils.clamp(width, 72.0f, 14400.0f);
        float clamp2 = MathUtils.clamp(height, 72.0f, 14400.0f);
        Number number3;
        float abs;
        if (pageMargins != null && (number3 = pageMargins.getFloat("w:top")) != null) {
            // Top and bottom margins drop their sign through Math.abs, while left and right keep
            // it. Missing margins default to 72 points (one inch), and the header and footer
            // distances default to 36.
            abs = Math.abs(number3.floatValue() / 20.0f);
        } else {
            abs = 72.0f;
        }
        Number number4;
        float abs2;
        if (pageMargins != null && (number4 = pageMargins.getFloat("w:bottom")) != null) {
            abs2 = Math.abs(number4.floatValue() / 20.0f);
        } else {
            abs2 = 72.0f;
        }
        Number number5;
        float marginLeft;
        if (pageMargins != null && (number5 = pageMargins.getFloat("w:left")) != null) {
            marginLeft = number5.floatValue() / 20.0f;
        } else {
            marginLeft = 72.0f;
        }
        float marginRight = 72.0f;
        if (pageMargins != null) {
            Number number6 = pageMargins.getFloat("w:right");
            if (number6 != null) {
                marginRight = number6.floatValue() / 20.0f;
            }
        }
        Number number7;
        float headerDistance;
        if (pageMargins != null && (number7 = pageMargins.getFloat("w:header")) != null) {
            headerDistance = number7.floatValue() / 20.0f;
        } else {
            headerDistance = 36.0f;
        }
        float footerDistance = 36.0f;
        if (pageMargins != null) {
            Number number8 = pageMargins.getFloat("w:footer");
            if (number8 != null) {
                footerDistance = number8.floatValue() / 20.0f;
            }
        }
        // Headers and footers are parsed again for every section, even when inherited. They run
        // through the same parser state, so list counters, the note counter and lastBlock advance
        // as they would for body content.
        List headerBlocks = parseHeaderFooter(parser, header);
        List footerBlocks = parseHeaderFooter(parser, footer);
        List firstHeaderBlocks = titlePage ? parseHeaderFooter(parser, firstHeader) : null;
        List firstFooterBlocks = titlePage ? parseHeaderFooter(parser, firstFooter) : null;
        ElementNode typeNode;
        String sectionType;
        if (sectPr != null && (typeNode = sectPr.getChild("type")) != null) {
            sectionType = typeNode.getAttribute("w:val");
        } else {
            sectionType = null;
        }
        // Only the "continuous" break type is flagged. nextPage, oddPage, evenPage and a missing
        // type all give false.
        boolean continuous = UiHelpersKt.safeEquals(sectionType, "continuous");
        SectionProperties sectionProperties = new SectionProperties(clamp, clamp2, abs, abs2, marginLeft, marginRight, headerDistance, footerDistance, headerBlocks, footerBlocks, firstHeaderBlocks, firstFooterBlocks, continuous);
        // The resolved references are stored so the next section inherits them.
        headerRefs.value = headerFooterRefs;
        Object blocks = currentBlocksRef.value;
        // The current list object itself becomes the section's block list, and it is then replaced
        // rather than cleared, so the section keeps its content.
        outBlocks.add(new Pair(sectionProperties, blocks));
        currentBlocksRef.value = new ArrayList();
    }

    /**
     * Emits a text run unless the run is hidden, the text is empty, or the open field stack
     * suppresses output. The field test is the same one isOutputEnabled makes.
     */
    public static final void addText(boolean hidden, DocxParser parser, ArrayList inlines, RunProperties props, TextProperties style, String text) {
        if (!hidden && text.length() != 0) {
            DocxFieldState fieldState = (DocxFieldState) CollectionUtils.lastOrNull(parser.fieldStack);
            if (fieldState == null || (fieldState.separated && !fieldState.placed)) {
                // allCaps is also set by smallCaps, so both uppercase the text. Locale.ROOT keeps
                // the result independent of the device locale.
                if (UiHelpersKt.safeEquals((Boolean) props.allCaps, Boolean.TRUE)) {
                    text = text.toUpperCase(Locale.ROOT);
                }
                inlines.add(new TextRun(text, style));
            }
        }
    }

    /**
     * Returns the parsed blocks of a header or footer part. A null name, or a part that fails to
     * parse, gives the shared empty list, because any Throwable from parsing is caught.
     */
    public static final List parseHeaderFooter(DocxParser parser, String partName) throws UnsupportedEncodingException {
        if (partName != null) {
            Object parsed;
            try {
                parsed = parser.documentPackage.parseXmlPart(partName, parser.parseOptions);
            } catch (Throwable th) {
                parsed = new ErrorHolder(th);
            }
            ElementNode root = (ElementNode) (parsed instanceof ErrorHolder ? null : parsed);
            if (root != null) {
                ArrayList arrayList = new ArrayList();
                // The ShapeProperties names the header part, so images inside it resolve through
                // that part's own relationships.
                parser.parseBlocks(root.children, new ShapeProperties(partName, (ShapeProperties) null), arrayList);
                return arrayList;
            }
        }
        return EmptyLists.EMPTY;
    }

    /** Finds the nearest conditional table formatting of the given type, searching the most derived style first. */
    public static final ElementNode findConditionalStyle(ArrayList styleChain, String name) {
        // The chain is stored root first, so walking it backwards checks the most derived style
        // first, and the first style that defines the condition wins. Null means no style in the
        // chain defines it.
        Iterator it = new ReversedList(styleChain).iterator();
        ElementNode elementNode;
        do {
            ListIterator listIterator = (ListIterator) ((ReverseIterator) it).listIterator;
            if (!listIterator.hasPrevious()) {
                return null;
            }
            elementNode = (ElementNode) ((StyleDefinition) listIterator.previous()).conditionalStyles.get(name);
        } while (elementNode == null);
        return elementNode;
    }

    /**
     * An explicit attribute on tblLook decides alone: "1" or "true" is true and any other value is
     * false. Otherwise the result is the bit in flagBits. For example, the default 1184 (0x4A0)
     * with mask 32 is true, and with mask 64 it is false.
     */
    public static final boolean readLookFlag(ElementNode tblLook, int flagBits, String attribute, int bitMask) {
        if (tblLook != null) {
            String attribute2 = tblLook.getAttribute(attribute);
            if (attribute2 != null) {
                return attribute2.equals("1") || attribute2.equals("true");
            }
        }
        return (flagBits & bitMask) != 0;
    }

    /**
     * Resolves a shd element to an opaque ARGB color. An explicit fill wins. An "auto" or missing
     * fill falls back to the pattern color, but only for a "solid" pattern. Null means the element
     * is absent, the pattern is not solid, or the fill has the wrong length or is not hex.
     */
    public static Integer parseShadingColor(ElementNode shd) {
        Integer num = null;
        if (shd != null) {
            String attribute = shd.getAttribute("w:fill");
            int i = -16777216;
            if (attribute != null && !attribute.equals("auto")) {
                // The fill accepts 6 or 8 hex digits after an optional "#", and 8 digits lose
                // their first two. For example, "#00FF00" becomes 0xFF00FF00.
                String removePrefix = Splitter.removePrefix(Splitter.trim(attribute).toString(), "#");
                int length = removePrefix.length();
                if (length != 6) {
                    if (length != 8) {
                        return null;
                    }
                    removePrefix = removePrefix.substring(2);
                }
                Number parseInt = IntParser.parseInt(removePrefix, 16);
                if (parseInt != null) {
                    return Integer.valueOf(parseInt.intValue() | 0xff000000);
                }
            } else if (UiHelpersKt.safeEquals(shd.getAttribute("w:val"), "solid")) {
                String attribute2 = shd.getAttribute("w:color");
                if (attribute2 != null) {
                    String removePrefix2 = Splitter.removePrefix(Splitter.trim(attribute2).toString(), "#");
                    int length2 = removePrefix2.length();
                    if (length2 != 6) {
                        if (length2 != 8) {
                            return num != null ? num.intValue() : i;
                        }
                        removePrefix2 = removePrefix2.substring(2);
                    }
                    Number parseInt2 = IntParser.parseInt(removePrefix2, 16);
                    if (parseInt2 != null) {
                        num = Integer.valueOf(parseInt2.intValue() | 0xff000000);
                    }
                }
                return num != null ? num.intValue() : i;
            }
        }
        return null;
    }

    /**
     * Overlays one rPr onto runProps child by child. Absent properties keep the earlier layer's
     * value. It is an instance method because theme font names are resolved through majorFontName
     * and minorFontName.
     */
    public final void applyRunProperties(RunProperties runProps, ElementNode rPr) {
        Integer black = -16777216;
        if (rPr == null) {
            return;
        }
        Iterator it = rPr.children.iterator();
        while (it.hasNext()) {
            ElementNode child = (ElementNode) it.next();
            String tag = child.tag;
            switch (tag) {
                // smallCaps is treated exactly like caps, so addText uppercases the text.
                case "smallCaps":
                case "caps":
                    runProps.allCaps = child.getBoolean("w:val");
                    break;
                case "specVanish":
                // All three hiding properties share the single hidden flag, so the last of them in
                // the element decides.
                case "webHidden":
                case "vanish":
                    runProps.hidden = child.getBoolean("w:val");
                    break;
                case "vertAlign": {
                    String attribute5 = child.getAttribute("w:val");
                    // vertAlign is stored as 1 for superscript, 2 for subscript and 0 for anything
                    // else. buildTextStyle passes this code through.
                    runProps.vertAlign = UiHelpersKt.safeEquals(attribute5, "superscript") ? Integer.valueOf(1) : UiHelpersKt.safeEquals(attribute5, "subscript") ? Integer.valueOf(2) : Integer.valueOf(0);
                    break;
                }
                case "rFonts": {
                    // The theme attribute is the fallback for when neither w:ascii nor w:hAnsi is
                    // present.
                    String attribute3 = child.getAttribute("w:asciiTheme");
                    if (attribute3 == null) {
                        attribute3 = child.getAttribute("w:hAnsiTheme");
                    }
                    // Resolution order is w:ascii, then w:hAnsi, then the theme name. A theme name
                    // starting with "major", such as "majorHAnsi", selects majorFontName, and any
                    // other theme name selects minorFontName. With no usable attribute the earlier
                    // font stays. A theme font the document does not define yields null.
                    runProps.fontName = child.getAttribute("w:ascii") != null ? child.getAttribute("w:ascii") : child.getAttribute("w:hAnsi") != null ? child.getAttribute("w:hAnsi") : attribute3 != null ? attribute3.startsWith("major") ? this.majorFontName : this.minorFontName : (String) runProps.fontName;
                    break;
                }
                case "strike":
                case "dstrike":
                    runProps.strike = child.getBoolean("w:val");
                    break;
                case "highlight": {
                    // Named highlight colors map to fixed opaque ARGB values. "none", an unknown
                    // name or a missing value give null, which clears a highlight set by an
                    // earlier layer.
                    String attribute2 = child.getAttribute("w:val");
                    Integer num3 = null;
                    if (attribute2 != null) {
                        switch (attribute2) {
                            case "darkGreen":
                                num3 = -16744448;
                                break;
                            case "darkYellow":
                                num3 = -8355840;
                                break;
                            case "darkMagenta":
                                num3 = -8388480;
                                break;
                            case "yellow":
                                num3 = -256;
                                break;
                            case "red":
                                num3 = -65536;
                                break;
                            case "blue":
                                num3 = -16776961;
                                break;
                            case "cyan":
                                num3 = -16711681;
                                break;
                            case "black":
                                num3 = black;
                                break;
                            case "green":
                                num3 = -16711936;
                                break;
                            case "white":
                                num3 = -1;
                                break;
                            case "lightGray":
                                num3 = -4144960;
                                break;
                            case "magenta":
                                num3 = -65281;
                                break;
                            case "darkRed":
                                num3 = -8388608;
                                break;
                            case "darkBlue":
                                num3 = -16777088;
                                break;
                            case "darkCyan":
                                num3 = -16744320;
                                break;
                            case "darkGray":
                                num3 = -8355712;
                                break;
                            default:
                                break;
                        }
                    }
                    runProps.highlight = num3;
                    break;
                }
                case "b":
                    runProps.bold = child.getBoolean("w:val");
                    break;
                case "i":
                    runProps.italic = child.getBoolean("w:val");
                    break;
                case "u": {
                    String attribute4 = child.getAttribute("w:val");
                    // Every value except "none" and "0" turns underline on, including a missing
                    // value and styles such as "double" or "wave".
                    runProps.underline = Boolean.valueOf(!UiHelpersKt.safeEquals(attribute4, "none") && !UiHelpersKt.safeEquals(attribute4, "0"));
                    break;
                }
                case "sz": {
                    Number f = child.getFloat("w:val");
                    // Font sizes are given in half points
                    if (f != null) {
                        // For example, w:val="24" gives a 12-point font.
                        runProps.fontSize = Float.valueOf(f.floatValue() / 2.0f);
                    }
                    break;
                }
                case "shd": {
                    // Run shading writes the same highlight field as highlight does. Whichever
                    // comes later in the rPr wins, and shading that does not resolve leaves the
                    // highlight unchanged.
                    Number parseShadingColor = parseShadingColor(child);
                    if (parseShadingColor != null) {
                        runProps.highlight = Integer.valueOf(parseShadingColor.intValue());
                    }
                    break;
                }
                case "color": {
                    // "auto" becomes opaque black. A value that is not 6 or 8 hex digits keeps the
                    // previous color, and a missing w:val leaves it untouched.
                    String attribute = child.getAttribute("w:val");
                    if (attribute != null) {
                        Integer num = null;
                        if (attribute.equals("auto")) {
                            num = black;
                        } else {
                            String removePrefix = Splitter.removePrefix(Splitter.trim(attribute).toString(), "#");
                            int length = removePrefix.length();
                            if (length == 8) {
                                removePrefix = removePrefix.substring(2);
                            }
                            if (length == 6 || length == 8) {
                                Number parseInt = IntParser.parseInt(removePrefix, 16);
                                if (parseInt != null) {
                                    num = Integer.valueOf(parseInt.intValue() | 0xff000000);
                                }
                            }
                            if (num == null) {
                                num = (Integer) runProps.color;
                            }
                        }
                        runProps.color = num;
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Applies a run's character style chain, root style first, and then the run's direct rPr, so
     * direct formatting beats the style. The rStyle child is ignored by applyRunProperties, so
     * applying rPr afterwards does not apply the style twice.
     */
    public final void applyRunStyle(RunProperties runProps, ElementNode rPr) {
        String attribute;
        if (rPr != null) {
            ElementNode child = rPr.getChild("rStyle");
            if (child != null && (attribute = child.getAttribute("w:val")) != null) {
                ArrayList styleChain = getStyleChain(attribute);
                int size = styleChain.size();
                int i = 0;
                while (i < size) {
                    Object obj = styleChain.get(i);
                    i++;
                    applyRunProperties(runProps, ((StyleDefinition) obj).runProperties);
                }
            }
        }
        applyRunProperties(runProps, rPr);
    }

    /** Returns the style with its base styles, the root base style first. */
    public final ArrayList getStyleChain(String styleId) {
        // An unknown id, a null id or a repeated id ends the walk, so a basedOn cycle terminates.
        // For example, Heading1 based on Normal gives [Normal, Heading1], and an id absent from
        // stylesById gives an empty list.
        ArrayList arrayList = new ArrayList();
        HashSet hashSet = new HashSet();
        while (styleId != null && hashSet.add(styleId)) {
            StyleDefinition styleDefinition = (StyleDefinition) this.stylesById.get(styleId);
            if (styleDefinition == null) {
                break;
            }
            arrayList.add(0, styleDefinition);
            styleId = styleDefinition.basedOn;
        }
        return arrayList;
    }

    /**
     * True outside any field. Inside a field, output is allowed only in the result section of the
     * innermost field, after "separate", and only when no live FieldRun has replaced that result.
     * Instruction text before "separate" is never emitted.
     */
    public final boolean isOutputEnabled() {
        DocxFieldState fieldState = (DocxFieldState) CollectionUtils.lastOrNull(this.fieldStack);
        return fieldState == null || (fieldState.separated && !fieldState.placed);
    }

    /**
     * The order of steps matters. Fonts, styles, numbering and notes must all be loaded before the
     * body is walked, because paragraph parsing reads them. Failures in those auxiliary parts are
     * swallowed, but a missing or unparsable main part, or a missing body, aborts with an
     * exception.
     */
    public final ParseResult parseDocument() throws IOException, ParserConfigurationException, SAXException, PresentationException {
        OpcPackage opcPackage = this.documentPackage;
        String partName = this.documentPartName;
        Map relationships = opcPackage.getRelationships(partName);

        PackageRelationship themeRelationship = null;
        // The first relationship of each type in the map's iteration order is used, and any others
        // of the same type are ignored.
        Iterator it = ((Iterable) relationships.values()).iterator();
        while (it.hasNext()) {
            PackageRelationship candidate = (PackageRelationship) it.next();
            if (candidate.matchesType("theme")) {
                themeRelationship = candidate;
                break;
            }
        }
        if (themeRelationship != null) {
            Object parsed;
            try {
                parsed = opcPackage.parseXmlPart(themeRelationship.target, new XmlParseOptions((byte) 2));
            } catch (Throwable th) {
                parsed = new ErrorHolder(th);
            }
            ElementNode theme = (ElementNode) (parsed instanceof ErrorHolder ? null : parsed);
            if (theme != null) {
                // Both font entries are searched anywhere under the theme root. Their latin
                // typeface attributes become the names that theme font references resolve to.
                ElementNode majorFont = theme.findDescendant("majorFont");
                ElementNode majorLatin;
                String majorTypeface;
                if (majorFont != null && (majorLatin = majorFont.getChild("latin")) != null) {
                    majorTypeface = majorLatin.getAttribute("typeface");
                } else {
                    majorTypeface = null;
                }
                this.majorFontName = majorTypeface;
                ElementNode minorFont = theme.findDescendant("minorFont");
                ElementNode minorLatin;
                String minorTypeface;
                if (minorFont != null && (minorLatin = minorFont.getChild("latin")) != null) {
                    minorTypeface = minorLatin.getAttribute("typeface");
                } else {
                    minorTypeface = null;
                }
                this.minorFontName = minorTypeface;
            }
        }

        PackageRelationship stylesRelationship = null;
        Iterator it2 = ((Iterable) relationships.values()).iterator();
        while (it2.hasNext()) {
            PackageRelationship candidate = (PackageRelationship) it2.next();
            if (candidate.matchesType("styles")) {
                stylesRelationship = candidate;
                break;
            }
        }
        if (stylesRelationship != null) {
            Object parsed;
            try {
                parsed = opcPackage.parseXmlPart(stylesRelationship.target, new XmlParseOptions((byte) 2));
            } catch (Throwable th2) {
                parsed = new ErrorHolder(th2);
            }
            ElementNode styles = (ElementNode) (parsed instanceof ErrorHolder ? null : parsed);
            if (styles != null) {
                // docDefaults supplies the lowest formatting layer, below every style.
                ElementNode docDefaults = styles.getChild("docDefaults");
                if (docDefaults != null) {
                    this.defaultRunProperties = docDefaults.getByPath("rPrDefault", "rPr");
                    this.defaultParagraphProperties = docDefaults.getByPath("pPrDefault", "pPr");
                }
                ArrayList children = styles.getChildren("style");
                int size = children.size();
                int i = 0;
                while (i < size) {
                    Object obj = children.get(i);
                    i++;
                    ElementNode styleNode = (ElementNode) obj;
                    // A style without an id is skipped. A style without a type counts as a
                    // paragraph style. A repeated id replaces the earlier definition.
                    String styleId = styleNode.getAttribute("w:styleId");
                    if (styleId == null) {
                        continue;
                    }
                    String type = styleNode.getAttribute("w:type");
                    if (type == null) {
                        type = "paragraph";
                    }
                    // Conditional table formats are keyed by their w:type, such as firstRow or
                    // band1Horz. If a type repeats within one style, the later element wins.
                    HashMap conditionalStyles = new HashMap();
                    ArrayList children2 = styleNode.getChildren("tblStylePr");
                    int size2 = children2.size();
                    int i2 = 0;
                    while (i2 < size2) {
                        Object obj2 = children2.get(i2);
                        i2++;
                        ElementNode conditional = (ElementNode) obj2;
                        String conditionType = conditional.getAttribute("w:type");
                        if (conditionType != null) {
                            conditionalStyles.put(conditionType, conditional);
                        }
                    }
                    ElementNode basedOnNode = styleNode.getChild("basedOn");
                    String basedOn = basedOnNode != null ? basedOnNode.getAttribute("w:val") : null;
                    StyleDefinition styleDefinition = new StyleDefinition(styleId, type, basedOn, styleNode.getChild("pPr"), styleNode.getChild("rPr"), styleNode.getChild("tblPr"), styleNode.getChild("tcPr"), conditionalStyles);
                    this.stylesById.put(styleId, styleDefinition);
                    // Only paragraph and table defaults are recorded, and a later default of the
                    // same type overrides an earlier one.
                    if (UiHelpersKt.safeEquals(styleNode.getAttribute("w:default"), "1") || UiHelpersKt.safeEquals(styleNode.getAttribute("w:default"), "true")) {
                        if (type.equals("paragraph")) {
                            this.defaultParagraphStyle = styleId;
                        }
                        if (type.equals("table")) {
                            this.defaultTableStyle = styleId;
                        }
                    }
                }
            }
        }

        PackageRelationship numberingRelationship = null;
        Iterator it3 = ((Iterable) relationships.values()).iterator();
        while (it3.hasNext()) {
            PackageRelationship candidate = (PackageRelationship) it3.next();
            if (candidate.matchesType("numbering")) {
                numberingRelationship = candidate;
                break;
            }
        }
        if (numberingRelationship != null) {
            Object parsed;
            try {
                parsed = opcPackage.parseXmlPart(numberingRelationship.target, new XmlParseOptions((byte) 2));
            } catch (Throwable th3) {
                parsed = new ErrorHolder(th3);
            }
            ElementNode numbering = (ElementNode) (parsed instanceof ErrorHolder ? null : parsed);
            if (numbering != null) {
                // Every abstract numbering definition gets exactly nine levels, 0 through 8
                // inclusive. A level with no lvl element keeps start 1, format "decimal", a
                // generated level text and a "tab" suffix.
                ArrayList children3 = numbering.getChildren("abstractNum");
                int size3 = children3.size();
                int i3 = 0;
                while (i3 < size3) {
                    Object obj3 = children3.get(i3);
                    i3++;
                    ElementNode abstractNum = (ElementNode) obj3;
                    String abstractNumId = abstractNum.getAttribute("w:abstractNumId");
                    if (abstractNumId == null) {
                        continue;
                    }
                    IntProgression intProgression = new IntRange(0, 8, 1);
                    int sizeOf = CollectionUtil.sizeOf(intProgression);
                    ArrayList levels = new ArrayList(sizeOf);
                    Iterator it4 = intProgression.iterator();
                    while (true) {
                        IntProgressionIterator progressionIterator = (IntProgressionIterator) it4;
                        if (!progressionIterator.hasNext) {
                            break;
                        }
                        int level = progressionIterator.nextInt();
                        // For each level, the lvl elements are scanned for a matching w:ilvl and
                        // the first match wins. Elements whose w:ilvl lies outside 0 to 8 are
                        // never used.
                        ArrayList children4 = abstractNum.getChildren("lvl");
                        int size4 = children4.size();
                        int i4 = 0;
                        ElementNode lvl = null;
                        while (i4 < size4) {
                            Object obj4 = children4.get(i4);
                            i4++;
                            Integer ilvl = ((ElementNode) obj4).getInt("w:ilvl");
                            if (ilvl != null && ilvl.intValue() == level) {
                                lvl = (ElementNode) obj4;
                                break;
                            }
                        }
                        ElementNode startNode;
                        Integer startValue;
                        int start;
                        if (lvl != null && (startNode = lvl.getChild("start")) != null && (startValue = startNode.getInt("w:val")) != null) {
                            start = startValue;
                        } else {
                            start = 1;
                        }
                        ElementNode numFmt;
                        String format;
                        if (lvl == null || (numFmt = lvl.getChild("numFmt")) == null || (format = numFmt.getAttribute("w:val")) == null) {
                            format = "decimal";
                        }
                        ElementNode lvlText;
                        String text;
                        if (lvl == null || (lvlText = lvl.getChild("lvlText")) == null || (text = lvlText.getAttribute("w:val")) == null) {
                            // The default level text is built from "%", the one-based level number
                            // and ".", so it refers to the level's own counter.
                            text = ToStringHelper.format("%", level + 1, ".");
                        }
                        ElementNode levelParagraphProps = lvl != null ? lvl.getChild("pPr") : null;
                        ElementNode levelRunProps = lvl != null ? lvl.getChild("rPr") : null;
                        ElementNode suff;
                        String suffix;
                        if (lvl == null || (suff = lvl.getChild("suff")) == null || (suffix = suff.getAttribute("w:val")) == null) {
                            suffix = "tab";
                        }
                        // The presence of isLgl alone sets the legal flag. Its w:val is not read.
                        boolean legal = (lvl != null ? lvl.getChild("isLgl") : null) != null;
                        levels.add(new NumberingLevel(start, format, text, levelParagraphProps, levelRunProps, suffix, legal));
                    }
                    this.abstractNumLevels.put(abstractNumId, levels);
                }
                // Each num links a numId to its abstract definition and can carry startOverride
                // values per level. A num without numId is skipped, and a lvlOverride without a
                // numeric ilvl or a startOverride value adds nothing.
                ArrayList children5 = numbering.getChildren("num");
                int size5 = children5.size();
                int i5 = 0;
                while (i5 < size5) {
                    Object obj5 = children5.get(i5);
                    i5++;
                    ElementNode num = (ElementNode) obj5;
                    String numId = num.getAttribute("w:numId");
                    if (numId == null) {
                        continue;
                    }
                    ElementNode abstractRef = num.getChild("abstractNumId");
                    if (abstractRef != null) {
                        String abstractId = abstractRef.getAttribute("w:val");
                        if (abstractId != null) {
                            this.numToAbstractId.put(numId, abstractId);
                        }
                    }
                    HashMap overrides = new HashMap();
                    ArrayList children6 = num.getChildren("lvlOverride");
                    int size6 = children6.size();
                    int i6 = 0;
                    while (i6 < size6) {
                        Object obj6 = children6.get(i6);
                        i6++;
                        ElementNode lvlOverride = (ElementNode) obj6;
                        Integer ilvl = lvlOverride.getInt("w:ilvl");
                        if (ilvl != null) {
                            ElementNode startOverride = lvlOverride.getChild("startOverride");
                            if (startOverride != null) {
                                Number number = startOverride.getInt("w:val");
                                if (number != null) {
                                    overrides.put(ilvl, Integer.valueOf(number.intValue()));
                                }
                            }
                        }
                    }
                    // Only numIds with overrides are stored, so parseParagraph's one-time restart
                    // logic runs only for them.
                    if (!overrides.isEmpty()) {
                        this.numOverrides.put(numId, overrides);
                    }
                }
            }
        }

        PackageRelationship footnotesRelationship = null;
        Iterator it5 = ((Iterable) relationships.values()).iterator();
        while (it5.hasNext()) {
            PackageRelationship candidate = (PackageRelationship) it5.next();
            if (candidate.matchesType("footnotes")) {
                footnotesRelationship = candidate;
                break;
            }
        }
        if (footnotesRelationship != null) {
            // Footnote and endnote bodies are indexed by id ahead of the body, because references
            // in paragraphs look them up immediately.
            loadNotes(footnotesRelationship.target, "footnote", this.footnotesById);
        }
        PackageRelationship endnotesRelationship = null;
        Iterator it6 = ((Iterable) relationships.values()).iterator();
        while (it6.hasNext()) {
            PackageRelationship candidate = (PackageRelationship) it6.next();
            if (candidate.matchesType("endnotes")) {
                endnotesRelationship = candidate;
                break;
            }
        }
        if (endnotesRelationship != null) {
            loadNotes(endnotesRelationship.target, "endnote", this.endnotesById);
        }
        PackageRelationship footnotesRelationship2 = null;
        Iterator it7 = ((Iterable) relationships.values()).iterator();
        while (it7.hasNext()) {
            PackageRelationship candidate = (PackageRelationship) it7.next();
            if (candidate.matchesType("footnotes")) {
                footnotesRelationship2 = candidate;
                break;
            }
        }
        // The note part names are looked up again here and stored, so note bodies resolve their
        // images against their own part.
        this.footnotePartName = footnotesRelationship2 != null ? footnotesRelationship2.target : null;
        PackageRelationship endnotesRelationship2 = null;
        Iterator it8 = ((Iterable) relationships.values()).iterator();
        while (it8.hasNext()) {
            PackageRelationship candidate = (PackageRelationship) it8.next();
            if (candidate.matchesType("endnotes")) {
                endnotesRelationship2 = candidate;
                break;
            }
        }
        this.endnotePartName = endnotesRelationship2 != null ? endnotesRelationship2.target : null;

        // Unlike the auxiliary parts, the main part is parsed outside any try, so its exceptions
        // propagate to the caller.
        ElementNode parseXmlPart4 = opcPackage.parseXmlPart(partName, this.parseOptions);
        if (parseXmlPart4 == null) {
            throw new PresentationException("No document body");
        }
        ElementNode child11 = parseXmlPart4.getChild("body");
        if (child11 == null) {
            throw new PresentationException("No document body");
        }
        // arrayList2 collects finished sections, mutableRef holds the block list of the open
        // section, and mutableRef2 holds the header and footer references inherited so far.
        ArrayList arrayList2 = new ArrayList();
        MutableRef mutableRef = new MutableRef();
        mutableRef.value = new ArrayList();
        MutableRef mutableRef2 = new MutableRef();
        mutableRef2.value = new HeaderFooterRefs(null, null, null, null);
        // Body content resolves relationships against the main part and has no table context.
        ShapeProperties shapeProperties = new ShapeProperties(partName, (ShapeProperties) null);
        ArrayList flattenRuns = flattenRuns(child11.children);
        int size7 = flattenRuns.size();
        int i7 = 0;
        while (i7 < size7) {
            Object obj7 = flattenRuns.get(i7);
            i7++;
            ElementNode elementNode13 = (ElementNode) obj7;
            // The listener is notified once per top-level body element. parseTable notifies it
            // again once per row.
            this.options.tick();
            String tag = elementNode13.tag;
            switch (tag) {
                // A top-level table is added without raising tableDepth, so the depth limit in
                // parseBlocks counts only the tables nested inside it.
                case "tbl":
                    ((Collection) mutableRef.value).add(parseTable(elementNode13, shapeProperties));
                    break;
                case "p": {
                    parseParagraph(elementNode13, shapeProperties, (List) mutableRef.value);
                    // A sectPr inside a paragraph's pPr ends its section after that paragraph, so
                    // the paragraph is the last block of the section it closes.
                    ElementNode sectPr = elementNode13.getByPath("pPr", "sectPr");
                    if (sectPr != null) {
                        addSection(this, mutableRef2, arrayList2, mutableRef, sectPr);
                    }
                    break;
                }
                default:
                    // The body's own sectPr is applied after the loop
                    break;
            }
        }
        // Collected note bodies go at the end of the final section, after a paragraph with no
        // runs, a 0.5-point border side and a 6-point font in the theme's minor family.
        ArrayList arrayList3 = this.footnoteBlocks;
        if (!arrayList3.isEmpty()) {
            Collection collection = (Collection) mutableRef.value;
            BorderSide borderSide = new BorderSide(0.5f, -8355712);
            ParagraphFormat paragraphFormat = new ParagraphFormat(null, 0.0f, 0.0f, 0.0f, 18.0f, 6.0f, null, null, null, borderSide, false, false, 7119);
            List list = FontFamilyUtils.serifFonts;
            FontFamily fontFamily = FontFamilyUtils.classifyFontFamily(this.minorFontName);
            FontSpec fontSpec = new FontSpec(fontFamily, 6.0f, 28);
            TextProperties textStyle = new TextProperties(fontSpec, 0, false, false, 0, 62);
            EmptyLists empty = EmptyLists.EMPTY;
            collection.add(new ParagraphBlock(paragraphFormat, empty, textStyle));
            ((ArrayList) mutableRef.value).addAll(arrayList3);
        }
        // The body-level sectPr closes the last section. If there is none, addSection uses
        // defaults, so the result always has at least one section.
        addSection(this, mutableRef2, arrayList2, mutableRef, child11.getChild("sectPr"));
        return new ParseResult(arrayList2);
    }

    /**
     * Parses nested block content such as cells, headers, footers, notes and text boxes. Only p
     * and tbl survive flattening; other elements, including sectPr, are dropped, so nested content
     * never opens a section.
     */
    public final void parseBlocks(ArrayList nodes, ShapeProperties wb, ArrayList out) throws UnsupportedEncodingException {
        ArrayList flattenRuns = flattenRuns(nodes);
        int size = flattenRuns.size();
        int i = 0;
        while (i < size) {
            Object obj = flattenRuns.get(i);
            i++;
            ElementNode elementNode2 = (ElementNode) obj;
            String str = elementNode2.tag;
            if (UiHelpersKt.safeEquals(str, "p")) {
                parseParagraph(elementNode2, wb, out);
                continue;
            }
            if (UiHelpersKt.safeEquals(str, "tbl")) {
                int i2 = this.tableDepth;
                // Tables nested deeper than this are flattened into their paragraphs
                if (i2 < 8) {
                    this.tableDepth = i2 + 1;
                    // The finally block restores the depth even when parsing the nested table
                    // throws, so the limit stays correct for the rest of the document.
                    try {
                        out.add(parseTable(elementNode2, wb));
                    } finally {
                        this.tableDepth--;
                    }
                    continue;
                }
                // Past the depth limit the table structure is lost. Every paragraph found beneath
                // it, including those in deeper tables, is added straight to out.
                ArrayList findDescendants = (ArrayList) ElementNode.findDescendants(elementNode2, "p");
                int size2 = findDescendants.size();
                int i3 = 0;
                while (i3 < size2) {
                    Object obj2 = findDescendants.get(i3);
                    i3++;
                    parseParagraph((ElementNode) obj2, wb, out);
                }
            }
        }
    }

    /**
     * Turns a DrawingML drawing into an image run and parses any text boxes it holds. The inline
     * form is tried first and anchor second, and both are treated the same way, so anchored
     * drawings appear inline.
     */
    public final void parseDrawing(ElementNode node, ShapeProperties wb, ArrayList inlines, ArrayList out) throws UnsupportedEncodingException {
        ElementNode child = node.getChild("inline");
        if (child == null) {
            child = node.getChild("anchor");
            if (child == null) {
                return;
            }
        }
        ElementNode child2 = child.getChild("extent");
        Float f2 = null;
        String attribute = child2 != null ? child2.getAttribute("cx") : null;
        Number cx;
        Float f;
        // Extents are given in EMU, 12700 per point
        if (attribute != null && (cx = IntParser.parseLong(attribute)) != null) {
            // For example, cx=914400 gives 72 points. A missing or unparsable extent gives 0,
            // which later suppresses the image.
            f = cx.longValue() / 12700.0f;
        } else {
            f = null;
        }
        float floatValue = f != null ? f.floatValue() : 0.0f;
        String attribute2 = child2 != null ? child2.getAttribute("cy") : null;
        if (attribute2 != null) {
            Number cy = IntParser.parseLong(attribute2);
            if (cy != null) {
                f2 = cy.longValue() / 12700.0f;
            }
        }
        float floatValue2 = f2 != null ? f2.floatValue() : 0.0f;
        ElementNode findDescendant = child.findDescendant("blip");
        List findDescendants = ElementNode.findDescendants(child, "txbxContent");
        // A picture whose relationship cannot be resolved still takes space through a placeholder.
        // An image with a zero or negative side is not emitted at all.
        if (findDescendant != null) {
            String str = (String) wb.name;
            String attribute3 = findDescendant.getAttribute("r:embed");
            ImageSource findPart = this.documentPackage.findPart(str, attribute3);
            if (findPart == null) {
                findPart = new ImagePlaceholder((byte) 1);
            }
            if (floatValue > 0.0f && floatValue2 > 0.0f) {
                inlines.add(new ImageRun(floatValue, floatValue2, findPart));
            }
        } else if (((ArrayList) findDescendants).isEmpty() && floatValue > 0.0f && floatValue2 > 0.0f) {
            ElementNode findDescendant2 = child.findDescendant("graphicData");
            if (findDescendant2 != null && (findDescendant2.findDescendant("chart") != null || findDescendant2.findDescendant("relIds") != null)) {
                inlines.add(new ImageRun(floatValue, floatValue2, new ImagePlaceholder((byte) 2)));
            }
        }
        // Text box content is parsed into out, the block list, and not into the inline runs.
        // parseParagraph appends those blocks after the paragraph that holds the drawing. A
        // drawing can emit both an image and text boxes.
        ArrayList arrayList = (ArrayList) findDescendants;
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            parseBlocks(((ElementNode) obj).children, wb, out);
        }
    }

    /**
     * Walks a paragraph's inline children. outContent gathers the current piece's runs, out
     * gathers finished pieces split at page and column breaks, and outLists gathers blocks such as
     * text box content. runProps is copied for each run, so one run's formatting never leaks into
     * the next.
     */
    public final void parseInlines(ArrayList nodes, RunProperties runProps, ShapeProperties wb, ArrayList outContent, ArrayList outLists, ArrayList out) throws UnsupportedEncodingException {
        int size = nodes.size();
        int i = 0;
        while (i < size) {
            Object obj = nodes.get(i);
            i++;
            ElementNode elementNode = (ElementNode) obj;
            String str = elementNode.tag;
            ArrayList arrayList = elementNode.children;
            String instruction = "";
            switch (str) {
                // These wrappers, hyperlinks included, contribute only their children, parsed with
                // the same inherited properties. Link targets are not kept.
                case "moveTo":
                case "smartTag":
                case "bdo":
                case "dir":
                case "ins":
                case "hyperlink":
                case "sdtContent":
                case "customXml":
                    parseInlines(arrayList, runProps, wb, outContent, outLists, out);
                    break;
                case "sdt": {
                    ElementNode child = elementNode.getChild("sdtContent");
                    if (child != null) {
                        parseInlines(child.children, runProps, wb, outContent, outLists, out);
                    }
                    break;
                }
                case "AlternateContent": {
                    ElementNode child = elementNode.getChild("Choice");
                    if (child == null) {
                        child = elementNode.getChild("Fallback");
                    }
                    if (child != null) {
                        parseInlines(child.children, runProps, wb, outContent, outLists, out);
                    }
                    break;
                }
                case "fldSimple": {
                    // A simple field with a recognized instruction becomes a live FieldRun, styled
                    // from its first run's rPr, and its cached result text is dropped. Any other
                    // simple field is parsed as its children, so its cached result shows as plain
                    // text.
                    String attribute = elementNode.getAttribute("w:instr");
                    String upperCase;
                    if (attribute != null) {
                        upperCase = Splitter.trim(attribute).toString().toUpperCase(Locale.ROOT);
                    } else {
                        upperCase = null;
                    }
                    if (upperCase != null) {
                        instruction = upperCase;
                    }
                    FieldKind parseFieldType = parseFieldType(instruction);
                    if (parseFieldType != null) {
                        ElementNode child3 = elementNode.getChild("r");
                        RunProperties copy = runProps.copy();
                        applyRunStyle(copy, child3 != null ? child3.getChild("rPr") : null);
                        TextProperties fieldStyle = buildTextStyle(copy);
                        outContent.add(new FieldRun(parseFieldType, fieldStyle));
                        break;
                    }
                    parseInlines(arrayList, runProps, wb, outContent, outLists, out);
                    break;
                }
                case "oMath":
                case "oMathPara": {
                    // Math is reduced to the concatenated text of all its t descendants and set in
                    // italics. An equation with no text adds nothing.
                    String joinToString = CollectionUtils.joinToString(ElementNode.findDescendants(elementNode, "t"), "", null, null, new ParseOptions((byte) 2), 30);
                    if (joinToString.length() > 0) {
                        RunProperties copy2 = runProps.copy();
                        copy2.italic = Boolean.TRUE;
                        TextProperties mathStyle = buildTextStyle(copy2);
                        outContent.add(new TextRun(joinToString, mathStyle));
                    }
                    break;
                }
                case "r": {
                    // The run's style is built once and shared by every child of the run, so a
                    // tab, break or symbol in the run takes the run's formatting.
                    RunProperties copy3 = runProps.copy();
                    applyRunStyle(copy3, elementNode.getChild("rPr"));
                    TextProperties buildTextStyle = buildTextStyle(copy3);
                    boolean safeEquals = UiHelpersKt.safeEquals((Boolean) copy3.hidden, Boolean.TRUE);
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        ElementNode child4 = (ElementNode) it2.next();
                        String str4 = child4.tag;
                        ArrayList fieldStack = this.fieldStack;
                        switch (str4) {
                            case "t":
                                addText(safeEquals, this, outContent, copy3, buildTextStyle, child4.getText());
                                break;
                            case "tab":
                            case "ptab":
                                if (!safeEquals && isOutputEnabled()) {
                                    outContent.add(new TabRun(buildTextStyle));
                                }
                                break;
                            case "br": {
                                if (!isOutputEnabled()) {
                                    break;
                                }
                                String attribute2 = child4.getAttribute("w:type");
                                // A page or column break ends the current piece. A copy of the
                                // runs so far goes to out and outContent is cleared. Any other
                                // break type, or none, becomes a line break within the paragraph.
                                if (!UiHelpersKt.safeEquals(attribute2, "page") && !UiHelpersKt.safeEquals(attribute2, "column")) {
                                    outContent.add(new LineBreakRun(buildTextStyle));
                                    break;
                                }
                                out.add(new ArrayList(outContent));
                                outContent.clear();
                                break;
                            }
                            case "cr":
                                if (isOutputEnabled()) {
                                    outContent.add(new LineBreakRun(buildTextStyle));
                                }
                                break;
                            case "drawing":
                                if (isOutputEnabled()) {
                                    parseDrawing(child4, wb, outContent, outLists);
                                }
                                break;
                            case "object":
                            case "pict":
                                if (isOutputEnabled()) {
                                    parseVmlObject(child4, wb, outContent, outLists);
                                }
                                break;
                            case "noBreakHyphen":
                                // A non-breaking hyphen is emitted as the character U+2011 and is
                                // subject to the same hidden and field checks as text.
                                addText(safeEquals, this, outContent, copy3, buildTextStyle, "\u2011");
                                break;
                            case "instrText": {
                                // Instruction text goes only to the innermost open field, and only
                                // before its "separate", so a nested field's instruction never
                                // mixes into the outer one.
                                DocxFieldState fieldState = (DocxFieldState) CollectionUtils.lastOrNull(fieldStack);
                                if (fieldState != null && !fieldState.separated) {
                                    fieldState.instructionText.append(child4.getText());
                                }
                                break;
                            }
                            case "fldChar": {
                                String charType = child4.getAttribute("w:fldCharType");
                                if (charType == null) {
                                    break;
                                }
                                switch (charType) {
                                    case "begin": {
                                        // Each field begin pushes a fresh state that is neither
                                        // separated nor placed. That immediately silences output
                                        // until the matching separate or end.
                                        StringBuilder builder = new StringBuilder();
                                        DocxFieldState fieldState = new DocxFieldState();
                                        fieldState.instructionText = builder;
                                        fieldState.separated = false;
                                        fieldState.placed = false;
                                        fieldStack.add(fieldState);
                                        break;
                                    }
                                    case "separate": {
                                        // On separate, a recognized top-level field emits its live
                                        // FieldRun and is marked placed, which suppresses the
                                        // cached result. For example, begin, instrText " PAGE ",
                                        // separate, "3", end yields one PAGE field run and no "3".
                                        // An unrecognized field shows its cached result.
                                        DocxFieldState fieldState = (DocxFieldState) CollectionUtils.lastOrNull(fieldStack);
                                        if (fieldState != null) {
                                            fieldState.separated = true;
                                            FieldKind kind = parseFieldType(fieldState.instructionText.toString());
                                            // Only top-level fields are replaced by a live value
                                            if (kind != null && fieldStack.size() == 1) {
                                                outContent.add(new FieldRun(kind, buildTextStyle));
                                                fieldState.placed = true;
                                            }
                                        }
                                        break;
                                    }
                                    case "end": {
                                        // A field that ends without ever separating is classified
                                        // at its end and emitted only when it was outermost. An
                                        // unmatched end on an empty stack removes nothing and is
                                        // ignored.
                                        DocxFieldState fieldState = (DocxFieldState) MutableCollections.removeLastOrNull(fieldStack);
                                        if (fieldState != null && !fieldState.separated) {
                                            FieldKind kind = parseFieldType(fieldState.instructionText.toString());
                                            if (kind != null && fieldStack.isEmpty()) {
                                                outContent.add(new FieldRun(kind, buildTextStyle));
                                            }
                                        }
                                        break;
                                    }
                                    default:
                                        break;
                                }
                                break;
                            }
                            case "sym": {
                                // w:char is read as hexadecimal. A code between 0xF000 and 0xF0FF
                                // always keeps the text produced by replaceSymbolChars. A code
                                // outside that range keeps it only when the font name contains
                                // "symbol" or "wingdings", and otherwise becomes the plain
                                // character. For example, char "0041" in a text font gives "A".
                                String charCode = child4.getAttribute("w:char");
                                Integer code;
                                if (charCode != null) {
                                    code = IntParser.parseInt(charCode, 16);
                                } else {
                                    code = null;
                                }
                                if (code != null) {
                                    List serifFonts = FontFamilyUtils.serifFonts;
                                    String symbolText = FontFamilyUtils.replaceSymbolChars(String.valueOf((char) code.intValue()), child4.getAttribute("w:font"));
                                    int intValue = code;
                                    // Characters outside the private-use symbol range are kept unless the font is a symbol font
                                    if (61440 > intValue || intValue >= 61696) {
                                        String font = child4.getAttribute("w:font");
                                        if (font == null) {
                                            font = "";
                                        }
                                        Locale locale = Locale.ROOT;
                                        String lowerFont = font.toLowerCase(locale);
                                        if (!Splitter.contains(lowerFont, "symbol", false)) {
                                            String font2 = child4.getAttribute("w:font");
                                            if (font2 == null) {
                                                font2 = "";
                                            }
                                            String lowerFont2 = font2.toLowerCase(locale);
                                            if (!Splitter.contains(lowerFont2, "wingdings", false)) {
                                                symbolText = String.valueOf((char) code.intValue());
                                            }
                                        }
                                    }
                                    addText(safeEquals, this, outContent, copy3, buildTextStyle, symbolText);
                                }
                                break;
                            }
                            case "AlternateContent": {
                                // Only drawings and embedded objects are taken from alternate
                                // content inside a run, with Choice preferred over Fallback. Text
                                // in either branch is not emitted.
                                ElementNode child5 = child4.getChild("Choice");
                                if (child5 == null) {
                                    child5 = child4.getChild("Fallback");
                                }
                                if (child5 != null) {
                                    Iterator it3 = child5.children.iterator();
                                    while (it3.hasNext()) {
                                        ElementNode child6 = (ElementNode) it3.next();
                                        String str5 = child6.tag;
                                        switch (str5) {
                                            case "object":
                                            case "pict":
                                                parseVmlObject(child6, wb, outContent, outLists);
                                                break;
                                            case "drawing":
                                                parseDrawing(child6, wb, outContent, outLists);
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }
                                break;
                            }
                            case "footnoteReference":
                            case "endnoteReference": {
                                String noteId = child4.getAttribute("w:id");
                                if (noteId == null) {
                                    break;
                                }
                                // The reference type selects the table. A missing id or a note not
                                // in the table emits nothing and leaves the counter unchanged.
                                ElementNode note = (ElementNode) (str4.equals("footnoteReference") ? this.footnotesById : this.endnotesById).get(noteId);
                                if (note == null) {
                                    break;
                                }
                                int noteNumber = this.footnoteCounter + 1;
                                this.footnoteCounter = noteNumber;
                                String label = String.valueOf(noteNumber);
                                // The reference mark is the note number in a copy of the run's
                                // style, and the same number later prefixes the note body.
                                TextProperties referenceStyle = TextProperties.copy(buildTextStyle, null, 0, 1, 31);
                                outContent.add(new TextRun(label, referenceStyle));
                                String notePart;
                                if (str4.equals("footnoteReference")) {
                                    notePart = this.footnotePartName;
                                } else {
                                    notePart = this.endnotePartName;
                                }
                                // Note content resolves relationships against its own part, or
                                // against the main document part when that part name is unknown.
                                if (notePart == null) {
                                    notePart = this.documentPartName;
                                }
                                ArrayList noteBlocks = new ArrayList();
                                // lastBlock and its list are saved and restored so the note's
                                // paragraphs cannot merge contextual spacing with the body
                                // paragraph being built, nor keep it from merging.
                                Pair savedLastBlock = this.lastBlock;
                                List savedBlocks = this.currentBlocks;
                                parseBlocks(note.children, new ShapeProperties(notePart, (ShapeProperties) null), noteBlocks);
                                this.lastBlock = savedLastBlock;
                                this.currentBlocks = savedBlocks;
                                // If the note begins with a paragraph, its runs are rebuilt as "N
                                // " in that paragraph's style followed by the kept runs. If it
                                // begins with a table, no number is prepended.
                                Object firstBlock = CollectionUtils.firstOrNull(noteBlocks);
                                ParagraphBlock firstParagraph;
                                if (firstBlock instanceof ParagraphBlock) {
                                    firstParagraph = (ParagraphBlock) firstBlock;
                                } else {
                                    firstParagraph = null;
                                }
                                if (firstParagraph != null) {
                                    TextProperties paragraphStyle = firstParagraph.style;
                                    ArrayList runs = new ArrayList();
                                    String prefix = noteNumber + " ";
                                    TextProperties prefixStyle = TextProperties.copy(paragraphStyle, null, 0, 0, 31);
                                    runs.add(new TextRun(prefix, prefixStyle));
                                    Iterable existingRuns = firstParagraph.runs;
                                    ArrayList keptRuns = new ArrayList();
                                    // Drop the note's own superscript reference mark
                                    for (Object run : existingRuns) {
                                        InlineItem inlineRun = (InlineItem) run;
                                        if (inlineRun instanceof TextRun) {
                                            TextRun textRun = (TextRun) inlineRun;
                                            // Only blank text runs with baseline shift 1 are
                                            // dropped, so the number written into the note body is
                                            // not doubled.
                                            if (textRun.style.baselineShift == 1 && Splitter.isBlank(textRun.text)) {
                                                continue;
                                            }
                                        }
                                        keptRuns.add(run);
                                    }
                                    MutableCollections.addAll(runs, keptRuns);
                                    ParagraphFormat noteFormat = firstParagraph.format;
                                    noteBlocks.set(0, new ParagraphBlock(noteFormat, runs, paragraphStyle));
                                }
                                // Note blocks are appended globally and in reference order, so
                                // footnotes and endnotes end up interleaved. This includes notes
                                // referenced from headers or footers.
                                MutableCollections.addAll(this.footnoteBlocks, noteBlocks);
                                break;
                            }
                            default:
                                break;
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Indexes the notes of one part by w:id and skips separator and continuation entries. Notes
     * without an id are dropped, and a repeated id keeps the later note. A part that fails to
     * parse leaves outById untouched.
     */
    public final void loadNotes(String partName, String childTag, HashMap outById) {
        Object parseXmlPart;
        try {
            parseXmlPart = this.documentPackage.parseXmlPart(partName, this.parseOptions);
        } catch (Throwable th) {
            parseXmlPart = new ErrorHolder(th);
        }
        ElementNode elementNode2 = (ElementNode) (parseXmlPart instanceof ErrorHolder ? null : parseXmlPart);
        if (elementNode2 != null) {
            ArrayList children = elementNode2.getChildren(childTag);
            int size = children.size();
            int i = 0;
            while (i < size) {
                Object obj = children.get(i);
                i++;
                ElementNode elementNode3 = (ElementNode) obj;
                String attribute = elementNode3.getAttribute("w:type");
                if (attribute != null) {
                    switch (attribute) {
                        case "continuationNotice":
                        case "continuationSeparator":
                        case "separator":
                            continue;
                        default:
                            break;
                    }
                }
                String attribute2 = elementNode3.getAttribute("w:id");
                if (attribute2 != null) {
                    outById.put(attribute2, elementNode3);
                }
            }
        }
    }

    /**
     * Paragraph formatting is layered from low to high priority: docDefaults, then the table style
     * chain and the cell's conditional formats, then the paragraph style chain, then the numbering
     * level, then direct pPr. Run defaults go through the same table and style layers. The result
     * is pushed to currentBlocks as one or more pieces, followed by any blocks the inlines
     * produced.
     */
    public final void parseParagraph(ElementNode pNode, ShapeProperties wb, List currentBlocks) throws UnsupportedEncodingException {
        // When present, wb.extra is the table context set up by parseTable. Its name is read as
        // the table style id and its extra as the list of conditional format elements for this
        // cell.
        ShapeProperties shapeProperties = (ShapeProperties) wb.extra;
        ElementNode child = pNode.getChild("pPr");
        ElementNode styleNode;
        String attribute;
        if (child == null || (styleNode = child.getChild("pStyle")) == null || (attribute = styleNode.getAttribute("w:val")) == null) {
            // Without a pStyle the default paragraph style applies. The resolved id, possibly
            // null, is also what contextual spacing compares between paragraphs.
            attribute = this.defaultParagraphStyle;
        }
        HashMap hashMap = new HashMap();
        // Every property starts as null, meaning unset, so a later layer can tell inheritance
        // apart from an explicit zero. Defaults are filled in only when the ParagraphFormat is
        // built.
        DocxParagraphProperties paragraphProperties = new DocxParagraphProperties();
        paragraphProperties.alignment = null;
        paragraphProperties.indentLeft = null;
        paragraphProperties.indentRight = null;
        paragraphProperties.firstLineIndent = null;
        paragraphProperties.spacingBefore = null;
        paragraphProperties.spacingAfter = null;
        paragraphProperties.lineSpacing = null;
        paragraphProperties.tabStops = hashMap;
        paragraphProperties.shading = null;
        paragraphProperties.borderBottom = null;
        paragraphProperties.borderTop = null;
        paragraphProperties.numId = null;
        paragraphProperties.numLevel = null;
        paragraphProperties.keepNext = null;
        paragraphProperties.pageBreakBefore = null;
        paragraphProperties.contextualSpacing = null;
        applyParagraphProperties(paragraphProperties, this.defaultParagraphProperties);
        // Table style paragraph properties apply before the paragraph's own style, so a paragraph
        // style overrides the table style.
        if (shapeProperties != null) {
            ArrayList styleChain = getStyleChain((String) shapeProperties.name);
            int size = styleChain.size();
            int i = 0;
            while (i < size) {
                Object obj = styleChain.get(i);
                i++;
                applyParagraphProperties(paragraphProperties, ((StyleDefinition) obj).paragraphProperties);
            }
            ArrayList arrayList = (ArrayList) shapeProperties.extra;
            int size2 = arrayList.size();
            int i2 = 0;
            while (i2 < size2) {
                Object obj2 = arrayList.get(i2);
                i2++;
                applyParagraphProperties(paragraphProperties, ((ElementNode) obj2).getChild("pPr"));
            }
        }
        ArrayList styleChain2 = getStyleChain(attribute);
        int size3 = styleChain2.size();
        int i3 = 0;
        while (i3 < size3) {
            Object obj3 = styleChain2.get(i3);
            i3++;
            applyParagraphProperties(paragraphProperties, ((StyleDefinition) obj3).paragraphProperties);
        }
        // The paragraph's own numPr is read ahead of numbering resolution, so a directly set list
        // wins over one from the style. The full pPr is applied again later anyway.
        ElementNode child2 = child != null ? child.getChild("numPr") : null;
        if (child2 != null) {
            ElementNode child3 = child2.getChild("numId");
            if (child3 != null) {
                String attribute2 = child3.getAttribute("w:val");
                if (attribute2 != null) {
                    paragraphProperties.numId = attribute2;
                }
            }
        }
        if (child2 != null) {
            ElementNode child4 = child2.getChild("ilvl");
            if (child4 != null) {
                Number number = child4.getInt("w:val");
                if (number != null) {
                    paragraphProperties.numLevel = Integer.valueOf(number.intValue());
                }
            }
        }
        RunProperties runProps = new RunProperties(null, null, null, null, null, null, null, null, null, null, null);
        // These run properties form the paragraph-level base for every run. The paragraph mark's
        // own rPr is not part of this base and affects only the paragraph's style.
        applyRunProperties(runProps, this.defaultRunProperties);
        if (shapeProperties != null) {
            ArrayList styleChain3 = getStyleChain((String) shapeProperties.name);
            int size4 = styleChain3.size();
            int i4 = 0;
            while (i4 < size4) {
                Object obj4 = styleChain3.get(i4);
                i4++;
                applyRunProperties(runProps, ((StyleDefinition) obj4).runProperties);
            }
            ArrayList arrayList2 = (ArrayList) shapeProperties.extra;
            int size5 = arrayList2.size();
            int i5 = 0;
            while (i5 < size5) {
                Object obj5 = arrayList2.get(i5);
                i5++;
                applyRunProperties(runProps, ((ElementNode) obj5).getChild("rPr"));
            }
        }
        ArrayList styleChain4 = getStyleChain(attribute);
        int size6 = styleChain4.size();
        int i6 = 0;
        while (i6 < size6) {
            Object obj6 = styleChain4.get(i6);
            i6++;
            applyRunProperties(runProps, ((StyleDefinition) obj6).runProperties);
        }
        String str2 = paragraphProperties.numId;
        Pair pair;
        // A numId of "0" explicitly means no numbering. The level is clamped into 0 to 8, so ilvl
        // 12 uses level 8 and a negative level uses 0.
        if (str2 != null && !str2.equals("0")) {
            Integer num = paragraphProperties.numLevel;
            int clamp = MathUtils.clampInt(num != null ? num.intValue() : 0, 0, 8);
            Pair pair2 = null;
            // Each link must resolve: numId to abstract id, abstract id to level list, and level.
            // If any link is missing, no label is produced and no counter changes.
            String str3 = (String) this.numToAbstractId.get(str2);
            if (str3 != null) {
                List list = (List) this.abstractNumLevels.get(str3);
                if (list != null) {
                    NumberingLevel numberingLevel = (NumberingLevel) CollectionUtils.getOrNull(clamp, list);
                    if (numberingLevel != null) {
                        String str5 = numberingLevel.text;
                        String str4 = numberingLevel.format;
                        HashMap hashMap2 = this.numCounters;
                        Object obj7 = hashMap2.get(str3);
                        if (obj7 == null) {
                            // Integer.MIN_VALUE marks a level that has not been counted yet
                            int[] iArr = new int[9];
                            for (int i7 = 0; i7 < 9; i7++) {
                                iArr[i7] = Integer.MIN_VALUE;
                            }
                            hashMap2.put(str3, iArr);
                            obj7 = iArr;
                        }
                        int[] iArr2 = (int[]) obj7;
                        Map map = (Map) this.numOverrides.get(str2);
                        // The first paragraph of a numId that has overrides sets each overridden
                        // counter to start-1, so the increment below yields the override value.
                        // For example, startOverride 5 at level 0 gives the label number 5.
                        // Counters deeper than this paragraph's level without an override are
                        // reset at the same time.
                        if (map != null && this.restartedNumIds.add(str2)) {
                            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                int intValue = ((Number) entry.getKey()).intValue();
                                int intValue2 = ((Number) entry.getValue()).intValue();
                                if (intValue >= 0 && intValue < 9) {
                                    iArr2[intValue] = intValue2 - 1;
                                }
                            }
                            for (int i8 = 0; i8 < 9; i8++) {
                                if (!map.containsKey(Integer.valueOf(i8)) && i8 > clamp) {
                                    iArr2[i8] = Integer.MIN_VALUE;
                                }
                            }
                        }
                        // A counter that was never used takes the level's start value, and
                        // otherwise it advances by one. All deeper counters are then reset, so
                        // after returning to level 0 the next level-1 item starts again from its
                        // start value.
                        int i9 = iArr2[clamp];
                        if (i9 == Integer.MIN_VALUE) {
                            i9 = numberingLevel.start;
                        } else {
                            i9++;
                        }
                        iArr2[clamp] = i9;
                        int i10 = clamp;
                        while (++i10 < 9) {
                            iArr2[i10] = Integer.MIN_VALUE;
                        }
                        // Format "none" advances the counter but gives an empty label, which later
                        // adds no runs.
                        if (str4.equals("none")) {
                            pair2 = new Pair(numberingLevel, "");
                        } else if (str4.equals("bullet")) {
                            ElementNode elementNode = numberingLevel.runProps;
                            ElementNode child5;
                            String attribute3;
                            if (elementNode != null && (child5 = elementNode.getChild("rFonts")) != null) {
                                attribute3 = child5.getAttribute("w:ascii");
                                if (attribute3 == null) {
                                    attribute3 = child5.getAttribute("w:hAnsi");
                                }
                            } else {
                                attribute3 = null;
                            }
                            // A bullet's level text is passed through replaceSymbolChars with the
                            // font from the level's rFonts, trying w:ascii and then w:hAnsi.
                            String bullet = FontFamilyUtils.replaceSymbolChars(str5, attribute3);
                            pair2 = new Pair(numberingLevel, bullet);
                        } else {
                            // Any other format substitutes the %1 to %9 placeholders in the level
                            // text through NumberReplacer, which is given the counters, the level
                            // list and this level.
                            String label = new MutableRef("%([1-9])").replace(str5, new NumberReplacer(iArr2, list, numberingLevel, (byte) 8));
                            pair2 = new Pair(numberingLevel, label);
                        }
                    }
                }
            }
            if (pair2 != null) {
                NumberingLevel numberingLevel2 = (NumberingLevel) pair2.first;
                if (numberingLevel2 != null) {
                    ElementNode elementNode2 = numberingLevel2.paragraphProps;
                    if (elementNode2 != null) {
                        // Numbering indents and tabs apply after the style and before direct pPr,
                        // so direct paragraph formatting can still move a list item.
                        applyParagraphProperties(paragraphProperties, elementNode2);
                    }
                }
            }
            pair = pair2;
        } else {
            pair = null;
        }
        applyParagraphProperties(paragraphProperties, child);
        ElementNode child6;
        ElementNode child7;
        String explicitNumId;
        if (child != null && (child6 = child.getChild("numPr")) != null && (child7 = child6.getChild("numId")) != null) {
            explicitNumId = child7.getAttribute("w:val");
        } else {
            explicitNumId = null;
        }
        // A direct numId of "0" removes the label even when numbering was resolved earlier.
        if (UiHelpersKt.safeEquals(explicitNumId, "0")) {
            pair = null;
        }
        RunProperties copy = runProps.copy();
        // The paragraph mark's rPr styles only a copy, which becomes the ParagraphBlock's own
        // style. Runs keep the unmodified runProps.
        applyRunProperties(copy, child != null ? child.getChild("rPr") : null);
        TextProperties buildTextStyle = buildTextStyle(copy);
        ArrayList arrayList3 = new ArrayList();
        ArrayList arrayList4 = new ArrayList();
        ArrayList arrayList5 = new ArrayList();
        // runProps is passed by reference, and parseInlines copies it for each run.
        parseInlines(pNode.children, runProps, wb, arrayList3, arrayList4, arrayList5);
        if (pair != null) {
            Object obj8 = pair.first;
            Object obj9 = pair.second;
            if (((CharSequence) obj9).length() > 0) {
                // The label combines the paragraph's run properties with the level's rPr, and
                // underline is always turned off.
                RunProperties copy2 = runProps.copy();
                NumberingLevel numberingLevel3 = (NumberingLevel) obj8;
                applyRunProperties(copy2, numberingLevel3.runProps);
                copy2.underline = Boolean.FALSE;
                TextProperties buildTextStyle2 = buildTextStyle(copy2);
                ArrayList arrayList6 = new ArrayList();
                arrayList6.add(new TextRun((String) obj9, buildTextStyle2));
                // A "space" suffix adds a space, "nothing" adds nothing, and any other value,
                // including the default "tab", adds a tab run.
                String str7 = numberingLevel3.suffix;
                if (str7.equals("space")) {
                    arrayList6.add(new TextRun(" ", buildTextStyle2));
                } else if (!str7.equals("nothing")) {
                    arrayList6.add(new TabRun(buildTextStyle2));
                }
                // When a page break split the paragraph, the label goes at the start of the first
                // finished piece. Otherwise it goes at the start of the single run list.
                List list2 = (List) CollectionUtils.firstOrNull(arrayList5);
                (list2 == null ? arrayList3 : list2).addAll(0, arrayList6);
            }
        }
        // Only stops still marked set are kept, and their positions are sorted. For example, a
        // style stop at 72 and 144 plus a direct clear at 144 leaves [72.0].
        Map map2 = paragraphProperties.tabStops;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry2 : (Set<Map.Entry>) map2.entrySet()) {
            if ((Boolean) entry2.getValue()) {
                linkedHashMap.put(entry2.getKey(), entry2.getValue());
            }
        }
        List list3 = CollectionUtils.sorted((Iterable) linkedHashMap.keySet());
        // Unset properties become left alignment, zero indents and spacing, and single line
        // spacing. Shading and borders stay null.
        Alignment alignment = paragraphProperties.alignment;
        Alignment resolvedAlignment = alignment == null ? Alignment.LEFT : alignment;
        Float indentLeft = paragraphProperties.indentLeft;
        float f1 = indentLeft != null ? indentLeft.floatValue() : 0.0f;
        Float indentRight = paragraphProperties.indentRight;
        float f2 = indentRight != null ? indentRight.floatValue() : 0.0f;
        Float firstLineIndent = paragraphProperties.firstLineIndent;
        float f3 = firstLineIndent != null ? firstLineIndent.floatValue() : 0.0f;
        Float spacingBefore = paragraphProperties.spacingBefore;
        float f4 = spacingBefore != null ? spacingBefore.floatValue() : 0.0f;
        Float spacingAfter = paragraphProperties.spacingAfter;
        float f6 = spacingAfter != null ? spacingAfter.floatValue() : 0.0f;
        LineSpacing lineSpacing = paragraphProperties.lineSpacing;
        LineSpacing resolvedLineSpacing = lineSpacing == null ? new MultipleLineSpacing(1.0f) : lineSpacing;
        Integer shading = paragraphProperties.shading;
        BorderSide borderBottom = paragraphProperties.borderBottom;
        BorderSide borderTop = paragraphProperties.borderTop;
        Boolean pageBreakBefore = paragraphProperties.pageBreakBefore;
        Boolean trueValue = Boolean.TRUE;
        boolean breakBefore = UiHelpersKt.safeEquals(pageBreakBefore, trueValue);
        boolean keepNext = UiHelpersKt.safeEquals(paragraphProperties.keepNext, trueValue);
        ParagraphFormat paragraphFormat = new ParagraphFormat(resolvedAlignment, f1, f2, f3, f4, f6, resolvedLineSpacing, list3, shading, borderBottom, borderTop, breakBefore, keepNext);
        // Each page or column break starts a new paragraph piece
        ArrayList concat = CollectionUtils.concat(arrayList5, ArrayUtils.toList(arrayList3));
        Iterator iterator = concat.iterator();
        int i12 = 0;
        while (iterator.hasNext()) {
            int i13 = i12 + 1;
            List list4 = (List) iterator.next();
            // A BlockSeparator goes between consecutive pieces of one paragraph.
            if (i12 > 0) {
                currentBlocks.add(BlockSeparator.INSTANCE);
            }
            ParagraphFormat paragraphFormat2;
            // Each piece after the first, and each piece before the last, gets the format passed
            // through ParagraphFormat.copy with a fixed argument. A paragraph with a single piece
            // keeps paragraphFormat unchanged.
            if (i12 > 0) {
                paragraphFormat2 = ParagraphFormat.copy(paragraphFormat, 6127);
            } else {
                paragraphFormat2 = paragraphFormat;
            }
            if (i12 < concat.size() - 1) {
                paragraphFormat2 = ParagraphFormat.copy(paragraphFormat2, 8159);
            }
            // An empty final piece after a break is skipped, so a paragraph ending in a page break
            // adds only the separator. An empty paragraph with no break still adds one empty
            // block.
            if (i12 <= 0 || !list4.isEmpty() || i12 != concat.size() - 1) {
                ParagraphBlock paragraphBlock = new ParagraphBlock(paragraphFormat2, list4, buildTextStyle);
                Pair previous = this.lastBlock;
                boolean merged = false;
                // Contextual spacing suppresses spacing between paragraphs of the same style
                if (UiHelpersKt.safeEquals(paragraphProperties.contextualSpacing, Boolean.TRUE) && previous != null) {
                    Object previousBlock = previous.first;
                    if (UiHelpersKt.safeEquals(previous.second, attribute) && this.currentBlocks == currentBlocks && CollectionUtils.lastOrNull(currentBlocks) == previousBlock) {
                        int size7 = currentBlocks.size() - 1;
                        ParagraphBlock paragraphBlock2 = (ParagraphBlock) previousBlock;
                        ParagraphFormat trimmedFormat = ParagraphFormat.copy(paragraphBlock2.format, 8159);
                        List previousRuns = paragraphBlock2.runs;
                        TextProperties previousStyle = paragraphBlock2.style;
                        currentBlocks.set(size7, new ParagraphBlock(trimmedFormat, previousRuns, previousStyle));
                        ParagraphFormat spacedFormat = ParagraphFormat.copy(paragraphFormat2, 8175);
                        ParagraphBlock paragraphBlock3 = new ParagraphBlock(spacedFormat, list4, buildTextStyle);
                        currentBlocks.add(paragraphBlock3);
                        this.lastBlock = new Pair(paragraphBlock3, attribute);
                        merged = true;
                    }
                }
                if (!merged) {
                    currentBlocks.add(paragraphBlock);
                    this.lastBlock = new Pair(paragraphBlock, attribute);
                }
                // Recording the list lets the next paragraph check that it is appended to the same
                // list before merging.
                this.currentBlocks = currentBlocks;
            }
            i12 = i13;
        }
        // Blocks produced by the inlines, such as text boxes, follow the paragraph's own pieces.
        currentBlocks.addAll(arrayList4);
    }

    /**
     * Builds a SectionBlock from a table element. Table-wide borders, margins and indent are
     * layered from the style chain (root first) and then tblPr. Each row and cell then gets
     * banding and edge conditional formats, shading, borders, merges and content.
     */
    public final SectionBlock parseTable(ElementNode tbl, ShapeProperties wb) throws UnsupportedEncodingException {
        ElementNode child = tbl.getChild("tblPr");
        ElementNode child2;
        String attribute;
        if (child == null || (child2 = child.getChild("tblStyle")) == null || (attribute = child2.getAttribute("w:val")) == null) {
            attribute = this.defaultTableStyle;
        }
        ArrayList styleChain = getStyleChain(attribute);
        CellBorders cellBorders = new CellBorders(null, null, null, null, 63);
        // The default cell margins are 0 top and bottom and 5.4 points (108 twips) left and right.
        CellMargins cellMargins = new CellMargins(0.0f, 5.4f, 0.0f, 5.4f, (byte) 0);
        // A table style that is named but undefined, and whose id contains "grid" in any case (for
        // example "TableGrid"), gets 0.5-point black borders on all six sides.
        if (attribute != null && styleChain.isEmpty()) {
            String lowerCase = attribute.toLowerCase(Locale.ROOT);
            if (Splitter.contains(lowerCase, "grid", false)) {
                BorderSide borderSide = new BorderSide(0.5f, -16777216);
                cellBorders = new CellBorders(borderSide, borderSide, borderSide, borderSide, borderSide, borderSide);
            }
        }
        int size = styleChain.size();
        float f = 0.0f;
        int i = 0;
        while (i < size) {
            Object obj = styleChain.get(i);
            i++;
            StyleDefinition styleDefinition = (StyleDefinition) obj;
            ElementNode tableProperties = styleDefinition.tableProperties;
            if (tableProperties != null) {
                // Each style in the chain overrides the one before it, so the most derived style
                // wins. A tblInd in a later style replaces an earlier one.
                cellBorders = mergeBorders(cellBorders, tableProperties.getChild("tblBorders"));
                cellMargins = mergeCellMargins(cellMargins, tableProperties.getChild("tblCellMar"));
            }
            ElementNode tableProperties2 = styleDefinition.tableProperties;
            if (tableProperties2 != null) {
                ElementNode tblInd = tableProperties2.getChild("tblInd");
                if (tblInd != null) {
                    Float parseTwips = parseTwips(tblInd);
                    if (parseTwips != null) {
                        f = parseTwips;
                    }
                }
            }
        }
        Alignment alignment2 = Alignment.LEFT;
        // Direct table properties override every style. Alignment is read only from direct jc:
        // center gives CENTER, right and end give RIGHT, and anything else gives LEFT.
        if (child != null) {
            cellBorders = mergeBorders(cellBorders, child.getChild("tblBorders"));
            cellMargins = mergeCellMargins(cellMargins, child.getChild("tblCellMar"));
            ElementNode tblInd = child.getChild("tblInd");
            if (tblInd != null) {
                Float parseTwips2 = parseTwips(tblInd);
                if (parseTwips2 != null) {
                    f = parseTwips2;
                }
            }
            ElementNode jc = child.getChild("jc");
            String attribute2 = jc != null ? jc.getAttribute("w:val") : null;
            if (attribute2 != null) {
                switch (attribute2) {
                    case "center":
                        alignment2 = Alignment.CENTER;
                        break;
                    case "end":
                    case "right":
                        alignment2 = Alignment.RIGHT;
                        break;
                    default:
                        break;
                }
            }
        }
        // A percentage width is passed on as a negative fraction of the available width
        ElementNode tblW;
        Float tableWidth;
        if (child != null && (tblW = child.getChild("tblW")) != null && UiHelpersKt.safeEquals(tblW.getAttribute("w:type"), "pct")) {
            String attribute3 = tblW.getAttribute("w:w");
            if (attribute3 != null) {
                Number number;
                // For example, "50%" gives 0.5, and "2500" counts in fiftieths of a percent,
                // giving 2500/5000 = 0.5. Both are stored as -0.5. Widths that are not pct give
                // null.
                if (attribute3.endsWith("%")) {
                    Float parseFloat = NumberParser.parseFloat(Splitter.dropLast(attribute3, 1));
                    number = parseFloat == null ? null : parseFloat / 100.0f;
                } else {
                    Float parseFloat2 = NumberParser.parseFloat(attribute3);
                    number = parseFloat2 == null ? null : parseFloat2 / 5000.0f;
                }
                tableWidth = number != null ? -number.floatValue() : null;
            } else {
                tableWidth = null;
            }
        } else {
            tableWidth = null;
        }
        ElementNode tblLook = child != null ? child.getChild("tblLook") : null;
        String attribute4;
        Integer parseInt;
        int intValue;
        // When tblLook w:val is absent or not hex, 1184 (0x4A0) is used, which turns on firstRow
        // (32) and firstColumn (128) and leaves lastRow (64) and noHBand (0x200) off.
        if (tblLook != null && (attribute4 = tblLook.getAttribute("w:val")) != null && (parseInt = IntParser.parseInt(attribute4, 16)) != null) {
            intValue = parseInt;
        } else {
            intValue = 1184;
        }
        boolean readLookFlag = readLookFlag(tblLook, intValue, "w:firstRow", 32);
        boolean readLookFlag2 = readLookFlag(tblLook, intValue, "w:lastRow", 64);
        boolean readLookFlag3 = readLookFlag(tblLook, intValue, "w:firstColumn", 128);
        String attribute5;
        boolean z;
        if (tblLook != null && (attribute5 = tblLook.getAttribute("w:noHBand")) != null) {
            z = attribute5.equals("1") || attribute5.equals("true");
        } else {
            z = (intValue & 0x200) != 0;
        }
        ElementNode tblGrid = tbl.getChild("tblGrid");
        List columns;
        if (tblGrid != null) {
            // Grid column widths are converted from twips to points. A missing w:w becomes 0, and
            // a table without a grid gets an empty column list.
            ArrayList gridCols = tblGrid.getChildren("gridCol");
            ArrayList columnWidths = new ArrayList(CollectionUtil.sizeOf(gridCols));
            columns = columnWidths;
            int size1 = gridCols.size();
            int i1 = 0;
            while (i1 < size1) {
                Object obj = gridCols.get(i1);
                i1++;
                Float columnWidth = ((ElementNode) obj).getFloat("w:w");
                columnWidths.add(Float.valueOf((columnWidth != null ? columnWidth.floatValue() : 0.0f) / 20.0f));
            }
        } else {
            columns = null;
        }
        if (columns == null) {
            columns = EmptyLists.EMPTY;
        }
        // Rows are taken after flattening, so rows inside deleted or moved-from revisions vanish
        // and rows inside content controls are kept.
        ArrayList list = flattenRuns(tbl.children);
        ArrayList arrayList = new ArrayList();
        int size2 = list.size();
        int i2 = 0;
        while (i2 < size2) {
            Object obj = list.get(i2);
            i2++;
            if (UiHelpersKt.safeEquals(((ElementNode) obj).tag, "tr")) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator rowIterator = arrayList.iterator();
        int i3 = 0;
        while (rowIterator.hasNext()) {
            int i4 = i3 + 1;
            ElementNode elementNode5 = (ElementNode) rowIterator.next();
            this.options.tick();
            ElementNode elementNode6 = elementNode5.getChild("trPr");
            ElementNode child3 = elementNode6 != null ? elementNode6.getChild("trHeight") : null;
            Number _float;
            Float f3;
            // The row height is in twips. Only the "exact" rule is flagged, so "atLeast" or a
            // missing rule gives false.
            if (child3 != null && (_float = child3.getFloat("w:val")) != null) {
                f3 = _float.floatValue() / 20.0f;
            } else {
                f3 = null;
            }
            boolean exactHeight = UiHelpersKt.safeEquals(child3 != null ? child3.getAttribute("w:hRule") : null, "exact");
            ElementNode tblHeader;
            // tblHeader marks the row to be flagged as a header row in the TableRow.
            boolean z2 = elementNode6 != null && (tblHeader = elementNode6.getChild("tblHeader")) != null && tblHeader.getBoolean("w:val");
            ArrayList arrayList3 = new ArrayList();
            ArrayList flattenRuns = flattenRuns(elementNode5.children);
            ArrayList arrayList4 = new ArrayList();
            int size4 = flattenRuns.size();
            int i5 = 0;
            while (i5 < size4) {
                Object obj2 = flattenRuns.get(i5);
                i5++;
                if (UiHelpersKt.safeEquals(((ElementNode) obj2).tag, "tc")) {
                    arrayList4.add(obj2);
                }
            }
            // Banding starts after the header row when the style formats it separately
            int i11 = i3 - (readLookFlag && findConditionalStyle(styleChain, "firstRow") != null ? 1 : 0);
            Iterator cellIterator = arrayList4.iterator();
            int i8 = 0;
            while (cellIterator.hasNext()) {
                int i9 = i8 + 1;
                ElementNode cell = (ElementNode) cellIterator.next();
                ArrayList arrayList5 = new ArrayList();
                // noHBand turns off horizontal banding. Vertical band formats are never applied.
                if (i11 >= 0 && !z && i11 % 2 == 0) {
                    ElementNode findConditionalStyle = findConditionalStyle(styleChain, "band1Horz");
                    if (findConditionalStyle != null) {
                        arrayList5.add(findConditionalStyle);
                    }
                }
                if (i11 >= 0 && !z && i11 % 2 == 1) {
                    ElementNode findConditionalStyle2 = findConditionalStyle(styleChain, "band2Horz");
                    if (findConditionalStyle2 != null) {
                        arrayList5.add(findConditionalStyle2);
                    }
                }
                // Conditional formats are collected in a fixed order: band, first column, first
                // row, last row. Later entries override earlier ones in shading, borders and the
                // cell's paragraph formatting.
                if (readLookFlag3 && i8 == 0) {
                    ElementNode findConditionalStyle3 = findConditionalStyle(styleChain, "firstCol");
                    if (findConditionalStyle3 != null) {
                        arrayList5.add(findConditionalStyle3);
                    }
                }
                if (readLookFlag && i3 == 0) {
                    ElementNode findConditionalStyle4 = findConditionalStyle(styleChain, "firstRow");
                    if (findConditionalStyle4 != null) {
                        arrayList5.add(findConditionalStyle4);
                    }
                }
                // lastRow needs at least two rows, so a single-row table is never treated as its
                // own last row.
                if (readLookFlag2 && i3 == arrayList.size() - 1 && i3 > 0) {
                    ElementNode findConditionalStyle5 = findConditionalStyle(styleChain, "lastRow");
                    if (findConditionalStyle5 != null) {
                        arrayList5.add(findConditionalStyle5);
                    }
                }
                ElementNode elementNode8 = cell.getChild("tcPr");
                int size3 = styleChain.size();
                int i12 = 0;
                Integer shading = null;
                // Shading precedence runs from the style chain's cell shading (root to derived),
                // through the conditional formats, to the cell's own shd. Only a resolved color
                // replaces the value before it.
                while (i12 < size3) {
                    Object next = styleChain.get(i12);
                    i12++;
                    ElementNode cellProperties = ((StyleDefinition) next).cellProperties;
                    Number parseShadingColor = parseShadingColor(cellProperties != null ? cellProperties.getChild("shd") : null);
                    if (parseShadingColor != null) {
                        shading = parseShadingColor.intValue();
                    }
                }
                Iterator it2 = arrayList5.iterator();
                while (it2.hasNext()) {
                    Object next2 = it2.next();
                    ElementNode conditionalTcPr = ((ElementNode) next2).getChild("tcPr");
                    Number parseShadingColor2 = parseShadingColor(conditionalTcPr != null ? conditionalTcPr.getChild("shd") : null);
                    if (parseShadingColor2 != null) {
                        shading = parseShadingColor2.intValue();
                    }
                }
                Number parseShadingColor3 = parseShadingColor(elementNode8 != null ? elementNode8.getChild("shd") : null);
                if (parseShadingColor3 != null) {
                    shading = parseShadingColor3.intValue();
                }
                Iterator it3 = arrayList5.iterator();
                // Cell borders stay null unless a conditional format or the cell itself defines
                // tcBorders. When they exist, they start empty and merge conditionals first, then
                // direct borders.
                CellBorders cellBorders2 = null;
                while (it3.hasNext()) {
                    Object next3 = it3.next();
                    ElementNode conditionalTcPr = ((ElementNode) next3).getChild("tcPr");
                    if (conditionalTcPr != null) {
                        ElementNode child4 = conditionalTcPr.getChild("tcBorders");
                        if (child4 != null) {
                            if (cellBorders2 == null) {
                                cellBorders2 = new CellBorders(null, null, null, null, 63);
                            }
                            cellBorders2 = mergeBorders(cellBorders2, child4);
                        }
                    }
                }
                if (elementNode8 != null) {
                    ElementNode child5 = elementNode8.getChild("tcBorders");
                    if (child5 != null) {
                        if (cellBorders2 == null) {
                            cellBorders2 = new CellBorders(null, null, null, null, 63);
                        }
                        cellBorders2 = mergeBorders(cellBorders2, child5);
                    }
                }
                ElementNode elementNode9 = elementNode8 != null ? elementNode8.getChild("vMerge") : null;
                // vMerge gives 0 when absent, 1 for "restart", and 2 for any other or missing
                // value, which continues the merge from above.
                int i13 = elementNode9 == null ? 0 : UiHelpersKt.safeEquals(elementNode9.getAttribute("w:val"), "restart") ? 1 : 2;
                ElementNode elementNode10;
                String attribute7;
                if (elementNode8 != null && (elementNode10 = elementNode8.getChild("vAlign")) != null) {
                    attribute7 = elementNode10.getAttribute("w:val");
                } else {
                    attribute7 = null;
                }
                // Vertical alignment is 1 for center, 2 for bottom, and 0 for top or unset.
                int i14 = UiHelpersKt.safeEquals(attribute7, "center") ? 1 : UiHelpersKt.safeEquals(attribute7, "bottom") ? 2 : 0;
                ArrayList arrayList6 = new ArrayList();
                // Clearing lastBlock means the cell's first paragraph cannot merge contextual
                // spacing with the paragraph before the table. The saved value is restored once
                // the cell is parsed.
                Pair pair = this.lastBlock;
                this.lastBlock = null;
                // The cell content keeps the outer part name for relationships and carries the
                // table style id and this cell's conditional formats down to parseParagraph.
                parseBlocks(cell.children, new ShapeProperties((String) wb.name, new ShapeProperties(attribute, arrayList5)), arrayList6);
                this.lastBlock = pair;
                ElementNode elementNode11;
                Integer _int;
                int intValue2;
                if (elementNode8 != null && (elementNode11 = elementNode8.getChild("gridSpan")) != null && (_int = elementNode11.getInt("w:val")) != null) {
                    intValue2 = _int;
                } else {
                    intValue2 = 1;
                }
                // A missing, zero or negative gridSpan is treated as spanning one column.
                int i15 = intValue2 < 1 ? 1 : intValue2;
                ElementNode tcMar;
                CellMargins mergeCellMargins;
                // Cell margins are non-null only when the cell has tcMar, merged onto the table's
                // margins.
                if (elementNode8 != null && (tcMar = elementNode8.getChild("tcMar")) != null) {
                    mergeCellMargins = mergeCellMargins(cellMargins, tcMar);
                } else {
                    mergeCellMargins = null;
                }
                Float cellWidth;
                if (elementNode8 != null) {
                    ElementNode tcW = elementNode8.getChild("tcW");
                    if (tcW != null) {
                        // Only a dxa or untyped tcW gives a width. "pct", "auto" and other types
                        // give null.
                        if (!UiHelpersKt.safeEquals(tcW.getAttribute("w:type"), "dxa") && tcW.getAttribute("w:type") != null) {
                            tcW = null;
                        }
                        if (tcW != null) {
                            cellWidth = parseTwips(tcW);
                        } else {
                            cellWidth = null;
                        }
                    } else {
                        cellWidth = null;
                    }
                } else {
                    cellWidth = null;
                }
                arrayList3.add(new RowCell(arrayList6, i15, i13, shading, i14, cellBorders2, mergeCellMargins, cellWidth));
                i8 = i9;
            }
            arrayList2.add(new TableRow(arrayList3, f3, exactHeight, z2));
            i3 = i4;
        }
        return new SectionBlock(arrayList2, columns, cellBorders, cellMargins, f, alignment2, tableWidth);
    }

    /**
     * Handles a legacy VML picture or embedded object. The size is read from the shape's CSS-like
     * style attribute, the image part is resolved through r:id (or r:pict as a fallback), and any
     * text box content is parsed into out whether or not an image was found.
     */
    public final void parseVmlObject(ElementNode node, ShapeProperties wb, ArrayList inlines, ArrayList out) throws UnsupportedEncodingException {
        ElementNode findDescendant = node.findDescendant("imagedata");
        int i = 0;
        if (findDescendant != null) {
            ElementNode findDescendant2 = node.findDescendant("shape");
            if (findDescendant2 == null) {
                findDescendant2 = node.findDescendant("rect");
            }
            String attribute = findDescendant2 != null ? findDescendant2.getAttribute("style") : null;
            // Style entries are split on ";" and then at the first ":". Keys are trimmed and
            // lowercased, and entries with an empty key are dropped. For example,
            // "position:absolute; WIDTH:72pt;height:36pt" gives width "72pt" and height "36pt".
            Iterable split = Splitter.split(attribute == null ? "" : attribute, new char[]{';'});
            ArrayList arrayList = new ArrayList();
            for (String next : (Iterable<String>) split) {
                String lowerCase = Splitter.trim(Splitter.substringBefore(next, ':', "")).toString().toLowerCase(Locale.ROOT);
                String value = Splitter.trim(Splitter.substringAfter(next, ':', "")).toString();
                Pair pair;
                if (lowerCase.length() == 0) {
                    pair = null;
                } else {
                    pair = new Pair(lowerCase, value);
                }
                if (pair != null) {
                    arrayList.add(pair);
                }
            }
            Map map = MapUtils.toMap(arrayList);
            Float parseLength = ShapeTransforms.parseLength((String) map.get("width"));
            float floatValue = parseLength != null ? parseLength.floatValue() : 0.0f;
            Float parseLength2 = ShapeTransforms.parseLength((String) map.get("height"));
            float floatValue2 = parseLength2 != null ? parseLength2.floatValue() : 0.0f;
            String str = (String) wb.name;
            String attribute2 = findDescendant.getAttribute("r:id");
            String relationshipId = attribute2 == null ? findDescendant.getAttribute("r:pict") : attribute2;
            ImageSource findPart = this.documentPackage.findPart(str, relationshipId);
            if (findPart == null) {
                findPart = new ImagePlaceholder((byte) 0);
            }
            // An unresolved image part becomes a placeholder, but a missing or non-positive width
            // or height suppresses the image run entirely.
            if (floatValue > 0.0f && floatValue2 > 0.0f) {
                inlines.add(new ImageRun(floatValue, floatValue2, findPart));
            }
        }
        ArrayList textBoxes = (ArrayList) ElementNode.findDescendants(node, "txbxContent");
        int size = textBoxes.size();
        while (i < size) {
            Object next2 = textBoxes.get(i);
            i++;
            parseBlocks(((ElementNode) next2).children, wb, out);
        }
    }

    /**
     * Turns accumulated run properties into a TextProperties. The family falls back to the theme's
     * minor font. The size defaults to 10 points and is clamped to 1–400, so 1000 becomes 400.
     * Bold, italic, underline and strike are on only when exactly TRUE, and the color defaults to
     * opaque black.
     */
    public final TextProperties buildTextStyle(RunProperties props) {
        List list = FontFamilyUtils.serifFonts;
        String fontName = (String) props.fontName;
        String family = fontName == null ? this.minorFontName : fontName;
        Float fontSize = (Float) props.fontSize;
        float size = MathUtils.clamp(fontSize != null ? fontSize.floatValue() : 10.0f, 1.0f, 400.0f);
        Boolean bold = (Boolean) props.bold;
        Boolean trueValue = Boolean.TRUE;
        FontSpec createFontSpec = FontFamilyUtils.createFontSpec(family, size, UiHelpersKt.safeEquals(bold, trueValue), UiHelpersKt.safeEquals((Boolean) props.italic, trueValue));
        Integer color = (Integer) props.color;
        int intValue = color != null ? color.intValue() : -16777216;
        boolean safeEquals = UiHelpersKt.safeEquals((Boolean) props.underline, trueValue);
        boolean safeEquals2 = UiHelpersKt.safeEquals((Boolean) props.strike, trueValue);
        // The highlight is passed through as is, so null means no highlight. An unset vertAlign
        // becomes 0.
        Integer num = (Integer) props.highlight;
        Integer vertAlign = (Integer) props.vertAlign;
        int vertAlignValue = vertAlign != null ? vertAlign.intValue() : 0;
        return new TextProperties(createFontSpec, intValue, safeEquals, safeEquals2, num, vertAlignValue);
    }
}
