/*
 * Turns a zip-packaged presentation into a ParseResult of SlideData in points. parse reads
 * presentation.xml for the slide size and the default text style, then resolves each slide through
 * the package relationships and hands it to readSlide. readSlide sets the per-slide state (layout,
 * master, theme, colour table, fonts) that readTree, readShape, readTextBody, readColor and
 * readRunStyle all read, so readTheme has to run for a slide before any of its shapes are read.
 * readTree recurses into groups with an affine map from EMU to points. Placeholders take geometry,
 * fill, line and text styles along a chain of slide, layout and master shapes.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Reads a presentation in a zip package (.pptx) into the slides the .ppt branch builds: one
 * SlideData per entry of presentation.xml's slide list, in points (EMU / 12700). Each slide is read
 * with its layout, master and theme: the master's and the layout's own shapes are drawn under the
 * slide's, and placeholders take their position, body properties and text styles from the
 * matching placeholders of the layout and master and from the master's text styles.
 */
public final class PresentationParser {
    /**
     * Points are EMU / 12700, so a 9144000 x 6858000 EMU slide is 720 x 540 points.
     */
    public static final float EMU_PER_POINT = 12700.0f;

    public final OpcPackage pkg;
    /**
     * Ticked once for each entry of the slide list, including entries that are later skipped.
     */
    public final ProgressListener listener;

    /** Parsed layouts, masters and themes by part name (null when a part can't be read). */
    public final HashMap parts = new HashMap();

    /**
     * These are used when presentation.xml has no sldSz or leaves out cx or cy: 720 x 540 points.
     */
    public float slideWidth = 720.0f;
    public float slideHeight = 540.0f;
    /**
     * presentation.xml's defaultTextStyle. It ends every text style chain, and it is the whole
     * chain for a shape that is no placeholder or a slide that has no master.
     */
    public ElementNode defaultTextStyle;

    /** The slide being read: its parts, theme colours (by scheme name, after the colour map) and fonts. */
    private String slidePart;
    private ElementNode layout;
    private ElementNode master;
    private ElementNode theme;
    /**
     * Maps a scheme colour name to ARGB and is rebuilt by readTheme for each slide. readColor
     * looks schemeClr names up here, so a name that is not in it yields no colour.
     */
    private final HashMap colors = new HashMap();
    /**
     * The theme's latin typefaces, which stand in for "+mj" and "+mn" typeface names. They are
     * null when there is no theme.
     */
    private String majorFont;
    private String minorFont;
    /**
     * Counts the list entries whose relationship resolves, starting at 1. It goes up before
     * readSlide, so a slide whose XML fails still takes a number and slidenum fields follow list
     * position.
     */
    private int slideNumber;

    public PresentationParser(OpcPackage pkg, ProgressListener listener) {
        this.pkg = pkg;
        this.listener = listener;
    }

    /**
     * Throws PresentationException only when the main part is missing or unreadable. Slide entries
     * without a resolvable target, and slides that parse to null, are left out of the result.
     */
    public final ParseResult parse() throws IOException, ParserConfigurationException, SAXException, PresentationException {
        String mainPart = pkg.getOfficeDocumentPath();
        if (mainPart == null) {
            // The fallback path is used when the package names no office document part.
            mainPart = "ppt/presentation.xml";
        }
        ElementNode presentation = pkg.parseXmlPart(mainPart, new XmlParseOptions((byte) 2));
        if (presentation == null) {
            throw new PresentationException("No presentation part");
        }
        ElementNode size = presentation.getChild("sldSz");
        if (size != null) {
            // The fallback goes back into EMU because emu() divides by 12700: a sldSz without cx
            // keeps 720 points.
            slideWidth = emu(size, "cx", slideWidth * EMU_PER_POINT);
            slideHeight = emu(size, "cy", slideHeight * EMU_PER_POINT);
        }
        defaultTextStyle = presentation.getChild("defaultTextStyle");
        ArrayList slides = new ArrayList();
        ElementNode slideList = presentation.getChild("sldIdLst");
        if (slideList != null) {
            for (Object entry : slideList.getChildren("sldId")) {
                // Ticked before the relationship is resolved, so the listener counts every sldId,
                // resolvable or not.
                listener.tick();
                String part = pkg.getRelationshipTarget(mainPart, ((ElementNode) entry).getAttribute("r:id"));
                if (part == null) {
                    continue;
                }
                slideNumber++;
                SlideData slide = readSlide(part);
                if (slide != null) {
                    slides.add(slide);
                }
            }
        }
        return new ParseResult(slides);
    }

    /** A layout, master or theme part, parsed once. */
    private ElementNode load(String part) throws IOException, ParserConfigurationException, SAXException {
        if (part == null) {
            return null;
        }
        // This checks containsKey rather than a non-null get, so a part that parsed to null is
        // cached as null and not read again for later slides.
        if (!parts.containsKey(part)) {
            parts.put(part, pkg.parseXmlPart(part, new XmlParseOptions((byte) 2)));
        }
        return (ElementNode) parts.get(part);
    }

    /** The target of part's first internal relationship of the given type. */
    private String related(String part, String type) throws IOException {
        // A null part passes straight through, so a slide with no layout gives a null master and
        // theme too, and load(null) returns null for each of them.
        if (part == null) {
            return null;
        }
        // Returns the first match in the map's iteration order. External targets are skipped
        // because they are not parts in the package.
        for (Object value : pkg.getRelationships(part).values()) {
            PackageRelationship relationship = (PackageRelationship) value;
            if (relationship.matchesType(type) && !relationship.external) {
                return relationship.target;
            }
        }
        return null;
    }

    private SlideData readSlide(String part) throws IOException, ParserConfigurationException, SAXException {
        ElementNode slide = pkg.parseXmlPart(part, new XmlParseOptions((byte) 2));
        if (slide == null) {
            return null;
        }
        // The per-slide fields are set before anything reads them. Layout, master and theme come
        // through the relationship chain slide→layout→master→theme.
        slidePart = part;
        String layoutPart = related(part, "slideLayout");
        String masterPart = related(layoutPart, "slideMaster");
        layout = load(layoutPart);
        master = load(masterPart);
        theme = load(related(masterPart, "theme"));
        // Must run before the background is read, because readColor resolves schemeClr through the
        // colour table that readTheme fills.
        readTheme(slide);

        // The background: the slide's own, else the layout's, else the master's.
        Integer background = null;
        ImageSource backgroundImage = null;
        // The slide comes first, so its own background beats the layout's, and the layout's beats
        // the master's.
        ElementNode[] owners = {slide, layout, master};
        String[] ownerParts = {part, layoutPart, masterPart};
        for (int i = 0; i < owners.length; i++) {
            ElementNode bg = owners[i] != null ? owners[i].getByPath("cSld", "bg") : null;
            if (bg == null) {
                continue;
            }
            ElementNode properties = bg.getChild("bgPr");
            Object[] fill = properties != null ? readFill(properties, ownerParts[i]) : null;
            ElementNode reference = bg.getChild("bgRef");
            // bgRef is used only when bgPr gives no fill; its colour is read from the reference's
            // colour child.
            if (fill == null && reference != null) {
                fill = new Object[]{readColor(reference), null};
            }
            // A noFill bgPr yields {null, null}. That is not null, so it ends the search and
            // leaves the slide without a background instead of inheriting one.
            if (fill != null) {
                background = (Integer) fill[0];
                backgroundImage = (ImageSource) fill[1];
                break;
            }
        }

        ArrayList shapes = new ArrayList();
        // The identity map: a scale of 1/12700 on both axes and no offset, so tree coordinates in
        // EMU become points.
        float[] identity = {1.0f / EMU_PER_POINT, 1.0f / EMU_PER_POINT, 0.0f, 0.0f};
        // showMasterSp="0" on the slide hides both the master's and the layout's shapes; on the
        // layout it hides only the master's. When the attribute is absent, the shapes are shown.
        boolean showMaster = !"0".equals(slide.getAttribute("showMasterSp"));
        if (showMaster && master != null && (layout == null || !"0".equals(layout.getAttribute("showMasterSp")))) {
            // placeholders is false here, so the placeholders of the master and layout are not
            // drawn; they only feed the slide's own placeholders.
            readTree(master.getByPath("cSld", "spTree"), masterPart, false, identity, shapes);
        }
        if (showMaster && layout != null) {
            readTree(layout.getByPath("cSld", "spTree"), layoutPart, false, identity, shapes);
        }
        // The slide's tree is read last, so its shapes follow the master's and the layout's in the
        // list and are drawn on top.
        readTree(slide.getByPath("cSld", "spTree"), part, true, identity, shapes);
        return new SlideData(slideWidth, slideHeight, background, backgroundImage, shapes);
    }

    /** The theme's colours under the master's colour map (as the slide or layout overrides it) and its fonts. */
    private void readTheme(ElementNode slide) {
        // Cleared first, so no colour from the previous slide's theme stays in the table.
        colors.clear();
        HashMap scheme = new HashMap();
        ElementNode clrScheme = theme != null ? theme.getByPath("themeElements", "clrScheme") : null;
        if (clrScheme != null) {
            // Each child of clrScheme is keyed by its tag (dk1, lt1, accent1 ...), and its value
            // is the colour that entry holds.
            for (Object child : clrScheme.children) {
                ElementNode entry = (ElementNode) child;
                Integer color = readColor(entry);
                if (color != null) {
                    scheme.put(entry.tag, color);
                }
            }
        }
        // The raw scheme names are put in first, so a schemeClr such as accent1 or dk1 resolves
        // directly. The mapped aliases are added after them.
        colors.putAll(scheme);
        ElementNode map = master != null ? master.getChild("clrMap") : null;
        // The layout's override comes before the slide's, and a later assignment wins, so the
        // slide's overrideClrMapping beats the layout's, which beats the master's clrMap.
        for (ElementNode owner : new ElementNode[]{layout, slide}) {
            ElementNode override = owner != null ? owner.getByPath("clrMapOvr", "overrideClrMapping") : null;
            if (override != null) {
                map = override;
            }
        }
        // Each alias falls back to its usual slot when the map does not name one: with no map, tx1
        // takes dk1's colour. A map with bg1="dk1" gives bg1 the dark colour.
        String[][] defaults = {{"bg1", "lt1"}, {"tx1", "dk1"}, {"bg2", "lt2"}, {"tx2", "dk2"}};
        for (String[] pair : defaults) {
            String target = map != null ? map.getAttribute(pair[0]) : null;
            Object color = scheme.get(target != null ? target : pair[1]);
            if (color != null) {
                colors.put(pair[0], color);
            }
        }
        ElementNode fonts = theme != null ? theme.getByPath("themeElements", "fontScheme") : null;
        // Uses the latin typeface of each theme font; other scripts are not read.
        majorFont = fonts != null ? attributeAt(fonts, "majorFont", "latin", "typeface") : null;
        minorFont = fonts != null ? attributeAt(fonts, "minorFont", "latin", "typeface") : null;
    }

    private static String attributeAt(ElementNode node, String first, String second, String name) {
        ElementNode found = node.getByPath(first, second);
        return found != null ? found.getAttribute(name) : null;
    }

    /**
     * Converts an EMU attribute to points. A missing node or attribute uses fallback, which is in
     * EMU as well: cx="6096000" gives 480 points.
     */
    private static float emu(ElementNode node, String name, float fallback) {
        Float value = node != null ? node.getFloat(name) : null;
        return (value != null ? value : fallback) / EMU_PER_POINT;
    }

    // ---------------------------------------------------------------------------------------
    // Shape tree

    /**
     * Reads the shapes of a tree in drawing order. map turns the tree's EMU coordinates into
     * points (x * map[0] + map[2], y * map[1] + map[3]); placeholders are skipped on layouts and
     * masters, where they only describe the slides' placeholders.
     */
    private void readTree(ElementNode tree, String part, boolean placeholders, float[] map, ArrayList out) throws IOException {
        // A missing spTree adds no shapes.
        if (tree == null) {
            return;
        }
        for (Object item : tree.children) {
            ElementNode child = (ElementNode) item;
            Shape shape = null;
            switch (child.tag) {
                case "sp":
                case "cxnSp":
                    // On the slide every sp is read; on layouts and masters only shapes that are
                    // no placeholder are read.
                    if (placeholders || findPlaceholder(child) == null) {
                        shape = readShape(child, part, map);
                    }
                    break;
                case "pic":
                    if (placeholders || findPlaceholder(child) == null) {
                        shape = readPicture(child, part, map);
                    }
                    break;
                case "grpSp":
                    // A group adds its children to out directly, already mapped and transformed;
                    // no group object is kept.
                    readGroup(child, part, placeholders, map, out);
                    break;
                case "AlternateContent":
                    // Only the Fallback branch of AlternateContent is read, as a nested tree with
                    // the same map.
                    readTree(child.getChild("Fallback"), part, placeholders, map, out);
                    break;
                // Any other child, including the tree's own nvGrpSpPr and grpSpPr, adds nothing.
                default:
                    break;
            }
            if (shape != null) {
                out.add(shape);
            }
        }
    }

    private void readGroup(ElementNode group, String part, boolean placeholders, float[] map, ArrayList out) throws IOException {
        ElementNode xfrm = group.getByPath("grpSpPr", "xfrm");
        // A group without xfrm maps its children with the parent's map, as if there were no group.
        if (xfrm == null) {
            readTree(group, part, placeholders, map, out);
            return;
        }
        float offX = number(xfrm.getChild("off"), "x");
        float offY = number(xfrm.getChild("off"), "y");
        float extX = number(xfrm.getChild("ext"), "cx");
        float extY = number(xfrm.getChild("ext"), "cy");
        ElementNode childOffset = xfrm.getChild("chOff");
        ElementNode childExtent = xfrm.getChild("chExt");
        // When chOff or chExt is missing it takes off or ext, which gives a scale of 1 and leaves
        // the children where they are.
        float chOffX = childOffset != null ? number(childOffset, "x") : offX;
        float chOffY = childOffset != null ? number(childOffset, "y") : offY;
        float chExtX = childExtent != null ? number(childExtent, "cx") : extX;
        float chExtY = childExtent != null ? number(childExtent, "cy") : extY;
        // children's space -> group's space: off + (c - chOff) * ext / chExt
        float kx = chExtX != 0.0f ? extX / chExtX : 1.0f;
        // When the child extent is zero, the scale is 1 rather than a division by zero.
        float ky = chExtY != 0.0f ? extY / chExtY : 1.0f;
        // Composes the parent map with the group's child-to-group step. Under the identity map,
        // with off 0, ext 200, chOff 0 and chExt 100 (kx = 2), a child at x = 12700 EMU lands at 2
        // points.
        float[] childMap = {
            map[0] * kx, map[1] * ky, map[2] + map[0] * (offX - chOffX * kx), map[3] + map[1] * (offY - chOffY * ky)
        };
        ArrayList children = new ArrayList();
        readTree(group, part, placeholders, childMap, children);
        // rot is in 60000ths of a degree: 5400000 is 90 degrees.
        float rotation = number(xfrm, "rot") / 60000.0f;
        boolean flipH = "1".equals(xfrm.getAttribute("flipH"));
        boolean flipV = "1".equals(xfrm.getAttribute("flipV"));
        // Children of a group with no turn or flip are used as they were placed.
        if (rotation == 0.0f && !flipH && !flipV) {
            out.addAll(children);
            return;
        }
        // The centre of the group's box in points. ShapeTransforms turns and flips each child
        // about this point.
        float centerX = (offX + extX / 2.0f) * map[0] + map[2];
        float centerY = (offY + extY / 2.0f) * map[1] + map[3];
        for (Object child : children) {
            out.add(ShapeTransforms.applyGroupTransform((Shape) child, centerX, centerY, rotation, flipH, flipV));
        }
    }

    private static float number(ElementNode node, String name) {
        Float value = node != null ? node.getFloat(name) : null;
        // A missing node or attribute counts as 0, so offsets, extents and modifier values all
        // default to zero.
        return value != null ? value : 0.0f;
    }

    /** The ph element of a shape (sp, cxnSp or pic), or null for a shape that is no placeholder. */
    private static ElementNode findPlaceholder(ElementNode shape) {
        for (Object child : shape.children) {
            ElementNode properties = (ElementNode) child;
            // Only the first child whose tag starts with "nv" (nvSpPr, nvCxnSpPr, nvPicPr) is
            // checked; its nvPr/ph, or null, is the answer.
            if (properties.tag.startsWith("nv")) {
                return properties.getByPath("nvPr", "ph");
            }
        }
        return null;
    }

    /** The kind of placeholder that a master's placeholder of the same kind describes. */
    private static String placeholderKind(ElementNode ph) {
        String type = ph.getAttribute("type");
        // A missing type counts as body, and obj, subTitle and body are all treated as body.
        // ctrTitle becomes title, and any other type, such as dt, stays as it is.
        if (type == null || type.equals("obj") || type.equals("subTitle") || type.equals("body")) {
            return "body";
        }
        return type.equals("ctrTitle") ? "title" : type;
    }

    /** The shape of owner's tree that ph inherits from: same idx, else same kind. */
    private static ElementNode matchPlaceholder(ElementNode owner, ElementNode ph, boolean byIndex) {
        ElementNode tree = owner != null ? owner.getByPath("cSld", "spTree") : null;
        if (tree == null) {
            return null;
        }
        String index = ph.getAttribute("idx");
        String kind = placeholderKind(ph);
        ElementNode sameKind = null;
        for (Object item : tree.children) {
            ElementNode candidate = (ElementNode) item;
            ElementNode other = findPlaceholder(candidate);
            if (other == null) {
                continue;
            }
            // A match on idx returns at once. Until then the first candidate of the same kind is
            // remembered, so a ph without idx, or with no idx match, falls back to kind.
            if (byIndex && index != null && index.equals(other.getAttribute("idx"))) {
                return candidate;
            }
            if (sameKind == null && kind.equals(placeholderKind(other))) {
                sameKind = candidate;
            }
        }
        return sameKind;
    }

    /** The shape itself, then the layout's and the master's placeholders it inherits from. */
    private ArrayList inheritanceChain(ElementNode shape) {
        ArrayList chain = new ArrayList();
        chain.add(shape);
        ElementNode ph = findPlaceholder(shape);
        if (ph != null) {
            // Layout placeholders are matched by idx, then by kind; the master's are matched by
            // kind only.
            ElementNode fromLayout = matchPlaceholder(layout, ph, true);
            // A match that is the shape itself is skipped, so the shape is never listed twice. The
            // chain runs nearest first.
            if (fromLayout != null && fromLayout != shape) {
                chain.add(fromLayout);
            }
            ElementNode fromMaster = matchPlaceholder(master, ph, false);
            if (fromMaster != null && fromMaster != shape) {
                chain.add(fromMaster);
            }
        }
        return chain;
    }

    /** x, y, width, height in points, rotation in degrees, flipH and flipV (1 or 0); null without an xfrm. */
    private static float[] readTransform(ArrayList chain, float[] map) {
        for (Object item : chain) {
            ElementNode xfrm = ((ElementNode) item).getByPath("spPr", "xfrm");
            // The first chain entry that has xfrm/off gives the whole box, so a placeholder
            // without its own xfrm takes the layout's box, or failing that the master's.
            if (xfrm == null || xfrm.getChild("off") == null) {
                continue;
            }
            float x = number(xfrm.getChild("off"), "x") * map[0] + map[2];
            float y = number(xfrm.getChild("off"), "y") * map[1] + map[3];
            // Width and height use the scale alone, because an extent has no offset.
            float width = number(xfrm.getChild("ext"), "cx") * map[0];
            float height = number(xfrm.getChild("ext"), "cy") * map[1];
            // Indices 0 to 3 are the box, 4 is the rotation in degrees, and 5 and 6 are the flips
            // as 1 or 0.
            return new float[]{
                x, y, width, height, number(xfrm, "rot") / 60000.0f,
                "1".equals(xfrm.getAttribute("flipH")) ? 1.0f : 0.0f, "1".equals(xfrm.getAttribute("flipV")) ? 1.0f : 0.0f
            };
        }
        return null;
    }

    private Shape readShape(ElementNode shape, String part, float[] map) throws IOException {
        ArrayList chain = inheritanceChain(shape);
        float[] box = readTransform(chain, map);
        // A shape with no position anywhere in its chain is dropped.
        if (box == null) {
            return null;
        }
        String preset = "rect";
        ArrayList customPath = null;
        Object[] fill = null;
        ElementNode line = null;
        for (Object item : chain) {
            ElementNode properties = ((ElementNode) item).getChild("spPr");
            if (properties == null) {
                continue;
            }
            // Preset and custom geometry come only from the shape itself; fill and line come from
            // the nearest chain entry that sets them.
            if (item == shape) {
                ElementNode geometry = properties.getChild("prstGeom");
                if (geometry != null && geometry.getAttribute("prst") != null) {
                    preset = geometry.getAttribute("prst");
                }
                ElementNode custom = properties.getChild("custGeom");
                if (custom != null) {
                    // The box size goes back into EMU, the unit that a path without w or h is
                    // measured against.
                    customPath = readCustomPath(custom, box[2] * EMU_PER_POINT, box[3] * EMU_PER_POINT);
                }
            }
            if (fill == null) {
                // A noFill gives {null, null}, which is not null, so a noFill on the slide stops
                // the search for a fill in the layout or master.
                fill = readFill(properties, part);
            }
            if (line == null) {
                line = properties.getChild("ln");
            }
        }
        // Connectors and any preset whose name contains "Connector" are drawn as a plain line, and
        // line (below) loses its fill.
        if (shape.tag.equals("cxnSp") || preset.contains("Connector")) {
            preset = "line";
        }

        ElementNode style = shape.getChild("style");
        if (fill == null && style != null) {
            ElementNode reference = style.getChild("fillRef");
            // A fillRef whose idx is 0 or missing gives no fill.
            if (reference != null && number(reference, "idx") > 0) {
                fill = new Object[]{readColor(reference), null};
            }
        }
        Integer fillColor = fill != null ? (Integer) fill[0] : null;
        ImageSource image = fill != null ? (ImageSource) fill[1] : null;

        Integer lineColor = null;
        // This width is used when an outline sets no w.
        float lineWidth = 0.75f;
        if (line != null) {
            // A noFill inside ln leaves lineColor null, so there is no outline; the width is still
            // read.
            if (line.getChild("noFill") == null) {
                lineColor = readColor(line.getChild("solidFill"));
                // An ln without its own solidFill takes the colour of the style's lnRef, when that
                // has an idx above 0.
                if (lineColor == null && style != null && style.getChild("lnRef") != null && number(style.getChild("lnRef"), "idx") > 0) {
                    lineColor = readColor(style.getChild("lnRef"));
                }
            }
            if (line.getFloat("w") != null) {
                lineWidth = emu(line, "w", 0.0f);
            }
        } else if (style != null && style.getChild("lnRef") != null) {
            // When no ln is anywhere in the chain, lnRef supplies both the colour and the width.
            // The width comes from the theme's lnStyleLst, counting from 1: idx 2 takes the second
            // ln.
            ElementNode reference = style.getChild("lnRef");
            int index = (int) number(reference, "idx");
            if (index > 0) {
                lineColor = readColor(reference);
                ElementNode lines = theme != null ? theme.getByPath("themeElements", "fmtScheme", "lnStyleLst") : null;
                ArrayList styles = lines != null ? lines.getChildren("ln") : new ArrayList();
                // When the index is beyond the list, or the chosen ln has no w, the width stays
                // 0.75 points.
                if (index <= styles.size() && ((ElementNode) styles.get(index - 1)).getFloat("w") != null) {
                    lineWidth = emu((ElementNode) styles.get(index - 1), "w", 0.0f);
                }
            }
        }
        if (preset.equals("line")) {
            fillColor = null;
        }

        TextBody body = readTextBody(shape, chain);
        // A shape with nothing to draw, whether colour, outline, text, image or path, is dropped.
        if (fillColor == null && lineColor == null && body == null && image == null && customPath == null) {
            return null;
        }
        // Indices 5 and 6 of box become the horizontal and vertical flip flags.
        return new LabelStyle(box[0], box[1], box[2], box[3], box[4], preset, fillColor, lineColor, lineWidth, body,
            box[5] != 0.0f, box[6] != 0.0f, null, image, customPath);
    }

    private Shape readPicture(ElementNode picture, String part, float[] map) throws IOException {
        ArrayList chain = inheritanceChain(picture);
        float[] box = readTransform(chain, map);
        ElementNode blipFill = picture.getChild("blipFill");
        // A picture needs both a position and a blipFill; without either it is dropped.
        if (box == null || blipFill == null) {
            return null;
        }
        ImageSource source = readImage(blipFill, part);
        float[] crop = null;
        ElementNode sourceRect = blipFill.getChild("srcRect");
        if (sourceRect != null) {
            // srcRect is in 1000ths of a percent: l="25000" cuts 0.25 of the width from the left.
            crop = new float[]{
                number(sourceRect, "l") / 100000.0f, number(sourceRect, "t") / 100000.0f,
                number(sourceRect, "r") / 100000.0f, number(sourceRect, "b") / 100000.0f
            };
        }
        Integer lineColor = null;
        float lineWidth = 0.0f;
        ElementNode line = picture.getByPath("spPr", "ln");
        // A picture gets an outline only when its ln has a solidFill. The width then defaults to
        // 0.75 points, and stays 0 when there is no outline.
        if (line != null && line.getChild("solidFill") != null) {
            lineColor = readColor(line.getChild("solidFill"));
            lineWidth = line.getFloat("w") != null ? emu(line, "w", 0.0f) : 0.75f;
        }
        return new PictureShape(box[0], box[1], box[2], box[3], box[4], source, crop, lineColor, lineWidth);
    }

    private ImageSource readImage(ElementNode blipFill, String part) throws IOException {
        ElementNode blip = blipFill.getChild("blip");
        String id = blip != null ? blip.getAttribute("r:embed") : null;
        PackagePartImage image = id != null ? pkg.findPart(part, id) : null;
        // A missing r:embed or an unresolvable part gives an ImagePlaceholder, so the picture
        // keeps its box.
        return image != null ? image : new ImagePlaceholder((byte) 1);
    }

    /**
     * The fill that properties (spPr, bgPr) set: {ARGB colour or null, image or null}; {null, null}
     * for noFill, and null when it sets none. Gradients give their first stop's colour, patterns
     * their foreground colour.
     */
    private Object[] readFill(ElementNode properties, String part) throws IOException {
        // The first fill child in document order decides; other children such as xfrm, prstGeom or
        // ln are passed over.
        for (Object item : properties.children) {
            ElementNode fill = (ElementNode) item;
            switch (fill.tag) {
                case "noFill":
                    return new Object[]{null, null};
                case "solidFill":
                    return new Object[]{readColor(fill), null};
                case "gradFill": {
                    ElementNode stops = fill.getChild("gsLst");
                    ElementNode first = stops != null ? stops.getChild("gs") : null;
                    // A gradient without stops gives a null colour, but still counts as a set
                    // fill.
                    return new Object[]{first != null ? readColor(first) : null, null};
                }
                case "pattFill":
                    return new Object[]{readColor(fill.getChild("fgClr")), null};
                case "blipFill":
                    return new Object[]{null, readImage(fill, part)};
                default:
                    break;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------------------------------
    // Colours

    /** The colour held by node (a fill, a style reference, a scheme entry ...), with its modifiers applied. */
    private Integer readColor(ElementNode node) {
        if (node == null) {
            return null;
        }
        // The first child that is a colour element decides; any other child is skipped by the
        // continue in the default case.
        for (Object item : node.children) {
            ElementNode color = (ElementNode) item;
            Integer base = null;
            switch (color.tag) {
                case "srgbClr":
                    base = UiHelpersKt.parseHexColor(color.getAttribute("val"));
                    break;
                case "sysClr": {
                    String last = color.getAttribute("lastClr");
                    // sysClr uses lastClr when it is present; otherwise "window" is white and any
                    // other system colour is black.
                    base = last != null ? UiHelpersKt.parseHexColor(last) : "window".equals(color.getAttribute("val")) ? 0xFFFFFFFF : 0xFF000000;
                    break;
                }
                case "schemeClr": {
                    String name = color.getAttribute("val");
                    // Scheme colours come from the per-slide table, so the result depends on
                    // readTheme having run for this slide.
                    base = (Integer) colors.get(name);
                    break;
                }
                case "prstClr":
                    base = presetColor(color.getAttribute("val"));
                    break;
                case "scrgbClr":
                    // Each channel is a percentage in 1000ths, clamped to 0..1 and scaled to 255:
                    // r="50000" gives 128.
                    base = 0xFF000000 | percentChannel(color, "r") << 16 | percentChannel(color, "g") << 8 | percentChannel(color, "b");
                    break;
                case "hslClr":
                    // hue is in 60000ths of a degree; sat and lum are in 1000ths of a percent.
                    base = hslToArgb(number(color, "hue") / 60000.0f, number(color, "sat") / 100000.0f, number(color, "lum") / 100000.0f);
                    break;
                default:
                    continue;
            }
            // A colour that can't be resolved makes the whole colour null; later children are not
            // tried.
            if (base == null) {
                return null;
            }
            // The modifiers are the colour element's own children, such as lumMod or alpha.
            return applyModifiers(base, color);
        }
        return null;
    }

    private static int percentChannel(ElementNode color, String name) {
        return Math.round(Math.max(0.0f, Math.min(1.0f, number(color, name) / 100000.0f)) * 255.0f);
    }

    private static Integer presetColor(String name) {
        // Only these preset names are known; any other name gives null. Each known name is
        // returned fully opaque.
        String[] names = {"black", "white", "red", "green", "lime", "blue", "yellow", "cyan", "magenta", "gray", "grey", "orange", "darkBlue", "darkRed", "darkGreen"};
        int[] values = {0x000000, 0xFFFFFF, 0xFF0000, 0x008000, 0x00FF00, 0x0000FF, 0xFFFF00, 0x00FFFF, 0xFF00FF, 0x808080, 0x808080, 0xFFA500, 0x00008B, 0x8B0000, 0x006400};
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return 0xFF000000 | values[i];
            }
        }
        return null;
    }

    /** lumMod, lumOff and satMod in HSL; tint towards white, shade towards black; alpha. */
    private static int applyModifiers(int argb, ElementNode color) {
        // Alpha starts from the base colour, and the modifiers then apply in document order, so
        // lumMod then lumOff gives a different result from the reverse.
        int alpha = argb >>> 24;
        float red = (argb >> 16 & 0xff) / 255.0f;
        float green = (argb >> 8 & 0xff) / 255.0f;
        float blue = (argb & 0xff) / 255.0f;
        for (Object item : color.children) {
            ElementNode modifier = (ElementNode) item;
            float value = number(modifier, "val") / 100000.0f;
            switch (modifier.tag) {
                case "tint":
                    // Tint moves each channel towards white: a tint of 40000 on black gives 0.6 on
                    // each channel.
                    red = 1.0f - (1.0f - red) * value;
                    green = 1.0f - (1.0f - green) * value;
                    blue = 1.0f - (1.0f - blue) * value;
                    break;
                case "shade":
                    // Shade scales each channel towards black: 50000 halves it.
                    red *= value;
                    green *= value;
                    blue *= value;
                    break;
                case "lumMod":
                case "lumOff":
                case "satMod": {
                    // Each HSL step converts to HSL and back through 8-bit RGB. White under lumMod
                    // 50000 has lightness 0.5 and comes back as grey 128.
                    float[] hsl = rgbToHsl(red, green, blue);
                    if (modifier.tag.equals("lumMod")) {
                        hsl[2] *= value;
                    } else if (modifier.tag.equals("lumOff")) {
                        hsl[2] += value;
                    } else {
                        hsl[1] *= value;
                    }
                    // Saturation and lightness are clamped to 0..1 before converting back, so a
                    // lumOff that overshoots gives white rather than wrapping.
                    int rgb = hslToArgb(hsl[0], Math.max(0.0f, Math.min(1.0f, hsl[1])), Math.max(0.0f, Math.min(1.0f, hsl[2])));
                    red = (rgb >> 16 & 0xff) / 255.0f;
                    green = (rgb >> 8 & 0xff) / 255.0f;
                    blue = (rgb & 0xff) / 255.0f;
                    break;
                }
                case "alpha":
                    // alpha 50000 gives 128; the value is clamped to 0..1 first.
                    alpha = Math.round(Math.max(0.0f, Math.min(1.0f, value)) * 255.0f);
                    break;
                default:
                    break;
            }
        }
        return alpha << 24 | channel(red) << 16 | channel(green) << 8 | channel(blue);
    }

    private static int channel(float value) {
        // Values outside 0..1, which tint or lumOff can produce, are clamped before they are
        // rounded to 0..255.
        return Math.round(Math.max(0.0f, Math.min(1.0f, value)) * 255.0f);
    }

    /** Hue in degrees, saturation and lightness 0..1. */
    private static float[] rgbToHsl(float red, float green, float blue) {
        float max = Math.max(red, Math.max(green, blue));
        float min = Math.min(red, Math.min(green, blue));
        float lightness = (max + min) / 2.0f;
        // For a grey, hue and saturation are both 0 and only the lightness carries through.
        if (max == min) {
            return new float[]{0.0f, 0.0f, lightness};
        }
        float delta = max - min;
        float saturation = lightness > 0.5f ? delta / (2.0f - max - min) : delta / (max + min);
        float hue;
        if (max == red) {
            // Adding 6 when green < blue keeps the hue non-negative: magenta-red tones land near
            // 300 to 360 degrees.
            hue = (green - blue) / delta + (green < blue ? 6.0f : 0.0f);
        } else if (max == green) {
            hue = (blue - red) / delta + 2.0f;
        } else {
            hue = (red - green) / delta + 4.0f;
        }
        return new float[]{hue * 60.0f, saturation, lightness};
    }

    private static int hslToArgb(float hue, float saturation, float lightness) {
        // c is the chroma. It is largest at lightness 0.5 and falls to 0 at black or white.
        float c = (1.0f - Math.abs(2.0f * lightness - 1.0f)) * saturation;
        // The hue is wrapped into 0..360 and then split into six sectors: -30 degrees becomes 330
        // and lands in sector 5.5.
        float h = ((hue % 360.0f) + 360.0f) % 360.0f / 60.0f;
        float x = c * (1.0f - Math.abs(h % 2.0f - 1.0f));
        float r = 0.0f;
        float g = 0.0f;
        float b = 0.0f;
        if (h < 1.0f) {
            r = c;
            g = x;
        } else if (h < 2.0f) {
            r = x;
            g = c;
        } else if (h < 3.0f) {
            g = c;
            b = x;
        } else if (h < 4.0f) {
            g = x;
            b = c;
        } else if (h < 5.0f) {
            r = x;
            b = c;
        } else {
            r = c;
            b = x;
        }
        // m lifts every channel to the lightness asked for: hue 0, saturation 1 and lightness 0.5
        // give c = 1, m = 0 and pure red.
        float m = lightness - c / 2.0f;
        return 0xFF000000 | channel(r + m) << 16 | channel(g + m) << 8 | channel(b + m);
    }

    // ---------------------------------------------------------------------------------------
    // Custom geometry

    /** The outline of a custGeom, each path scaled to the shape's box (0..1). */
    private static ArrayList readCustomPath(ElementNode geometry, float boxWidth, float boxHeight) {
        // A custGeom without pathLst gives no path, so readShape may drop the shape if nothing
        // else draws it.
        ElementNode paths = geometry.getChild("pathLst");
        if (paths == null) {
            return null;
        }
        PathBuilder builder = new PathBuilder();
        for (Object item : paths.getChildren("path")) {
            ElementNode path = (ElementNode) item;
            // A path without w or h is measured in the box's EMU. Coordinates are divided by these
            // to get fractions of the box: w 100 with x 50 gives 0.5.
            float width = number(path, "w") != 0.0f ? number(path, "w") : boxWidth;
            float height = number(path, "h") != 0.0f ? number(path, "h") : boxHeight;
            // A path that still has a zero width or height is skipped to avoid dividing by zero.
            if (width == 0.0f || height == 0.0f) {
                continue;
            }
            // The current point is reset for each path and kept in path units, which the quadratic
            // and arc steps need.
            float currentX = 0.0f;
            float currentY = 0.0f;
            for (Object commandItem : path.children) {
                ElementNode command = (ElementNode) commandItem;
                ArrayList points = command.getChildren("pt");
                float[] p = new float[points.size() * 2];
                for (int i = 0; i < points.size(); i++) {
                    p[i * 2] = number((ElementNode) points.get(i), "x");
                    p[i * 2 + 1] = number((ElementNode) points.get(i), "y");
                }
                switch (command.tag) {
                    case "moveTo":
                        if (p.length >= 2) {
                            // A moveTo ends any open figure without closing it before a new one
                            // starts.
                            builder.setClosed(false);
                            builder.moveTo(p[0] / width, p[1] / height);
                            currentX = p[0];
                            currentY = p[1];
                        }
                        break;
                    case "lnTo":
                        if (p.length >= 2) {
                            builder.lineTo(p[0] / width, p[1] / height);
                            currentX = p[0];
                            currentY = p[1];
                        }
                        break;
                    case "cubicBezTo":
                        if (p.length >= 6) {
                            builder.cubicTo(p[0] / width, p[1] / height, p[2] / width, p[3] / height, p[4] / width, p[5] / height);
                            currentX = p[4];
                            currentY = p[5];
                        }
                        break;
                    case "quadBezTo":
                        if (p.length >= 4) {
                            // the quadratic curve as the cubic with the same shape
                            float c1x = currentX + (p[0] - currentX) * 2.0f / 3.0f;
                            // Converts the curve to a cubic: each cubic control point lies two
                            // thirds of the way from an end point towards the quadratic control
                            // point.
                            float c1y = currentY + (p[1] - currentY) * 2.0f / 3.0f;
                            float c2x = p[2] + (p[0] - p[2]) * 2.0f / 3.0f;
                            float c2y = p[3] + (p[1] - p[3]) * 2.0f / 3.0f;
                            builder.cubicTo(c1x / width, c1y / height, c2x / width, c2y / height, p[2] / width, p[3] / height);
                            currentX = p[2];
                            currentY = p[3];
                        }
                        break;
                    case "arcTo": {
                        // an elliptic arc from the current point, drawn as short lines
                        float radiusX = number(command, "wR");
                        // wR and hR are radii in path units, and the angles are in 60000ths of a
                        // degree.
                        float radiusY = number(command, "hR");
                        double start = Math.toRadians(number(command, "stAng") / 60000.0f);
                        double swing = Math.toRadians(number(command, "swAng") / 60000.0f);
                        // The centre lies so that the current point sits at angle stAng: current
                        // (100, 50), wR 50 and stAng 0 put it at (50, 50).
                        double centerX = currentX - radiusX * Math.cos(start);
                        double centerY = currentY - radiusY * Math.sin(start);
                        // Twelve equal lines follow the arc: a 90 degree swing takes 7.5 degrees
                        // each.
                        for (int step = 1; step <= 12; step++) {
                            double angle = start + swing * step / 12.0;
                            currentX = (float) (centerX + radiusX * Math.cos(angle));
                            currentY = (float) (centerY + radiusY * Math.sin(angle));
                            builder.lineTo(currentX / width, currentY / height);
                        }
                        break;
                    }
                    case "close":
                        builder.setClosed(true);
                        break;
                    default:
                        break;
                }
            }
            // Each path's last figure is ended unclosed, so a path that does not close does not
            // join to the next one.
            builder.setClosed(false);
        }
        // An outline with no segments at all becomes null rather than an empty list.
        return builder.points.isEmpty() ? null : builder.points;
    }

    // ---------------------------------------------------------------------------------------
    // Text

    /** The text style list (lvl1pPr ... lvl9pPr) that a shape's text falls back to after the placeholders'. */
    private ElementNode masterTextStyle(ElementNode shape) {
        ElementNode ph = findPlaceholder(shape);
        // Shapes that are no placeholder, and slides without a master, fall back to the
        // presentation's defaultTextStyle.
        if (ph == null || master == null) {
            return defaultTextStyle;
        }
        String kind = placeholderKind(ph);
        // title takes titleStyle, body takes bodyStyle, and any other kind (dt, sldNum ...) takes
        // otherStyle.
        String name = kind.equals("title") ? "titleStyle" : kind.equals("body") ? "bodyStyle" : "otherStyle";
        return master.getByPath("txStyles", name);
    }

    private TextBody readTextBody(ElementNode shape, ArrayList chain) {
        ElementNode txBody = shape.getChild("txBody");
        if (txBody == null) {
            return null;
        }
        // body properties and list styles, nearest first
        ArrayList bodies = new ArrayList();
        // lstStyle entries nearest first: the shape, the layout placeholder, the master
        // placeholder, then the master text style and the presentation default.
        ArrayList listStyles = new ArrayList();
        for (Object item : chain) {
            ElementNode body = ((ElementNode) item).getChild("txBody");
            if (body != null && body.getChild("bodyPr") != null) {
                bodies.add(body.getChild("bodyPr"));
            }
            if (body != null && body.getChild("lstStyle") != null) {
                listStyles.add(body.getChild("lstStyle"));
            }
        }
        ElementNode fallbackStyle = masterTextStyle(shape);
        if (fallbackStyle != null) {
            listStyles.add(fallbackStyle);
        }
        // The default is added unless it is already the fallback, so it never appears twice.
        if (fallbackStyle != defaultTextStyle && defaultTextStyle != null) {
            listStyles.add(defaultTextStyle);
        }
        Integer fontColor = null;
        ElementNode style = shape.getChild("style");
        // The fontRef colour is used for runs that set no colour anywhere in their chain.
        if (style != null && style.getChild("fontRef") != null) {
            fontColor = readColor(style.getChild("fontRef"));
        }

        ArrayList paragraphs = new ArrayList();
        boolean hasText = false;
        // Auto-number counters, one for each of levels 0..8, shared by the paragraphs of this body
        // in order.
        int[] counters = new int[9];
        for (Object item : txBody.getChildren("p")) {
            ElementNode p = (ElementNode) item;
            ElementNode pPr = p.getChild("pPr");
            // lvl counts from 0 and is clamped to 0..8; level 0 reads lvl1pPr.
            int level = pPr != null ? Math.max(0, Math.min(8, (int) number(pPr, "lvl"))) : 0;
            ArrayList levelChain = new ArrayList();
            if (pPr != null) {
                levelChain.add(pPr);
            }
            for (Object listStyle : listStyles) {
                ElementNode levelStyle = ((ElementNode) listStyle).getChild("lvl" + (level + 1) + "pPr");
                if (levelStyle != null) {
                    levelChain.add(levelStyle);
                }
            }

            ArrayList runs = new ArrayList();
            TextProperties firstStyle = null;
            for (Object childItem : p.children) {
                ElementNode child = (ElementNode) childItem;
                if (child.tag.equals("r") || child.tag.equals("fld")) {
                    TextProperties runStyle = readRunStyle(child.getChild("rPr"), levelChain, fontColor);
                    String text = child.getChild("t") != null ? child.getChild("t").getText() : "";
                    // slidenum fields show this slide's number in place of their stored text.
                    if (child.tag.equals("fld") && "slidenum".equals(child.getAttribute("type"))) {
                        text = String.valueOf(slideNumber);
                    }
                    // Pieces between tabs become TextRuns, with a TabRun between each pair. Empty
                    // pieces add no TextRun, so only non-empty text sets hasText.
                    List pieces = TextSplitter.split(text, new char[]{'\t'});
                    for (int i = 0; i < pieces.size(); i++) {
                        if (i > 0) {
                            runs.add(new TabRun(runStyle));
                        }
                        if (((String) pieces.get(i)).length() > 0) {
                            runs.add(new TextRun((String) pieces.get(i), runStyle));
                            hasText = true;
                        }
                    }
                    // The first run's style sizes the bullet and the spacing given as a
                    // percentage.
                    firstStyle = firstStyle == null ? runStyle : firstStyle;
                } else if (child.tag.equals("br")) {
                    runs.add(new LineBreakRun(readRunStyle(child.getChild("rPr"), levelChain, fontColor)));
                }
            }
            // The endParaRPr style sizes an empty line, and stands in for the first style when the
            // paragraph has no r or fld.
            TextProperties paragraphStyle = readRunStyle(p.getChild("endParaRPr"), levelChain, fontColor);
            if (firstStyle == null) {
                firstStyle = paragraphStyle;
            }

            // numbering restarts below a paragraph of a lower level
            for (int deeper = level + 1; deeper < counters.length; deeper++) {
                // Items at level 1 numbered 1, 2, then a level 0 paragraph, then level 1 again:
                // the counter starts over at its startAt.
                counters[deeper] = 0;
            }
            // A paragraph with no runs gets no bullet and does not advance its counter.
            TextRun bullet = runs.isEmpty() ? null : readBullet(levelChain, firstStyle, counters, level);

            String align = (String) firstAttribute(levelChain, "algn");
            // dist is laid out as justify; a missing or unknown value is left.
            Alignment alignment = "ctr".equals(align) ? Alignment.CENTER : "r".equals(align) ? Alignment.RIGHT
                : "just".equals(align) || "dist".equals(align) ? Alignment.JUSTIFY : Alignment.LEFT;
            String marginLeft = (String) firstAttribute(levelChain, "marL");
            String indent = (String) firstAttribute(levelChain, "indent");
            float size = firstStyle.font.size;
            LineSpacing lineSpacing = new MultipleLineSpacing(1.0f);
            ElementNode spacing = firstChild(levelChain, "lnSpc");
            if (spacing != null && spacing.getChild("spcPct") != null) {
                // spcPct is in 1000ths of a percent and clamped to 0.5..4: 150000 gives 1.5 lines.
                lineSpacing = new MultipleLineSpacing(Math.max(0.5f, Math.min(4.0f, number(spacing.getChild("spcPct"), "val") / 100000.0f)));
            } else if (spacing != null && spacing.getChild("spcPts") != null) {
                // spcPts is in hundredths of a point: 1800 gives an exact 18 points.
                lineSpacing = new ExactLineSpacing(number(spacing.getChild("spcPts"), "val") / 100.0f);
            }
            // marL and indent are EMU: marL 342900 gives 27 points, and indent -342900 gives a 27
            // point hanging first line.
            paragraphs.add(new Paragraph(runs, alignment,
                marginLeft != null ? parseFloat(marginLeft) / EMU_PER_POINT : 0.0f,
                indent != null ? parseFloat(indent) / EMU_PER_POINT : 0.0f,
                bullet,
                readSpacing(firstChild(levelChain, "spcBef"), size),
                readSpacing(firstChild(levelChain, "spcAft"), size),
                lineSpacing, paragraphStyle));
        }
        // A body with no non-empty text gives no TextBody, so a shape with only empty paragraphs
        // may be dropped by readShape.
        if (!hasText) {
            return null;
        }

        // Default insets: 91440 EMU (7.2 points) at the left and right, 45720 EMU (3.6 points) at
        // the top and bottom.
        float[] insets = {91440.0f, 45720.0f, 91440.0f, 45720.0f};
        String[] insetNames = {"lIns", "tIns", "rIns", "bIns"};
        for (int i = 0; i < insets.length; i++) {
            String value = (String) firstAttribute(bodies, insetNames[i]);
            if (value != null) {
                insets[i] = parseFloat(value);
            }
        }
        // An anchor of ctr gives 1 and b gives 2; anything else, including a missing anchor, gives
        // 0.
        String anchor = (String) firstAttribute(bodies, "anchor");
        // The first bodyPr in the chain that makes an autofit choice decides. normAutofit keeps
        // shrinking and reads fontScale; noAutofit or spAutoFit turn shrinking off; with no choice
        // anywhere, shrink stays true and fontScale stays 0.
        boolean shrink = true;
        int fontScale = 0;
        for (Object item : bodies) {
            ElementNode body = (ElementNode) item;
            if (body.getChild("normAutofit") != null) {
                fontScale = (int) number(body.getChild("normAutofit"), "fontScale");
                break;
            }
            if (body.getChild("noAutofit") != null || body.getChild("spAutoFit") != null) {
                shrink = false;
                break;
            }
        }
        // Wrapping is on unless the nearest wrap attribute is "none".
        return new TextBody(paragraphs, insets[0] / EMU_PER_POINT, insets[1] / EMU_PER_POINT, insets[2] / EMU_PER_POINT,
            insets[3] / EMU_PER_POINT, "ctr".equals(anchor) ? 1 : "b".equals(anchor) ? 2 : 0,
            !"none".equals(firstAttribute(bodies, "wrap")), shrink, fontScale);
    }

    private static float parseFloat(String value) {
        try {
            // A malformed number reads as 0 rather than failing the slide.
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0.0f;
        }
    }

    private static Object firstAttribute(ArrayList chain, String name) {
        // The nearest entry of the chain that sets the attribute wins.
        for (Object item : chain) {
            String value = ((ElementNode) item).getAttribute(name);
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    private static ElementNode firstChild(ArrayList chain, String name) {
        for (Object item : chain) {
            ElementNode child = ((ElementNode) item).getChild(name);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Space before or after a paragraph in points: spcPts in hundredths of a point, spcPct of the line. */
    private static float readSpacing(ElementNode spacing, float size) {
        if (spacing == null) {
            return 0.0f;
        }
        if (spacing.getChild("spcPts") != null) {
            return number(spacing.getChild("spcPts"), "val") / 100.0f;
        }
        if (spacing.getChild("spcPct") != null) {
            // spcPct is a fraction of a line taken as 1.2 times the font size: 50000 at 20 points
            // gives 12 points.
            return number(spacing.getChild("spcPct"), "val") / 100000.0f * size * 1.2f;
        }
        return 0.0f;
    }

    /** A run's style from its rPr, then the defRPr of each paragraph style of its level. */
    private TextProperties readRunStyle(ElementNode rPr, ArrayList levelChain, Integer fontColor) {
        // The run's own rPr comes first, then the defRPr of each level style in chain order.
        ArrayList chain = new ArrayList();
        if (rPr != null) {
            chain.add(rPr);
        }
        for (Object item : levelChain) {
            ElementNode defaults = ((ElementNode) item).getChild("defRPr");
            if (defaults != null) {
                chain.add(defaults);
            }
        }
        // Each attribute comes independently from the nearest entry that sets it, so size and
        // boldness may come from different levels.
        String size = (String) firstAttribute(chain, "sz");
        String bold = (String) firstAttribute(chain, "b");
        String italic = (String) firstAttribute(chain, "i");
        String underline = (String) firstAttribute(chain, "u");
        String strike = (String) firstAttribute(chain, "strike");
        String baseline = (String) firstAttribute(chain, "baseline");
        Integer color = null;
        String typeface = null;
        for (Object item : chain) {
            ElementNode properties = (ElementNode) item;
            if (color == null && properties.getChild("solidFill") != null) {
                color = readColor(properties.getChild("solidFill"));
            }
            if (typeface == null && properties.getChild("latin") != null) {
                typeface = properties.getChild("latin").getAttribute("typeface");
            }
        }
        // The colour falls back from the chain to the fontRef colour, then to the tx1 scheme
        // colour, then to opaque black.
        if (color == null) {
            color = fontColor;
        }
        if (color == null) {
            Object text = colors.get("tx1");
            color = text != null ? (Integer) text : 0xFF000000;
        }
        // A missing typeface, or one starting with +mn, takes the theme's minor font, which is
        // null without a theme. A typeface starting with +mj takes the major font.
        if (typeface == null || typeface.startsWith("+mn")) {
            typeface = minorFont;
        } else if (typeface.startsWith("+mj")) {
            typeface = majorFont;
        }
        // sz is in hundredths of a point: 2400 gives 24 points. A missing size is 18, and the
        // result is clamped to 1..400.
        float points = size != null ? parseFloat(size) / 100.0f : 18.0f;
        FontSpec font = FontFamilyUtils.createFontSpec(typeface, Math.max(1.0f, Math.min(400.0f, points)), isOn(bold), isOn(italic));
        float shift = baseline != null ? parseFloat(baseline) : 0.0f;
        // Any underline other than "none" and any strike other than "noStrike" count as on. A
        // positive baseline gives 1, a negative one 2, and zero or none gives 0.
        return new TextProperties(font, color, underline != null && !underline.equals("none"),
            strike != null && !strike.equals("noStrike"), null, shift > 0.0f ? 1 : shift < 0.0f ? 2 : 0);
    }

    private static boolean isOn(String value) {
        // Only "1" and "true" count as on; "0", "false" or a missing value count as off.
        return "1".equals(value) || "true".equals(value);
    }

    /** The bullet of a paragraph at level, as its level's styles set it; null for none. */
    private TextRun readBullet(ArrayList levelChain, TextProperties textStyle, int[] counters, int level) {
        ElementNode kind = null;
        // The first level-chain entry that holds any bullet element decides. Within that entry,
        // buNone, buChar, buAutoNum and buBlip are checked in that order.
        for (Object item : levelChain) {
            ElementNode properties = (ElementNode) item;
            for (String name : new String[]{"buNone", "buChar", "buAutoNum", "buBlip"}) {
                if (kind == null && properties.getChild(name) != null) {
                    kind = properties.getChild(name);
                }
            }
            if (kind != null) {
                break;
            }
        }
        if (kind == null || kind.tag.equals("buNone")) {
            // A paragraph without a bullet resets its level's counter, so a later numbered list at
            // that level starts again.
            counters[level] = 0;
            return null;
        }
        String text;
        String typeface = null;
        ElementNode font = firstChild(levelChain, "buFont");
        if (font != null) {
            typeface = font.getAttribute("typeface");
        }
        if (kind.tag.equals("buAutoNum")) {
            String start = kind.getAttribute("startAt");
            // A counter of 0 means a new list, which starts at startAt (1 when it is missing);
            // otherwise the counter goes up by one: startAt 3 gives 3, 4, 5.
            if (counters[level] == 0) {
                counters[level] = start != null ? (int) parseFloat(start) : 1;
            } else {
                counters[level]++;
            }
            text = numberLabel(kind.getAttribute("type"), counters[level]);
            // Numbers are drawn in the text's own font, not in buFont.
            typeface = null;
        } else if (kind.tag.equals("buChar")) {
            String symbol = kind.getAttribute("char");
            // A missing or empty char gives "•". The character is passed through
            // replaceSymbolChars together with the bullet font.
            text = FontFamilyUtils.replaceSymbolChars(symbol != null && symbol.length() > 0 ? symbol : "\u2022", typeface);
        } else {
            // A picture bullet is drawn as "•".
            text = "\u2022";
        }
        float size = textStyle.font.size;
        ElementNode percent = firstChild(levelChain, "buSzPct");
        ElementNode points = firstChild(levelChain, "buSzPts");
        // buSzPct 75000 at 20 points gives 15 points; buSzPts 1400 gives 14 points. A value of
        // zero or less keeps the text size.
        if (percent != null && number(percent, "val") > 0.0f) {
            size = size * number(percent, "val") / 100000.0f;
        } else if (points != null && number(points, "val") > 0.0f) {
            size = number(points, "val") / 100.0f;
        }
        Integer color = readColor(firstChild(levelChain, "buClr"));
        // With a buFont typeface the bullet uses a plain, non-bold font; otherwise it uses the
        // text's family, weight, style and width at the bullet's size.
        FontSpec bulletFont = typeface != null
            ? FontFamilyUtils.createFontSpec(typeface, size, false, false)
            : new FontSpec(textStyle.font.family, size, textStyle.font.bold, textStyle.font.italic, textStyle.font.widthFactor);
        // The bullet takes buClr when that is set, otherwise the text's colour. It is never
        // underlined, struck or shifted.
        return new TextRun(text, new TextProperties(bulletFont, color != null ? color : textStyle.color, false, false, null, 0));
    }

    /** The label of an automatic number (buAutoNum type such as arabicPeriod, alphaLcParenR, romanUcPeriod). */
    private static String numberLabel(String type, int number) {
        if (type == null) {
            // A missing type is numbered as arabicPeriod: 3 gives "3.".
            type = "arabicPeriod";
        }
        String value;
        if (type.startsWith("alphaLc") || type.startsWith("alphaUc")) {
            StringBuilder letters = new StringBuilder();
            // Letters count in bijective base 26: 1 gives a, 26 gives z, 27 gives aa and 28 gives
            // ab. A number of 0 gives no letters.
            for (int n = number; n > 0; n = (n - 1) / 26) {
                letters.insert(0, (char) ('a' + (n - 1) % 26));
            }
            value = type.startsWith("alphaUc") ? letters.toString().toUpperCase() : letters.toString();
        } else if (type.startsWith("romanLc") || type.startsWith("romanUc")) {
            // The lowercase forms are made with the root locale, so the letters are the same under
            // every system language.
            String roman = NumberFormatter.roman(number);
            value = type.startsWith("romanUc") ? roman : roman.toLowerCase(java.util.Locale.ROOT);
        } else {
            value = String.valueOf(number);
        }
        // The suffix picks the punctuation: ParenBoth gives "(2)", ParenR gives "2)", Plain gives
        // "2", and any other type gives "2.". alphaLcParenR with 2 gives "b)".
        if (type.endsWith("ParenBoth")) {
            return "(" + value + ")";
        }
        if (type.endsWith("ParenR")) {
            return value + ")";
        }
        if (type.endsWith("Plain")) {
            return value;
        }
        return value + ".";
    }
}
