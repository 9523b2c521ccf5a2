package unnamed;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;
import kotlin.Triple;

public final class WorkbookParser {

    private static final int MAX_COLUMNS = 16384;
    private static final int MAX_ROWS = 1048576;

    public final OpcPackage source;
    public final ProgressListener progress;
    public final String workbookPath;
    public final ArrayList sheetList;
    public boolean date1904;
    public final HashMap numberFormats;
    public final ArrayList cellFormats;
    public int[] themeColors;
    public FontSpec defaultFont;
    public int[] customColors;

    public WorkbookParser(OpcPackage source, ProgressListener progress) throws UnsupportedEncodingException {
        this.source = source;
        this.progress = progress;
        String officeDocumentPath = source.getOfficeDocumentPath();
        this.workbookPath = officeDocumentPath == null ? "xl/workbook.xml" : officeDocumentPath;
        this.sheetList = new ArrayList();
        this.numberFormats = new HashMap();
        this.cellFormats = new ArrayList();
        this.themeColors = new int[0];
        FontFamily fontFamily = FontFamily.SANS;
        this.defaultFont = new FontSpec(fontFamily, 11.0f, 28);
    }

    public static final BorderSide parseBorderSide(ElementNode border, WorkbookParser workbookParser, String name, String fallbackName) {
        ElementNode side = border.getChild(name);
        if (side == null) {
            side = border.getChild(fallbackName);
            if (side == null) {
                return null;
            }
        }
        String style = side.getAttribute("style");
        Float width;
        if (style == null) {
            width = null;
        } else {
            switch (style) {
                case "none":
                    width = null;
                    break;
                case "double":
                    width = 1.5f;
                    break;
                case "hair":
                    width = 0.25f;
                    break;
                case "thick":
                    width = 2.0f;
                    break;
                case "medium":
                case "mediumDashed":
                case "mediumDashDot":
                case "mediumDashDotDot":
                case "slantDashDot":
                    width = 1.25f;
                    break;
                default:
                    width = 0.5f;
                    break;
            }
        }
        if (width == null) {
            return null;
        }
        float widthValue = width.floatValue();
        Integer color = workbookParser.parseColor(side.getChild("color"));
        return new BorderSide(widthValue, color != null ? color.intValue() : -16777216);
    }

    public static String unescapeXml(String str) {
        if (!StringUtils.contains(str, "_x", false)) {
            return str;
        }
        return NumberUtil.replaceLiteral(NumberUtil.replaceChars(new MutableRef("_x([0-9A-Fa-f]{4})_").replace(str, new LambdaDispatcher((byte) 21)), '\r', ' '), "\u0000", "");
    }

    public final Integer parseColor(ElementNode node) {
        Integer color;
        if (node == null) {
            return null;
        }
        if (UiHelpersKt.safeEquals(node.getAttribute("auto"), "1") || UiHelpersKt.safeEquals(node.getAttribute("auto"), "true")) {
            return null;
        }
        if (node.getAttribute("rgb") != null) {
            String attribute = node.getAttribute("rgb");
            if (attribute == null) {
                return null;
            }
            // ARGB or RGB hex, optionally prefixed with '#'; alpha is forced to opaque
            String hex = StringExtensions.removePrefix(StringExtensions.trim(attribute).toString(), "#");
            int length = hex.length();
            if (length != 6) {
                if (length != 8) {
                    return null;
                }
                hex = hex.substring(2);
            }
            Integer parsed = NumberUtil.parseIntOrNull(hex, 16);
            if (parsed == null) {
                return null;
            }
            color = parsed.intValue() | 0xff000000;
        } else {
            if (node.getAttribute("theme") != null) {
                int[] colors = this.themeColors;
                Integer themeIndex = node.getInt("theme");
                color = ArrayHelpers.valueAt(themeIndex != null ? themeIndex.intValue() : -1, colors);
            } else if (node.getAttribute("indexed") == null) {
                return null;
            } else {
                Integer paletteIndex = node.getInt("indexed");
                color = IndexedColors.lookup(paletteIndex != null ? paletteIndex.intValue() : -1, this.customColors);
            }
            if (color == null) {
                return null;
            }
        }
        int colorValue = color.intValue();
        Float tintValue = node.getFloat("tint");
        float tint = tintValue != null ? tintValue.floatValue() : 0.0f;
        if (tint == 0.0f) {
            return color;
        }
        if (tint != 0.0f) {
            // Tint shifts the lightness channel towards black (negative) or white (positive)
            float[] hsl = UiHelpersKt.rgbToHsl(colorValue);
            hsl[2] = tint < 0.0f ? (1.0f + tint) * hsl[2] : (1.0f - tint) * hsl[2] + tint;
            colorValue = UiHelpersKt.hslToRgb(hsl);
        }
        return Integer.valueOf(colorValue);
    }

    /**
     * Parse workbook.xml to find sheets, then parse each sheet.
     */
    public final SheetsResult parseWorkbook() throws IOException, ParserConfigurationException, SAXException, WorkbookFormatException {
        XmlParseOptions parseOptions = new XmlParseOptions((byte) 2);
        OpcPackage opcPackage = this.source;
        String workbookPath = this.workbookPath;
        ElementNode workbook = opcPackage.parseXmlPart(workbookPath, parseOptions);
        if (workbook == null) {
            throw new WorkbookFormatException("No workbook");
        }
        ElementNode workbookPr = workbook.getChild("workbookPr");
        String date1904Value;
        boolean isDate1904 = false;
        if (workbookPr != null && (date1904Value = workbookPr.getAttribute("date1904")) != null && (date1904Value.equals("1") || date1904Value.equals("true"))) {
            isDate1904 = true;
        }
        this.date1904 = isDate1904;
        Map<String, PackageRelationship> relationships = opcPackage.getRelationships(workbookPath);
        Iterator<PackageRelationship> themeIterator = relationships.values().iterator();
        PackageRelationship themeRelationship = null;
        while (themeIterator.hasNext()) {
            PackageRelationship candidate = themeIterator.next();
            if (candidate.matchesType("theme")) {
                themeRelationship = candidate;
                break;
            }
        }
        if (themeRelationship != null) {
            String themePath = themeRelationship.target;
            Object themeResult;
            try {
                themeResult = opcPackage.parseXmlPart(themePath, new XmlParseOptions((byte) 2));
            } catch (Throwable th) {
                themeResult = new ErrorHolder(th);
            }
            ElementNode theme = (ElementNode) (themeResult instanceof ErrorHolder ? null : themeResult);
            if (theme != null) {
                ElementNode clrScheme = theme.findDescendant("clrScheme");
                if (clrScheme != null) {
                    Iterable<String> colorNames = ArrayUtil.listOf(new String[]{"dk1", "lt1", "dk2", "lt2", "accent1", "accent2", "accent3", "accent4", "accent5", "accent6", "hlink", "folHlink"});
                    ArrayList<Integer> schemeColors = new ArrayList<>(CollectionUtil.count(colorNames));
                    for (String colorName : colorNames) {
                        ElementNode colorNode = clrScheme.getChild(colorName);
                        ElementNode srgbClr;
                        String srgbValue;
                        if (colorNode != null && (srgbClr = colorNode.getChild("srgbClr")) != null) {
                            srgbValue = srgbClr.getAttribute("val");
                        } else {
                            srgbValue = null;
                        }
                        Integer parsedColor = UiHelpersKt.parseHexColor(srgbValue);
                        int schemeColor;
                        if (parsedColor == null) {
                            ElementNode sysClr;
                            String lastClr;
                            if (colorNode != null && (sysClr = colorNode.getChild("sysClr")) != null) {
                                lastClr = sysClr.getAttribute("lastClr");
                            } else {
                                lastClr = null;
                            }
                            parsedColor = UiHelpersKt.parseHexColor(lastClr);
                            if (parsedColor == null) {
                                schemeColor = -16777216;
                            } else {
                                schemeColor = parsedColor;
                            }
                        } else {
                            schemeColor = parsedColor;
                        }
                        schemeColors.add(Integer.valueOf(schemeColor));
                    }
                    // Theme indices 0-3 are lt1, dk1, lt2, dk2; the accents and links follow in scheme order
                    int[] baseColors = {((Number) schemeColors.get(1)).intValue(), ((Number) schemeColors.get(0)).intValue(), ((Number) schemeColors.get(3)).intValue(), ((Number) schemeColors.get(2)).intValue()};
                    int[] remainingColors = CollectionHelpers.toIntArray(CollectionHelpers.drop(4, schemeColors));
                    int length = remainingColors.length;
                    int[] combined = Arrays.copyOf(baseColors, 4 + length);
                    System.arraycopy(remainingColors, 0, combined, 4, length);
                    this.themeColors = combined;
                }
            }
        }
        Iterator<PackageRelationship> stylesIterator = relationships.values().iterator();
        PackageRelationship stylesRelationship = null;
        while (stylesIterator.hasNext()) {
            PackageRelationship candidate = stylesIterator.next();
            if (candidate.matchesType("styles")) {
                stylesRelationship = candidate;
                break;
            }
        }
        List<ElementNode> emptyList = EmptyCollection.INSTANCE;
        if (stylesRelationship != null) {
            String stylesPath = stylesRelationship.target;
            Object stylesResult;
            try {
                stylesResult = opcPackage.parseXmlPart(stylesPath, new XmlParseOptions((byte) 2));
            } catch (Throwable th) {
                stylesResult = new ErrorHolder(th);
            }
            ElementNode styles = (ElementNode) (stylesResult instanceof ErrorHolder ? null : stylesResult);
            if (styles != null) {
                ElementNode indexedColors = styles.getByPath("colors", "indexedColors");
                if (indexedColors != null) {
                    List<ElementNode> rgbColors = indexedColors.getChildren("rgbColor");
                    ArrayList<Integer> paletteColors = new ArrayList<>();
                    for (ElementNode rgbColor : rgbColors) {
                        String rgb = rgbColor.getAttribute("rgb");
                        Integer argbColor = null;
                        if (rgb != null) {
                            String hex = StringExtensions.removePrefix(StringExtensions.trim(rgb).toString(), "#");
                            int length = hex.length();
                            boolean validLength = true;
                            if (length != 6) {
                                if (length != 8) {
                                    validLength = false;
                                } else {
                                    hex = hex.substring(2);
                                }
                            }
                            if (validLength) {
                                Integer parsed = NumberUtil.parseIntOrNull(hex, 16);
                                if (parsed != null) {
                                    argbColor = parsed.intValue() | 0xff000000;
                                }
                            }
                        }
                        if (argbColor != null) {
                            paletteColors.add(argbColor);
                        }
                    }
                    if (!paletteColors.isEmpty()) {
                        this.customColors = CollectionHelpers.toIntArray(paletteColors);
                    }
                }
                ElementNode numFmts = styles.getChild("numFmts");
                List<ElementNode> numFmtNodes = numFmts != null ? numFmts.getChildren("numFmt") : null;
                for (ElementNode numFmt : numFmtNodes == null ? emptyList : numFmtNodes) {
                    Integer numFmtId = numFmt.getInt("numFmtId");
                    String formatCode;
                    if (numFmtId != null && (formatCode = numFmt.getAttribute("formatCode")) != null) {
                        this.numberFormats.put(numFmtId, formatCode);
                    }
                }
                ElementNode fonts = styles.getChild("fonts");
                List<ElementNode> fontNodes = fonts != null ? fonts.getChildren("font") : null;
                if (fontNodes == null) {
                    fontNodes = emptyList;
                }
                ArrayList<XfRecord> fontEntries = new ArrayList<>(CollectionUtil.count(fontNodes));
                for (ElementNode fontNode : fontNodes) {
                    ElementNode nameNode = fontNode.getChild("name");
                    String fontName = nameNode != null ? nameNode.getAttribute("val") : null;
                    ElementNode sizeNode = fontNode.getChild("sz");
                    Float sizeValue;
                    float size;
                    if (sizeNode != null && (sizeValue = sizeNode.getFloat("val")) != null) {
                        size = sizeValue.floatValue();
                    } else {
                        size = 11.0f;
                    }
                    float clampedSize = ClampUtil.clamp(size, 1.0f, 409.0f);
                    ElementNode boldNode = fontNode.getChild("b");
                    boolean bold = boldNode != null && boldNode.getBoolean("val");
                    ElementNode italicNode = fontNode.getChild("i");
                    boolean italic = italicNode != null && italicNode.getBoolean("val");
                    FontSpec fontSpec = FontFamilyUtils.createFontSpec(fontName, clampedSize, bold, italic);
                    Integer fontColor = parseColor(fontNode.getChild("color"));
                    int fontColorValue = fontColor != null ? fontColor.intValue() : -16777216;
                    ElementNode underlineNode = fontNode.getChild("u");
                    String underlineValue = underlineNode != null ? underlineNode.getAttribute("val") : null;
                    boolean underline = UiHelpersKt.safeEquals(underlineValue, "none") ? false : fontNode.getChild("u") != null;
                    ElementNode strikeNode = fontNode.getChild("strike");
                    fontEntries.add(new XfRecord(fontSpec, fontColorValue, underline, strikeNode != null && strikeNode.getBoolean("val")));
                }
                XfRecord firstFont = (XfRecord) CollectionHelpers.firstOrNull(fontEntries);
                if (firstFont != null) {
                    this.defaultFont = firstFont.font;
                }
                ElementNode fills = styles.getChild("fills");
                List<ElementNode> fillNodes = fills != null ? fills.getChildren("fill") : null;
                if (fillNodes == null) {
                    fillNodes = emptyList;
                }
                ArrayList<Integer> fillColors = new ArrayList<>(CollectionUtil.count(fillNodes));
                for (ElementNode fillNode : fillNodes) {
                    ElementNode patternFill = fillNode.getChild("patternFill");
                    String patternType = patternFill != null ? patternFill.getAttribute("patternType") : null;
                    Integer fillColor;
                    if (patternFill != null && patternType != null && !patternType.equals("none")) {
                        fillColor = parseColor(patternFill.getChild("fgColor"));
                        Integer backgroundColor = parseColor(patternFill.getChild("bgColor"));
                        if (patternType.equals("solid")) {
                            if (fillColor == null) {
                                fillColor = backgroundColor;
                            }
                        } else {
                            if (fillColor == null) {
                                fillColor = backgroundColor;
                            }
                            fillColor = fillColor != null ? UiHelpersKt.darkenColor(fillColor.intValue()) : null;
                        }
                    } else {
                        ElementNode gradientFill;
                        ElementNode firstStop;
                        ElementNode stopColor;
                        if (fillNode.getChild("gradientFill") != null && (gradientFill = fillNode.getChild("gradientFill")) != null
                                && (firstStop = (ElementNode) CollectionHelpers.firstOrNull(gradientFill.getChildren("stop"))) != null
                                && (stopColor = firstStop.getChild("color")) != null) {
                            fillColor = parseColor(stopColor);
                        } else {
                            fillColor = null;
                        }
                    }
                    fillColors.add(fillColor);
                }
                ElementNode borders = styles.getChild("borders");
                List<ElementNode> borderNodes = borders != null ? borders.getChildren("border") : null;
                if (borderNodes == null) {
                    borderNodes = emptyList;
                }
                ArrayList<BorderSide[]> borderSides = new ArrayList<>(CollectionUtil.count(borderNodes));
                Iterator<ElementNode> borderIterator = borderNodes.iterator();
                while (borderIterator.hasNext()) {
                    ElementNode borderNode = borderIterator.next();
                    borderSides.add(new BorderSide[]{parseBorderSide(borderNode, this, "top", "top"), parseBorderSide(borderNode, this, "left", "start"), parseBorderSide(borderNode, this, "bottom", "bottom"), parseBorderSide(borderNode, this, "right", "end")});
                }
                ElementNode cellXfs = styles.getChild("cellXfs");
                List<ElementNode> xfNodes = cellXfs != null ? cellXfs.getChildren("xf") : null;
                for (ElementNode xf : xfNodes == null ? emptyList : xfNodes) {
                    Integer fontId = xf.getInt("fontId");
                    XfRecord fontEntry = (XfRecord) CollectionHelpers.getOrNull(fontId != null ? fontId.intValue() : 0, fontEntries);
                    if (fontEntry == null) {
                        fontEntry = (XfRecord) CollectionHelpers.firstOrNull(fontEntries);
                    }
                    Integer fillId = xf.getInt("fillId");
                    Integer fillColor = (Integer) CollectionHelpers.getOrNull(fillId != null ? fillId.intValue() : 0, fillColors);
                    Integer borderId = xf.getInt("borderId");
                    BorderSide[] borderSideArray = (BorderSide[]) CollectionHelpers.getOrNull(borderId != null ? borderId.intValue() : 0, borderSides);
                    ElementNode alignment = xf.getChild("alignment");
                    FontSpec fontSpec = fontEntry != null ? fontEntry.font : defaultFont;
                    int fontColor = fontEntry != null ? fontEntry.color : -16777216;
                    boolean underline = fontEntry != null && fontEntry.underline;
                    boolean strikethrough = fontEntry != null && fontEntry.strikethrough;
                    String horizontal = alignment != null ? alignment.getAttribute("horizontal") : null;
                    HorizontalAlign horizontalAlign;
                    if (horizontal == null) {
                        horizontalAlign = HorizontalAlign.GENERAL;
                    } else {
                        switch (horizontal) {
                            case "left":
                                horizontalAlign = HorizontalAlign.LEFT;
                                break;
                            case "center":
                                horizontalAlign = HorizontalAlign.CENTER;
                                break;
                            case "right":
                                horizontalAlign = HorizontalAlign.RIGHT;
                                break;
                            case "fill":
                                horizontalAlign = HorizontalAlign.FILL;
                                break;
                            case "justify":
                                horizontalAlign = HorizontalAlign.JUSTIFY;
                                break;
                            case "centerContinuous":
                                horizontalAlign = HorizontalAlign.CENTER_ACROSS;
                                break;
                            case "distributed":
                                horizontalAlign = HorizontalAlign.JUSTIFY;
                                break;
                            default:
                                horizontalAlign = HorizontalAlign.GENERAL;
                                break;
                        }
                    }
                    String vertical = alignment != null ? alignment.getAttribute("vertical") : null;
                    VerticalAlign verticalAlign;
                    if (vertical == null) {
                        verticalAlign = VerticalAlign.BOTTOM;
                    } else {
                        switch (vertical) {
                            case "top":
                                verticalAlign = VerticalAlign.TOP;
                                break;
                            case "center":
                                verticalAlign = VerticalAlign.CENTER;
                                break;
                            case "distributed":
                                verticalAlign = VerticalAlign.CENTER;
                                break;
                            case "justify":
                                verticalAlign = VerticalAlign.CENTER;
                                break;
                            default:
                                verticalAlign = VerticalAlign.BOTTOM;
                                break;
                        }
                    }
                    String wrapTextValue;
                    boolean wrapText = alignment != null && (wrapTextValue = alignment.getAttribute("wrapText")) != null && (wrapTextValue.equals("1") || wrapTextValue.equals("true"));
                    Integer indentValue = alignment != null ? alignment.getInt("indent") : null;
                    int indent = indentValue != null ? indentValue.intValue() : 0;
                    Integer rotationValue = alignment != null ? alignment.getInt("textRotation") : null;
                    int rotation = rotationValue != null ? rotationValue.intValue() : 0;
                    BorderSide topBorder = borderSideArray != null ? borderSideArray[0] : null;
                    BorderSide leftBorder = borderSideArray != null ? borderSideArray[1] : null;
                    BorderSide bottomBorder = borderSideArray != null ? borderSideArray[2] : null;
                    BorderSide rightBorder = borderSideArray != null ? borderSideArray[3] : null;
                    CellFormat appearance = new CellFormat(fontSpec, fontColor, underline, strikethrough, fillColor, horizontalAlign, verticalAlign, wrapText, indent, rotation, topBorder, leftBorder, bottomBorder, rightBorder);
                    Integer numFmtId = xf.getInt("numFmtId");
                    this.cellFormats.add(new Triple(appearance, numFmtId != null ? numFmtId.intValue() : 0, UiHelpersKt.safeEquals(xf.getAttribute("quotePrefix"), "1")));
                }
            }
        }
        Iterator<PackageRelationship> sharedStringsIterator = relationships.values().iterator();
        PackageRelationship sharedStringsRelationship = null;
        while (sharedStringsIterator.hasNext()) {
            PackageRelationship candidate = sharedStringsIterator.next();
            if (candidate.matchesType("sharedStrings")) {
                sharedStringsRelationship = candidate;
                break;
            }
        }
        if (sharedStringsRelationship != null) {
            EntryStream sharedStringsStream = opcPackage.openStream(sharedStringsRelationship.target, 536870912L);
            if (sharedStringsStream != null) {
                StringBuilder sb = new StringBuilder();
                IntHolder stringCounter = new IntHolder();
                try {
                    Set<String> tags = Collections.singleton("t");
                    OoxmlParserUtils.parseRelationships(sharedStringsStream, tags, new SharedStringHandler(sb, stringCounter, this));
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        UiHelpersKt.closeQuietly(sharedStringsStream, th);
                    }
                }
                sharedStringsStream.close();
            }
        }
        ArrayList<PageSetup> sheets = new ArrayList<>();
        ElementNode sheetsNode = workbook.getChild("sheets");
        List<ElementNode> sheetNodes = sheetsNode != null ? sheetsNode.getChildren("sheet") : null;
        for (ElementNode sheetNode : sheetNodes == null ? emptyList : sheetNodes) {
            progress.tick();
            String state = sheetNode.getAttribute("state");
            if (!UiHelpersKt.safeEquals(state, "hidden") && !UiHelpersKt.safeEquals(state, "veryHidden")) {
                PackageRelationship sheetRelationship = relationships.get(sheetNode.getAttribute("r:id"));
                if (sheetRelationship == null || !sheetRelationship.matchesType("worksheet")) {
                    continue;
                }
                String sheetName = sheetNode.getAttribute("name");
                PageSetup pageSetup = new PageSetup(sheetName == null ? "Sheet" : sheetName);
                String sheetPath = sheetRelationship.target;
                EntryStream sheetStream = opcPackage.openStream(sheetPath, 536870912L);
                if (sheetStream != null) {
                    IntHolder rowIndex = new IntHolder();
                    rowIndex.value = -1;
                    IntHolder columnIndex = new IntHolder();
                    MutableRef cellType = new MutableRef();
                    MutableRef cellStyle = new MutableRef();
                    IntHolder styleIndex = new IntHolder();
                    MutableRef cellFormula = new MutableRef();
                    MutableRef textBuffer = new MutableRef();
                    textBuffer.value = new StringBuilder();
                    FlagHolder inValue = new FlagHolder();
                    MutableRef drawingRelId = new MutableRef();
                    IntHolder rowCounter = new IntHolder();
                    CellFormat baseAppearance = new CellFormat(defaultFont);
                    pageSetup.defaultFont = defaultFont;
                    try {
                        OoxmlParserUtils.parseRelationships(sheetStream, ParseUtil.setOf(new String[]{"v", "t"}),
                                new WorksheetXmlParser(pageSetup, rowIndex, columnIndex, rowCounter, this, cellType, cellStyle, styleIndex, cellFormula, inValue, textBuffer, drawingRelId, baseAppearance));
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            UiHelpersKt.closeQuietly(sheetStream, th);
                        }
                    }
                    sheetStream.close();
                    String drawingId = (String) drawingRelId.value;
                    if (drawingId != null) {
                        String drawingPath = opcPackage.getRelationshipTarget(sheetPath, drawingId);
                        if (drawingPath != null) {
                            Object drawingResult;
                            try {
                                drawingResult = opcPackage.parseXmlPart(drawingPath, new XmlParseOptions((byte) 2));
                            } catch (Throwable th) {
                                drawingResult = new ErrorHolder(th);
                            }
                            if (drawingResult instanceof ErrorHolder) {
                                drawingResult = null;
                            }
                            ElementNode drawing = (ElementNode) drawingResult;
                            if (drawing != null) {
                                Iterator anchorIterator = drawing.children.iterator();
                                while (anchorIterator.hasNext()) {
                                    ElementNode anchor = (ElementNode) anchorIterator.next();
                                    ElementNode pic = anchor.findDescendant("pic");
                                    if (pic == null) {
                                        continue;
                                    }
                                    ElementNode blip = pic.findDescendant("blip");
                                    if (blip == null) {
                                        continue;
                                    }
                                    PackagePartImage imageData = opcPackage.findPart(drawingPath, blip.getAttribute("r:embed"));
                                    if (imageData == null) {
                                        continue;
                                    }
                                    ElementNode from = anchor.getChild("from");
                                    if (from == null) {
                                        continue;
                                    }
                                    ElementNode fromColNode = from.getChild("col");
                                    Integer fromColValue;
                                    int fromCol;
                                    if (fromColNode != null && (fromColValue = NumberUtil.parseIntOrNull(StringExtensions.trim(fromColNode.getText()).toString(), 10)) != null) {
                                        fromCol = fromColValue;
                                    } else {
                                        fromCol = 0;
                                    }
                                    ElementNode fromRowNode = from.getChild("row");
                                    Integer fromRowValue;
                                    int fromRow;
                                    if (fromRowNode != null && (fromRowValue = NumberUtil.parseIntOrNull(StringExtensions.trim(fromRowNode.getText()).toString(), 10)) != null) {
                                        fromRow = fromRowValue;
                                    } else {
                                        fromRow = 0;
                                    }
                                    ElementNode fromColOffNode = from.getChild("colOff");
                                    Float fromColOffValue = ParseUtil.parseFloat(fromColOffNode != null ? StringExtensions.trim(fromColOffNode.getText()).toString() : null);
                                    float fromColOff = fromColOffValue != null ? fromColOffValue.floatValue() / 12700.0f : 0.0f;
                                    ElementNode fromRowOffNode = from.getChild("rowOff");
                                    Float fromRowOffValue = ParseUtil.parseFloat(fromRowOffNode != null ? StringExtensions.trim(fromRowOffNode.getText()).toString() : null);
                                    float fromRowOff = fromRowOffValue != null ? fromRowOffValue.floatValue() / 12700.0f : 0.0f;
                                    ElementNode to = anchor.getChild("to");
                                    ElementNode ext = anchor.getChild("ext");
                                    if (ext == null) {
                                        ElementNode xfrm = pic.findDescendant("xfrm");
                                        if (xfrm != null) {
                                            ext = xfrm.getChild("ext");
                                        } else {
                                            ext = null;
                                        }
                                    }
                                    ElementNode xfrm = pic.findDescendant("xfrm");
                                    ElementNode xfrmExt;
                                    if (xfrm != null) {
                                        xfrmExt = xfrm.getChild("ext");
                                    } else {
                                        xfrmExt = null;
                                    }
                                    float width;
                                    float height;
                                    Float xfrmWidth = xfrmExt != null ? ParseUtil.parseFloat(xfrmExt.getAttribute("cx")) : null;
                                    if ((xfrmWidth != null ? xfrmWidth.floatValue() : 0.0f) > 0.0f) {
                                        // The picture's own transform size takes precedence over the anchor
                                        Float cx = ParseUtil.parseFloat(xfrmExt.getAttribute("cx"));
                                        width = cx != null ? cx.floatValue() / 12700.0f : 0.0f;
                                        Float cy = ParseUtil.parseFloat(xfrmExt.getAttribute("cy"));
                                        height = cy != null ? cy.floatValue() / 12700.0f : 0.0f;
                                    } else if (UiHelpersKt.safeEquals(anchor.tag, "twoCellAnchor") && to != null) {
                                        ElementNode toColNode = to.getChild("col");
                                        Integer toColValue;
                                        int toCol;
                                        if (toColNode != null && (toColValue = NumberUtil.parseIntOrNull(StringExtensions.trim(toColNode.getText()).toString(), 10)) != null) {
                                            toCol = toColValue;
                                        } else {
                                            toCol = fromCol;
                                        }
                                        ElementNode toRowNode = to.getChild("row");
                                        Integer toRowValue;
                                        int toRow;
                                        if (toRowNode != null && (toRowValue = NumberUtil.parseIntOrNull(StringExtensions.trim(toRowNode.getText()).toString(), 10)) != null) {
                                            toRow = toRowValue;
                                        } else {
                                            toRow = fromRow;
                                        }
                                        ElementNode toColOffNode = to.getChild("colOff");
                                        Float toColOffValue = ParseUtil.parseFloat(toColOffNode != null ? StringExtensions.trim(toColOffNode.getText()).toString() : null);
                                        float toColOff = toColOffValue != null ? toColOffValue.floatValue() / 12700.0f : 0.0f;
                                        ElementNode toRowOffNode = to.getChild("rowOff");
                                        Float toRowOffValue = ParseUtil.parseFloat(toRowOffNode != null ? StringExtensions.trim(toRowOffNode.getText()).toString() : null);
                                        float toRowOff = toRowOffValue != null ? toRowOffValue.floatValue() / 12700.0f : 0.0f;
                                        width = columnOffset(pageSetup, toCol) + toColOff - columnOffset(pageSetup, fromCol) - fromColOff;
                                        height = rowOffset(pageSetup, toRow) + toRowOff - rowOffset(pageSetup, fromRow) - fromRowOff;
                                    } else {
                                        Float cx = ParseUtil.parseFloat(ext != null ? ext.getAttribute("cx") : null);
                                        width = cx != null ? cx.floatValue() / 12700.0f : 0.0f;
                                        Float cy = ParseUtil.parseFloat(ext != null ? ext.getAttribute("cy") : null);
                                        height = cy != null ? cy.floatValue() / 12700.0f : 0.0f;
                                    }
                                    if (width > 0.0f && height > 0.0f && fromRow < 100000 && fromCol < 1000) {
                                        pageSetup.images.add(new ImageAnchor(fromCol, fromColOff, fromRow, fromRowOff, width, height, imageData));
                                    }
                                }
                            }
                        }
                    }
                }
                sheets.add(pageSetup);
            }
        }
        return new SheetsResult(sheets);
    }

    /**
     * Total width of the visible columns before the given column index.
     */
    public static final float columnOffset(PageSetup pageSetup, int count) {
        float total = 0.0f;
        int limit = Math.min(count, MAX_COLUMNS);
        for (int column = 0; column < limit; column++) {
            float width;
            if (pageSetup.hiddenColumns.contains(column)) {
                width = 0.0f;
            } else {
                Float columnWidth = (Float) pageSetup.cellAttributes.get(column);
                float pixels = (float) Math.rint((columnWidth != null ? columnWidth.floatValue() : pageSetup.defaultColumnWidth) * 7.0f);
                if (pixels < 0.0f) {
                    pixels = 0.0f;
                }
                width = pixels * 0.75f;
            }
            total += width;
        }
        return total;
    }

    /**
     * Total height of the visible rows before the given row index.
     */
    public static final float rowOffset(PageSetup pageSetup, int count) {
        float total = 0.0f;
        int limit = Math.min(count, MAX_ROWS);
        for (int row = 0; row < limit; row++) {
            float height;
            if (pageSetup.hiddenRows.contains(row)) {
                height = 0.0f;
            } else {
                Float rowHeight = (Float) pageSetup.headerMap.get(row);
                height = rowHeight != null ? rowHeight.floatValue() : pageSetup.defaultRowHeight;
            }
            total += height;
        }
        return total;
    }
}
