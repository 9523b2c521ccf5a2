/*
 * Detects Office formats from a file's leading bytes and container entries, converts legacy Word
 * and PowerPoint binaries (and, through dedicated parsers, spreadsheets and ZIP-based packages)
 * into pages on a DocumentRenderer, and scrapes metadata out of raw PDF bytes with regular
 * expressions. detectOfficeType produces the DetectedDocument whose kind and legacy flag
 * parseOfficeDocument branches on. PDF metadata flows from readPdfMetadata through findInfoValue
 * and parsePdfString to decodePdfText, with findObjectBody resolving indirect references and
 * findXmlValue reading the XMP packet as a fallback. Alongside sit column-major 3x3 color matrix
 * math, Compose modifier and back-handler glue, animation and shared-flow factories, and a static
 * initializer that builds shared constants; getCloseIcon caches its icon in a mutable static
 * field.
 */
package unnamed;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;
import javax.xml.parsers.ParserConfigurationException;
import org.xml.sax.SAXException;
import kotlin.jvm.functions.Function0;
import kotlin.Triple;

/**
 * Being abstract, this class is used directly only through its static members; the five instance
 * methods near the end update node fields, three of them as compare-and-set steps under the node's
 * monitor.
 */
public abstract class DocumentUtils {
    // Lazily built close icon
    public static ImageVector closeIconCache;

    // Sentinels
    public static final CoroutineContinuation[] emptyArray = new CoroutineContinuation[0];
    /**
     * A shared marker instance built like noValue; holders of these markers compare by identity,
     * so no other instance stands in for it.
     */
    public static final StateMarker resumeToken = new StateMarker("RESUME_TOKEN", (byte) 5);

    /**
     * Three spring specs built in the static block, each from an integer, a false flag and its own
     * factory object, which are passed to ProfileScheme as they stand.
     */
    public static final ProfileScheme spatialSpringSpec;
    public static final ProfileScheme effectsSpringSpec;
    public static final ProfileScheme floatSpringSpec;

    // Static tokens used by the theme
    public static final ColorRole colorPrimary;
    public static final TypeStyle labelLargeStyle;
    public static final ColorRole surfaceContainerHigh;
    public static final ShapeToken cornerExtraLarge;
    public static final ColorRole onSurface;
    public static final TypeStyle headlineSmallStyle;
    public static final ColorRole onSurfaceVariant;
    public static final TypeStyle bodyMediumStyle;
    public static final ColorRole secondary;

    // White points used for chromatic adaptation
    public static final WhitePoint whitePointC;
    public static final WhitePoint whitePointD50;
    public static final WhitePoint whitePointD55;
    public static final WhitePoint whitePointD65;
    /**
     * XYZ of the D50 white with Y normalized to 1; it matches whitePointD50, since 0.964212 /
     * (0.964212 + 1 + 0.825188) = 0.34567 and 1 / 2.7894 = 0.3585.
     */
    public static final float[] d50Xyz;

    public static final ColorMatrix defaultShape;

    // Semantic color roles
    public static final ColorRole onSurfaceColor;
    /**
     * pressedAlpha, focusedAlpha and disabledAlpha all equal 0.38, iconSize and largeIconSize both
     * equal 24, and every onSurface* role aliases onSurface (every onSurfaceVariant* role aliases
     * onSurfaceVariant), as the static block assigns.
     */
    public static final float pressedAlpha;
    public static final ColorRole onSurfaceIconColor;
    public static final float focusedAlpha;
    public static final ColorRole onSurfaceTextColor;
    public static final float disabledAlpha;
    public static final ColorRole onSurfaceLabelColor;
    public static final ColorRole onSurfaceVariantColor;
    public static final float iconSize;
    public static final ColorRole onSurfaceVariantIconColor;
    public static final float largeIconSize;

    // File signatures for ZIP and OLE compound documents
    public static final byte[] zipHeader;
    /**
     * detectOfficeType compares this against all eight bytes it reads, while zipHeader is compared
     * only against a copy of the first four.
     */
    public static final byte[] oleHeader;
    // PDFDocEncoding characters for the bytes 0x80..0x9E
    public static final char[] cp1252Chars;

    // Reusable defaults
    public static final SeqMapper defaultSerializer;
    public static final SchemeParams defaultPolicy;
    /**
     * Joins a forward ValueMapper and a reverse SeqMapper, both built once in the static block and
     * shared by every user of this pair.
     */
    public static final MapperPair pairConverter;

    public static final StateMarker noValue;
    /**
     * A bare Object compared by identity: getSlot treats a slot holding it as empty and returns
     * null for it.
     */
    public static final Object emptyMarker;

    // Converter pairs used by animation
    public static final TwoWayConverter dpVectorConverter;
    public static final TwoWayConverter dpRectConverter;
    public static final TwoWayConverter pointVectorConverter;
    public static final TwoWayConverter sizeVectorConverter;
    public static final TwoWayConverter intSizeVectorConverter;
    public static final TwoWayConverter rectVectorConverter;
    public static final TwoWayConverter intOffsetVectorConverter;
    public static final TwoWayConverter doubleRangeVectorConverter;
    public static final TwoWayConverter floatVectorConverter;

    static {
        // Each spring spec receives a distinct factory object; the byte tags only select the
        // behavior inside those classes.
        VectorConverterFactory converterFactory = new VectorConverterFactory();
        spatialSpringSpec = new ProfileScheme(-1571120048, false, converterFactory);

        EffectsFactory effectFactory = new EffectsFactory((byte) 0);
        effectsSpringSpec = new ProfileScheme(-1455401925, false, effectFactory);

        FloatFactory floatFactory = new FloatFactory((byte) 19);
        floatSpringSpec = new ProfileScheme(-1759434350, false, floatFactory);

        // Theme tokens copy enum constants first so the semantic roles further down can alias
        // them.
        colorPrimary = ColorRole.Primary;
        labelLargeStyle = TypeStyle.LabelLarge;
        surfaceContainerHigh = ColorRole.SurfaceContainerHigh;
        cornerExtraLarge = ShapeToken.CornerExtraLarge;
        onSurface = ColorRole.OnSurface;
        headlineSmallStyle = TypeStyle.HeadlineSmall;
        onSurfaceVariant = ColorRole.OnSurfaceVariant;
        bodyMediumStyle = TypeStyle.BodyMedium;
        secondary = ColorRole.Secondary;

        // Each white point is stored as an (x, y) pair, the form isSameWhitePoint compares with a
        // 0.001 tolerance.
        whitePointC = new WhitePoint(0.31006F, 0.31616F);
        whitePointD50 = new WhitePoint(0.34567F, 0.3585F);
        whitePointD55 = new WhitePoint(0.33242F, 0.34743F);
        whitePointD65 = new WhitePoint(0.31271F, 0.32902F);
        d50Xyz = new float[] { 0.964212F, 1.0F, 0.825188F };

        defaultShape = new ColorMatrix((byte) 3);

        // Each alias reads a blank final assigned earlier in this block, so these assignments must
        // keep their order: reading onSurface before it is assigned would not compile.
        onSurfaceColor = onSurface;
        pressedAlpha = 0.38F;
        onSurfaceIconColor = onSurfaceColor;
        focusedAlpha = 0.38F;
        onSurfaceTextColor = onSurfaceIconColor;
        disabledAlpha = 0.38F;
        onSurfaceLabelColor = onSurfaceTextColor;
        onSurfaceVariantColor = onSurfaceVariant;
        iconSize = 24.0F;
        onSurfaceVariantIconColor = onSurfaceVariantColor;
        largeIconSize = 24.0F;

        // Arrays.equals needs exact lengths, so these must stay four and eight bytes long: the ZIP
        // check compares a four-byte copy and the compound-file check the full eight-byte buffer.
        zipHeader = new byte[] { 80, 75, 3, 4 };
        oleHeader = new byte[] {
            (byte) 0xD0, (byte) 0xCF, 0x11, (byte) 0xE0, (byte) 0xA1, (byte) 0xB1, 0x1A, (byte) 0xE1
        };

        // decodePdfText indexes this with byte value minus 128 and only for bytes 128 through 158,
        // so its 31 entries cover that range exactly; byte 159 never reaches the table.
        cp1252Chars = new char[] {
            '\u2022', '\u2020', '\u2021', '\u2026',
            '\u2014', '\u2013', '\u0192', '\u2044',
            '\u2039', '\u203A', '\u2212', '\u2030',
            '\u201E', '\u201C', '\u201D', '\u2018',
            '\u2019', '\u201A', '\u2122', '\uFB01',
            '\uFB02', '\u0141', '\u0152', '\u0160',
            '\u0178', '\u017D', '\u0131', '\u0142',
            '\u0153', '\u0161', '\u017E'
        };

        // Mappers and policy objects created once and reused, so every caller shares the same
        // instances.
        defaultSerializer = new SeqMapper((byte) 17);
        defaultPolicy = new SchemeParams((byte) 2);
        ValueMapper pairMapper = new ValueMapper((byte) 8);
        SeqMapper pairReverse = new SeqMapper((byte) 23);
        pairConverter = new MapperPair(pairMapper, pairReverse);

        noValue = new StateMarker("NO_VALUE", (byte) 5);
        emptyMarker = new Object();

        // Each TwoWayConverter pairs a to-vector and a from-vector function object selected by
        // their byte tags; all pairs are fixed when the class loads.
        ConvertFunction toVector = new ConvertFunction((byte) 27);
        VectorFunction fromVector = new VectorFunction((byte) 14);
        dpVectorConverter = new TwoWayConverter(toVector, fromVector);

        ConvertFunction rectToVector = new ConvertFunction((byte) 28);
        ConvertFunction rectFromVector = new ConvertFunction((byte) 29);
        dpRectConverter = new TwoWayConverter(rectToVector, rectFromVector);

        VectorFunction pointToVector = new VectorFunction((byte) 0);
        VectorFunction pointFromVector = new VectorFunction((byte) 1);
        pointVectorConverter = new TwoWayConverter(pointToVector, pointFromVector);

        VectorFunction sizeToVector = new VectorFunction((byte) 2);
        VectorFunction sizeFromVector = new VectorFunction((byte) 3);
        sizeVectorConverter = new TwoWayConverter(sizeToVector, sizeFromVector);

        VectorFunction intSizeToVector = new VectorFunction((byte) 4);
        VectorFunction intSizeFromVector = new VectorFunction((byte) 5);
        intSizeVectorConverter = new TwoWayConverter(intSizeToVector, intSizeFromVector);

        VectorFunction rectangleToVector = new VectorFunction((byte) 6);
        VectorFunction rectangleFromVector = new VectorFunction((byte) 7);
        rectVectorConverter = new TwoWayConverter(rectangleToVector, rectangleFromVector);

        VectorFunction intOffsetToVector = new VectorFunction((byte) 8);
        VectorFunction intOffsetFromVector = new VectorFunction((byte) 9);
        intOffsetVectorConverter = new TwoWayConverter(intOffsetToVector, intOffsetFromVector);

        VectorFunction rangeToVector = new VectorFunction((byte) 10);
        VectorFunction rangeFromVector = new VectorFunction((byte) 11);
        doubleRangeVectorConverter = new TwoWayConverter(rangeToVector, rangeFromVector);

        VectorFunction vectorToFloat = new VectorFunction((byte) 12);
        VectorFunction floatToVector = new VectorFunction((byte) 13);
        floatVectorConverter = new TwoWayConverter(vectorToFloat, floatToVector);
    }

    /**
     * Multiplies a 3x3 matrix stored column by column (element row + 3 * column) with a 3-vector
     * and writes the product back into vector, returning that same array; inputs shorter than 9 or
     * 3 come back untouched. Example: matrix {2,0,0, 0,3,0, 0,0,4} with vector {1,1,1} turns the
     * vector into {2,3,4}.
     */
    public static final float[] multiplyMatrixVector(float[] matrix, float[] vector) {
        if (matrix.length < 9 || vector.length < 3) return vector;
        // The components are copied first because the writes below overwrite vector while later
        // rows still need the original x, y and z.
        float x = vector[0];
        float y = vector[1];
        float z = vector[2];
        vector[0] = matrix[0] * x + matrix[3] * y + matrix[6] * z;
        vector[1] = matrix[1] * x + matrix[4] * y + matrix[7] * z;
        vector[2] = matrix[2] * x + matrix[5] * y + matrix[8] * z;
        return vector;
    }

    /**
     * Appends a ComposedBlock wrapping block through then, so it is placed after the elements
     * already in the modifier chain.
     */
    public static final ToSomeModifier composeModifier(ToSomeModifier modifier, BlockFn block) {
        return modifier.then(new ComposedBlock(block));
    }

    /**
     * Reads metadata by scanning the whole PDF as text with regular expressions rather than
     * parsing its object structure. Each text field takes the Info dictionary value first and
     * falls back to the XMP packet; dates follow the same order. The version is the higher of the
     * header and catalog versions, and language comes from /Lang before XMP. Nothing here throws
     * for malformed input other than what the called helpers raise.
     */
    public static PdfMetadata readPdfMetadata(byte[] data) throws IOException {
        int length = data.length;
        char[] chars = new char[length];
        // Each byte becomes the char with the same unsigned value 0..255, so char indices equal
        // byte offsets and binary content can pass through the regexes without any charset
        // decoding.
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[i] & 0xff);
        }
        String raw = new String(chars);

        // The header version and the /Linearized check look only at the first 2048 chars; every
        // other search below covers the whole file.
        String head = StringUtils.take(raw, 2048);
        MatchHolder headerMatch = ByteUtils.findMatch(Pattern.compile("%PDF-(\\d\\.\\d)").matcher(head), 0, head);
        // Group 1 holds the captured digit-dot-digit version, e.g. 1.4 from %PDF-1.4; no match
        // leaves headerVersion null.
        String headerVersion = headerMatch != null ? (String) ((ReversedList) headerMatch.groupValues()).get(1) : null;

        // [^>]*? keeps the match from crossing a '>', so the /Version must follow /Type /Catalog
        // before the dictionary closes; only the first such match is used.
        MatchHolder catalogMatch = ByteUtils.findMatch(
            Pattern.compile("/Type\\s*/Catalog\\b[^>]*?/Version\\s*/(\\d\\.\\d)").matcher(raw),
            0, raw);
        String catalogVersion = catalogMatch != null ? (String) ((ReversedList) catalogMatch.groupValues()).get(1) : null;

        // The newer of the header and catalog versions wins
        Iterator iterator = CollectionUtil.listOfNotNull(new String[] { headerVersion, catalogVersion }).iterator();
        // Plain string comparison orders the versions correctly because both have the single
        // digit-dot-digit form: header 1.4 and catalog 1.7 give 1.7. With neither present the list
        // is empty and version stays null.
        Comparable highest;
        if (!iterator.hasNext()) {
            highest = null;
        } else {
            highest = (Comparable) iterator.next();
            while (iterator.hasNext()) {
                Comparable candidate = (Comparable) iterator.next();
                if (highest.compareTo(candidate) < 0) {
                    highest = candidate;
                }
            }
        }
        String version = (String) highest;

        // /Encrypt counts only when followed by an indirect reference such as 12 0 R or by an
        // inline dictionary, so a bare /Encrypt name without either does not mark the file.
        boolean encrypted = Pattern.compile("/Encrypt\\s+(\\d+\\s+\\d+\\s+R|<<)").matcher(raw).find();
        boolean linearized = StringUtils.contains(head, "/Linearized", false);
        // Tagged is true only when /Marked, whitespace and true appear together somewhere in the
        // file.
        boolean tagged = Pattern.compile("/Marked\\s+true").matcher(raw).find();

        // Takes the first /Lang literal of 1 to 40 characters containing no ')'; longer values or
        // values with parentheses don't match.
        MatchHolder langMatch = (MatchHolder) SequenceUtils.firstOrNull(
            MutableRef.findAll(new MutableRef("/Lang\\s*\\(([^)]{1,40})\\)"), raw));
        String rawLang = langMatch != null ? (String) ((ReversedList) langMatch.groupValues()).get(1) : null;
        String language = rawLang != null ? StringUtils.trim(rawLang).toString() : null;
        // An empty or whitespace-only value gives null, and so does any /Lang in an encrypted
        // file; the dc:language lookup at the end can still fill it.
        if (language == null || language.length() <= 0 || encrypted) language = null;

        // For encrypted files info stays null, so every findInfoValue call below returns null and
        // all text fields come from XMP.
        String info = null;
        if (!encrypted) {
            MatchHolder infoMatch = (MatchHolder) SequenceUtils.firstOrNull(
                MutableRef.findAll(new MutableRef("/Info\\s+(\\d+)\\s+(\\d+)\\s+R"), raw));
            if (infoMatch != null) {
                // Turns the /Info object number and generation into that object's body text, which
                // findInfoValue then searches by key; raw is passed later so references inside it
                // can be followed.
                info = findObjectBody(raw, (String) ((ReversedList) infoMatch.groupValues()).get(1), (String) ((ReversedList) infoMatch.groupValues()).get(2));
            }
        }

        // lastIndexOf searches back from the end, so the last packet in the file is chosen; a
        // packet without its closing tag leaves xmpCandidate null.
        int start = raw.lastIndexOf("<x:xmpmeta", raw.length() - 1);
        String xmpCandidate = null;
        if (start >= 0) {
            int end = StringUtils.indexOf(raw, "</x:xmpmeta>", start, false, 4);
            if (end >= 0) {
                // The substring stops before </x:xmpmeta>, which is harmless because the elements
                // and attributes findXmlValue looks for sit inside the packet.
                String packet = raw.substring(start, end);
                byte[] buffer = new byte[packet.length()];
                // Narrowing each char back to a byte undoes the widening done at the top, so the
                // packet is decoded as real UTF-8: the two bytes C3 A9 become one é.
                for (int i = 0; i < buffer.length; i++) {
                    buffer[i] = (byte) packet.charAt(i);
                }
                xmpCandidate = new String(buffer, DefaultEncodings.utf8);
            }
        }

        // Each field tries its Info key first and consults one XMP element or attribute only when
        // that lookup gives null.
        String title = findInfoValue(info, raw, "Title");
        if (title == null) title = findXmlValue(xmpCandidate, "dc:title");

        String author = findInfoValue(info, raw, "Author");
        if (author == null) author = findXmlValue(xmpCandidate, "dc:creator");

        String subject = findInfoValue(info, raw, "Subject");
        if (subject == null) subject = findXmlValue(xmpCandidate, "dc:description");

        String keywords = findInfoValue(info, raw, "Keywords");
        if (keywords == null) keywords = findXmlValue(xmpCandidate, "pdf:Keywords");

        String creator = findInfoValue(info, raw, "Creator");
        if (creator == null) creator = findXmlValue(xmpCandidate, "xmp:CreatorTool");

        String producer = findInfoValue(info, raw, "Producer");
        if (producer == null) producer = findXmlValue(xmpCandidate, "pdf:Producer");

        PdfDate created = null;
        String pdfCreated = findInfoValue(info, raw, "CreationDate");
        // A CreationDate that exists but fails to parse also falls through to the XMP date, not
        // only a missing key.
        if (pdfCreated != null) created = parsePdfDate(pdfCreated);
        if (created == null) {
            String xmpCreated = findXmlValue(xmpCandidate, "xmp:CreateDate");
            if (xmpCreated != null) created = parseXmpDate(xmpCreated);
        }

        PdfDate modified = null;
        String pdfModified = findInfoValue(info, raw, "ModDate");
        if (pdfModified != null) modified = parsePdfDate(pdfModified);
        if (modified == null) {
            String xmpModified = findXmlValue(xmpCandidate, "xmp:ModifyDate");
            if (xmpModified != null) modified = parseXmpDate(xmpModified);
        }

        // XMP is consulted for language only after /Lang, so any usable /Lang value wins.
        if (language == null) language = findXmlValue(xmpCandidate, "dc:language");

        return new PdfMetadata(
            version, title, author, subject, keywords, creator, producer,
            created, modified, language, encrypted, linearized, tagged);
    }

    /**
     * Finds /key inside text, normally the Info dictionary body, and parses the value following
     * it; body is the whole file, handed to parsePdfString so indirect references can be resolved.
     * Returns null when text is null or no occurrence yields a non-blank string.
     */
    public static final String findInfoValue(String text, String body, String key) throws IOException {
        if (text == null) return null;
        String needle = "/".concat(key);
        int i = StringUtils.indexOf(text, needle, 0, false, 6);

        while (i >= 0) {
            int after = i + needle.length();
            Character next = StringUtils.getOrNull(text, after);
            // The name must end here, so for key Title the text /TitleX (a) is skipped while
            // /Title (a) and /Title(a) match.
            if (next == null || !Character.isLetterOrDigit(next.charValue())) {
                String parsed = parsePdfString(text, after, body);
                // A value that fails to parse doesn't end the search; the next occurrence,
                // starting after this name, is tried.
                if (parsed != null) return parsed;
            }
            i = StringUtils.indexOf(text, needle, after, false, 4);
        }
        return null;
    }

    /**
     * Tries each tag in order and returns the first non-blank value, with character entities
     * replaced and whitespace trimmed. For each tag the element form is preferred and a tag="..."
     * attribute is used only when no element matches. Being regex-based, it sees only the first
     * occurrence of each form.
     */
    public static final String findXmlValue(String xml, String... tags) {
        if (xml == null) return null;
        for (String tag : tags) {
            // The tag is placed into the pattern unescaped, so it has to be free of regex
            // metacharacters; the names readPdfMetadata passes contain only letters and a colon.
            // The optional group allows attributes on the start tag, and the lazy body stops at
            // the first matching end tag.
            Pattern elementPattern = Pattern.compile(
                "<" + tag + "(?:\\s[^>]*)?>([\\s\\S]*?)</" + tag + ">");
            MatchHolder elementMatch = ByteUtils.findMatch(elementPattern.matcher(xml), 0, xml);
            String value = elementMatch != null ? (String) ((ReversedList) elementMatch.groupValues()).get(1) : null;

            if (value == null) {
                // The leading \b stops a tag from matching as the tail of a longer name: dc:title
                // does not match inside xdc:title="...".
                Pattern attrPattern = Pattern.compile("\\b" + tag + "\\s*=\\s*\"([^\"]*)\"");
                MatchHolder attrMatch = ByteUtils.findMatch(attrPattern.matcher(xml), 0, xml);
                value = attrMatch != null ? (String) ((ReversedList) attrMatch.groupValues()).get(1) : null;
            } else if (StringUtils.contains(value, "<rdf:li", false)) {
                // Join the items of an rdf list
                MappedSequence items = MutableRef.findAll(new MutableRef("<rdf:li[^>]*>([\\s\\S]*?)</rdf:li>"), value);
                // Each rdf:li match goes through a SeqMapper before joining, so items A and B
                // become the single value A; B.
                MappedSequence qualified = new MappedSequence(items, new SeqMapper((byte) 12), (byte) 3);
                value = CollectionUtils.joinToString(SequenceUtils.toList(qualified), "; ", null, null, null, 62);
            }

            if (value != null) {
                // Covers hex references such as &#x41;, decimal ones such as &#65; and the five
                // named entities; each match is handed to the SeqMapper for its replacement text.
                String decoded = new MutableRef("&(#x[0-9a-fA-F]+|#\\d+|amp|lt|gt|quot|apos);")
                    .replace(value, new SeqMapper((byte) 13));
                String cleaned = decoded != null ? StringUtils.trim(decoded).toString() : null;
                // A value that is empty after trimming moves on to the next tag instead of
                // returning an empty string.
                if (cleaned != null && cleaned.length() > 0) return cleaned;
            }
        }
        return null;
    }

    /**
     * Parses an XMP date where every part after the year is optional: missing month and day become
     * 1 and missing time fields 0. Fractional seconds are matched but dropped, and the zone
     * becomes an offset in minutes, null when absent.
     */
    public static PdfDate parseXmpDate(String value) {
        // Anchored only at the start, so trailing text after a valid prefix is ignored:
        // 2021-03-04xyz still parses as year 2021, month 3, day 4.
        Pattern pattern = Pattern.compile(
            "^(\\d{4})(?:-(\\d{2})(?:-(\\d{2})(?:T(\\d{2}):(\\d{2})(?::(\\d{2}))?(?:\\.\\d+)?(Z|[+\\-]\\d{2}:\\d{2})?)?)?)?");

        String trimmed = StringUtils.trim(value).toString();
        MatchHolder match = ByteUtils.findMatch(pattern.matcher(trimmed), 0, trimmed);
        if (match == null) return null;

        ReversedList groups = (ReversedList) match.groupValues();
        Integer offset;
        // An empty zone group means no designator, which gives a null offset, distinct from Z,
        // which gives 0.
        if (((CharSequence) groups.get(7)).length() == 0) {
            offset = null;
        } else if (UiHelpersKt.safeEquals(groups.get(7), "Z")) {
            offset = 0;
        } else {
            String zone = (String) groups.get(7);
            // For +02:30 the hours give 120 and the minutes add 30, so the offset is 150; -05:00
            // gives -300.
            int hourMinutes = Integer.parseInt(zone.substring(1, 3)) * 60;
            int total = Integer.parseInt(zone.substring(4, 6)) + hourMinutes;
            offset = zone.charAt(0) == '-' ? -total : total;
        }

        int year = Integer.parseInt((String) groups.get(1));
        Integer monthValue = NumberUtil.toIntOrNull((String) groups.get(2));
        int month = monthValue != null ? monthValue.intValue() : 1;
        Integer dayValue = NumberUtil.toIntOrNull((String) groups.get(3));
        int day = dayValue != null ? dayValue.intValue() : 1;
        Integer hourValue = NumberUtil.toIntOrNull((String) groups.get(4));
        int hour = hourValue != null ? hourValue.intValue() : 0;
        Integer minuteValue = NumberUtil.toIntOrNull((String) groups.get(5));
        int minute = minuteValue != null ? minuteValue.intValue() : 0;
        Integer secondValue = NumberUtil.toIntOrNull((String) groups.get(6));
        int second = secondValue != null ? secondValue.intValue() : 0;

        PdfDate result = new PdfDate(year, month, day, hour, minute, second, offset);
        // Month must be 1..12 and day 1..31 or the whole date is null: 2021-13-01 returns null.
        return month >= 1 && month < 13 && day >= 1 && day < 32 ? result : null;
    }

    /**
     * Parses a PDF date string such as D:20210304050607-05'00', where the D: prefix, every field
     * after the year and both apostrophes are optional. That example yields 2021-03-04 05:06:07
     * with offset -300; defaults and the month and day check are the same as in parseXmpDate.
     */
    public static PdfDate parsePdfDate(String value) {
        Pattern pattern = Pattern.compile(
            "^(?:D:)?(\\d{4})(\\d{2})?(\\d{2})?(\\d{2})?(\\d{2})?(\\d{2})?([Zz+\\-])?(\\d{2})?'?(\\d{2})?'?");

        String trimmed = StringUtils.trim(value).toString();
        MatchHolder match = ByteUtils.findMatch(pattern.matcher(trimmed), 0, trimmed);
        if (match == null) return null;

        ReversedList groups = (ReversedList) match.groupValues();
        Integer offset = null;
        String zone = (String) groups.get(7);
        // Z or z means an offset of 0, + or - combine hours * 60 + minutes with the sign, and a
        // sign without digits yields 0 minutes; with no designator no case runs and the offset
        // stays null.
        switch (zone) {
            case "+":
            case "-":
                Integer hoursValue = NumberUtil.toIntOrNull((String) groups.get(8));
                int hours = (hoursValue != null ? hoursValue.intValue() : 0) * 60;
                Integer minutesValue = NumberUtil.toIntOrNull((String) groups.get(9));
                int total = hours + (minutesValue != null ? minutesValue.intValue() : 0);
                offset = zone.equals("-") ? -total : total;
                break;
            case "Z":
            case "z":
                offset = 0;
                break;
        }

        // The year group is mandatory in the pattern, so it always holds four digits on a match
        // and parseInt can't fail here; the optional fields go through toIntOrNull.
        int year = Integer.parseInt((String) groups.get(1));
        Integer monthValue = NumberUtil.toIntOrNull((String) groups.get(2));
        int month = monthValue != null ? monthValue.intValue() : 1;
        Integer dayValue = NumberUtil.toIntOrNull((String) groups.get(3));
        int day = dayValue != null ? dayValue.intValue() : 1;
        Integer hourValue = NumberUtil.toIntOrNull((String) groups.get(4));
        int hour = hourValue != null ? hourValue.intValue() : 0;
        Integer minuteValue = NumberUtil.toIntOrNull((String) groups.get(5));
        int minute = minuteValue != null ? minuteValue.intValue() : 0;
        Integer secondValue = NumberUtil.toIntOrNull((String) groups.get(6));
        int second = secondValue != null ? secondValue.intValue() : 0;

        PdfDate result = new PdfDate(year, month, day, hour, minute, second, offset);
        return month >= 1 && month < 13 && day >= 1 && day < 32 ? result : null;
    }

    /**
     * Parses the PDF value starting at offset, after skipping whitespace: a literal string in
     * parentheses, a hex string in angle brackets, or an indirect reference N G R resolved through
     * body. The collected bytes go through decodePdfText, and the result is trimmed of whitespace
     * and of NUL characters at both ends. Names, numbers, dictionaries, unresolved references and
     * blank results give null.
     */
    public static String parsePdfString(String text, int offset, String body) throws IOException {
        int i = offset;
        while (i < text.length() && CharUtils.isWhitespace(text.charAt(i))) i++;
        if (i >= text.length()) return null;

        String parsed;
        if (text.charAt(i) == '(') {
            StringBuilder builder = new StringBuilder();
            // depth counts unescaped parentheses so balanced nested pairs stay in the value:
            // (a(b)c) yields a(b)c. A string with no closing parenthesis runs to the end of text.
            int depth = 1;
            for (int pos = i + 1; pos < text.length(); pos++) {
                char ch = text.charAt(pos);
                if (ch == '(') {
                    depth++;
                    builder.append(ch);
                } else if (ch == ')') {
                    if (--depth == 0) break;
                    builder.append(ch);
                } else if (ch != '\\') {
                    builder.append(ch);
                } else {
                    // After a backslash, pos is set to the last consumed character (escapePos) so
                    // the loop's increment resumes right after the escape sequence.
                    int escapePos = pos + 1;
                    // A backslash as the final character of text ends the string.
                    if (escapePos >= text.length()) break;
                    int next = text.charAt(escapePos);
                    if (next == 'n') builder.append('\n');
                    else if (next == 'r') builder.append('\r');
                    else if (next == 't') builder.append('\t');
                    else if (next == 'b') builder.append('\b');
                    else if (next == 'f') builder.append('\f');
                    else if (next == '\r') {
                        // A backslash before a line break continues the string
                        pos += 2;
                        // A backslash before \r\n skips both characters through continue; before a
                        // lone \r or a \n, pos = escapePos consumes that one character. In every
                        // case nothing is appended, so the line break disappears from the value.
                        Character maybeNewline = StringUtils.getOrNull(text, pos);
                        if (maybeNewline != null && maybeNewline.charValue() == '\n') {
                            continue;
                        }
                    } else if (next != '\n') {
                        if (next >= '0' && next < '8') {
                            // Up to three octal digits
                            int value = next - 48;
                            int count = 1;
                            while (count < 3) {
                                int digitPos = escapePos + 1;
                                Character digit = StringUtils.getOrNull(text, digitPos);
                                if (digit == null) break;
                                char digitValue = digit;
                                if ('0' > digitValue || digitValue >= '8') break;
                                value = value * 8 + (text.charAt(digitPos) - 48);
                                count++;
                                escapePos = digitPos;
                            }
                            builder.append((char) (value & 0xff));
                        } else {
                            // Any other escaped character, such as \( \) or \\, is appended as
                            // itself without the backslash.
                            builder.append((char) next);
                        }
                    }
                    pos = escapePos;
                }
            }
            parsed = decodePdfText(builder.toString());
        } else {
            // A '<' followed by another '<' opens a dictionary, not a hex string, so it falls
            // through to the null branches below.
            boolean hexString = false;
            if (text.charAt(i) == '<') {
                Character afterBracket = StringUtils.getOrNull(text, i + 1);
                hexString = afterBracket == null || afterBracket.charValue() != '<';
            }
            if (hexString) {
                int start = i + 1;
                // Without a closing '>', the end > 0 check fails and decoded stays empty, which
                // later yields null.
                int end = StringUtils.indexOfChar(text, '>', start, 4);
                String decoded = "";
                hexDecode: {
                    if (end > 0) {
                        String hex = text.substring(start, end);
                        StringBuilder clean = new StringBuilder();
                        for (int j = 0; j < hex.length(); j++) {
                            char ch = hex.charAt(j);
                            // Keeps letters and digits and drops whitespace between hex digits; a
                            // non-hex letter such as G survives here and is rejected by the
                            // conversion below.
                            if (Character.isLetterOrDigit(ch)) clean.append(ch);
                        }
                        String hexDigits = clean.toString();
                        // An odd digit count is padded with a trailing 0: <414> becomes 4140,
                        // giving the chars 0x41 and 0x40.
                        if (hexDigits.length() % 2 == 1) hexDigits = hexDigits.concat("0");

                        StringBuilder bytes = new StringBuilder(hexDigits.length() / 2);
                        for (int pos = 0; pos < hexDigits.length(); pos += 2) {
                            Integer value = NumberUtil.toIntOrNullRadix(hexDigits.substring(pos, pos + 2), 16);
                            // Any pair that isn't valid hex abandons the whole string, leaving
                            // decoded empty instead of a partial value.
                            if (value == null) break hexDecode;
                            bytes.append((char) value.intValue());
                        }
                        decoded = bytes.toString();
                    }
                }
                parsed = decodePdfText(decoded);
            } else if (Character.isDigit(text.charAt(i))) {
                // Only the next 32 chars are matched, enough for two numbers and R, and the anchor
                // requires the reference to begin exactly at i.
                Pattern refPattern = Pattern.compile("^(\\d+)\\s+(\\d+)\\s+R");
                String window = text.substring(i, Math.min(text.length(), i + 32));
                MatchHolder ref = ByteUtils.findMatch(refPattern.matcher(window), 0, window);
                if (ref == null) return null;

                String objectBody = findObjectBody(body, (String) ((ReversedList) ref.groupValues()).get(1), (String) ((ReversedList) ref.groupValues()).get(2));
                if (objectBody == null) return null;
                // Only string-shaped object bodies are parsed again; a number, name or dictionary
                // stored in the object yields null. The recursive call starts on a string
                // delimiter, so it never takes this reference branch again.
                if (objectBody.startsWith("(") || (objectBody.startsWith("<") && !objectBody.startsWith("<<"))) {
                    parsed = parsePdfString(objectBody, 0, body);
                } else {
                    parsed = null;
                }
            } else {
                parsed = null;
            }
        }

        if (parsed != null) {
            // Surrounding whitespace is trimmed first, then NUL characters at both ends; a value
            // blank after both steps counts as absent.
            String cleaned = StringUtils.trim(parsed).toString();
            if (cleaned != null) {
                String filtered = StringUtils.trimChar(cleaned, (char) 0);
                if (filtered != null && !StringUtils.isBlank(filtered)) return filtered;
            }
        }
        return null;
    }

    /**
     * Stores value at index modulo the array length via a bit mask, which wraps correctly only
     * when slots.length is a power of two: with 8 slots, index 13 lands in 13 & 7 = 5. The long
     * index is narrowed to int before masking.
     */
    public static final void setSlot(Object[] slots, long index, Object value) {
        slots[(int) index & (slots.length - 1)] = value;
    }

    /**
     * Wraps the suspend block in a ComposeWrapper modifier element; what the element does with the
     * block lives in that class.
     */
    public static final ToSomeModifier wrapAsModifier(SuspendBlock block) {
        return new ComposeWrapper(block);
    }

    /**
     * Treats maxVector as two floats packed into a long, x in the high 32 bits and y in the low
     * 32, subtracts offset from each, floors both at 0 and packs them back the same way. Example:
     * (10, 3) with offset 5 gives (5, 0).
     */
    public static final long clampMinusOffset(float offset, long maxVector) {
        float maxX = Math.max(0.0F, Float.intBitsToFloat((int) (maxVector >> 32)) - offset);
        float maxY = Math.max(0.0F, Float.intBitsToFloat((int) (4294967295L & maxVector)) - offset);
        // The low half is masked with 0xFFFFFFFF so the sign bit of y's pattern can't spread into
        // the high half holding x.
        return (long) Float.floatToRawIntBits(maxX) << 32
            | (long) Float.floatToRawIntBits(maxY) & 0xFFFFFFFFL;
    }

    /**
     * Runs block with state and a ScopedContinuation wrapping caller while the thread carries
     * context's elements for input, and returns whatever the block returns, including
     * COROUTINE_SUSPENDED. The thread's previous context is restored in finally, so it is reset
     * even when the block throws.
     */
    public static final Object runWithCoroutineContext(
        CoroutineContext context,
        Object state,
        Object input,
        SuspendBlock block,
        CoroutineContinuation caller) {

        // updateContext returns the token that restoreContext needs to undo this change, so the
        // two calls must stay paired with this exact object.
        Object restoreState = ThreadContextUtils.updateContext(context, input);

        Object result;
        try {
            ScopedContinuation scoped = new ScopedContinuation(caller, context);
            // Verifies that block takes two arguments before it is invoked with state and the
            // scoped continuation.
            CollectionUtil.checkArity(2, block);
            result = block.invoke(state, scoped);
        } finally {
            ThreadContextUtils.restoreContext(context, restoreState);
        }

        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            caller.getClass();
        }
        return result;
    }

    /**
     * Builds an AnimationState over dpVectorConverter whose value is initialValue; the float
     * passed as targetValue fills the slot that copyWithValue fills with the current velocity. Bit
     * 2 of resetFlag replaces that float with 0, so createFloatAnimatable(5, 3, 2) stores 0 there.
     * Both timestamps start at Long.MIN_VALUE and the state starts not running.
     */
    public static AnimationState createFloatAnimatable(float initialValue, float targetValue, int resetFlag) {
        if ((resetFlag & 2) != 0) targetValue = 0.0F;
        return new AnimationState(dpVectorConverter, initialValue, new FloatHolder(targetValue), Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    /**
     * Composable that registers a back handler: it remembers a BackHandlerState built from enabled
     * and an updated reference to onBack, finds an OnBackPressedDispatcherOwner, and registers
     * with that owner's dispatcher for the current LifecycleOwner through a disposable effect. The
     * restart scope set at the end re-invokes it with the same arguments when recomposition needs
     * it.
     */
    public static final void handleBackPress(
        boolean enabled,
        Function0 onBack,
        ComposeContext composer,
        int changedMask) {

        composer.startRestartGroup(-361453782);
        // Change bits per argument: 4 or 2 for enabled (changed or not), 32 or 16 for onBack,
        // merged with the caller's changedMask.
        int actual = (composer.changedFlag(enabled) ? 4 : 2) | changedMask | (composer.changed(onBack) ? 32 : 16);
        // Masking with 19 and expecting 18 means both arguments reported unchanged and bit 0 is
        // clear; only then, and only while the composer is skipping, is the whole body skipped.
        if ((actual & 19) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            // rememberUpdated keeps this state pointing at the newest onBack, so the remembered
            // BackHandlerState need not be rebuilt when only the lambda changes.
            MutableState stateCallback = MutableStateFactory.rememberUpdated(onBack, composer);
            Object stateHolder = composer.rememberedValue();
            EmptyState empty = ComposerDefaults.empty;
            // The empty sentinel marks a slot not yet filled, so the holder is created once per
            // position in the composition and reused afterwards.
            if (stateHolder == empty) {
                stateHolder = new BackHandlerState(enabled, stateCallback);
                composer.updateRememberedValue(stateHolder);
            }
            BackHandlerState currentState = (BackHandlerState) stateHolder;

            // (actual & 14) == 4 is the pattern for enabled having changed; then, or when the
            // state instance changed, a new effect block carries the current flag to the state.
            boolean enabledChanged = (actual & 14) == 4 | composer.changed(currentState);
            Object effectBlock = composer.rememberedValue();
            if (enabledChanged || effectBlock == empty) {
                effectBlock = new BackHandlerEffect(currentState, enabled);
                composer.updateRememberedValue(effectBlock);
            }

            UiHelpersKt.dispatchToNode((Function0) effectBlock, composer);

            // Lookup order: the composition local first, then tags on the host view and its
            // ancestors, then the context and its base contexts; the first owner found wins.
            OnBackPressedDispatcherOwner dispatcherOwner =
                (OnBackPressedDispatcherOwner) composer.consume(LocalOnBackPressedOwner.local);
            if (dispatcherOwner == null) {
                // Each branch opens and closes a replace group with its own key, so the slot
                // layout stays consistent whichever branch runs.
                composer.startReplaceGroup(1208426157);
                View hostView = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
                // Walk up the view tree looking for a dispatcher owner tag
                while (hostView != null) {
                    // Only the tag stored under the dispatcher-owner id is read; a tag of another
                    // type counts as missing and the walk moves on to the parent.
                    Object tag = hostView.getTag(com.experimentapps.pdfviewer.R.id.view_tree_on_back_pressed_dispatcher_owner);
                    dispatcherOwner = tag instanceof OnBackPressedDispatcherOwner
                        ? (OnBackPressedDispatcherOwner) tag
                        : null;
                    if (dispatcherOwner != null) break;

                    ViewParent parent = LongUtils.parentOf(hostView);
                    hostView = parent instanceof View ? (View) parent : null;
                }
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1208423708);
                composer.endGroup(false);
            }

            if (dispatcherOwner == null) {
                composer.startReplaceGroup(1208428160);
                Context ownerContext = null;
                // Unwraps ContextWrapper layers through getBaseContext; the first context that
                // isn't a wrapper ends the loop without being tested as an owner.
                for (Context contextWalker = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                        contextWalker instanceof ContextWrapper;
                        contextWalker = ((ContextWrapper) contextWalker).getBaseContext()) {
                    if (contextWalker instanceof OnBackPressedDispatcherOwner) {
                        ownerContext = contextWalker;
                        break;
                    }
                }
                dispatcherOwner = (OnBackPressedDispatcherOwner) ownerContext;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1208423789);
                composer.endGroup(false);
            }

            // With no owner found by any of the three lookups, illegalState reports it and the
            // method returns.
            if (dispatcherOwner == null) {
                Errors.illegalState("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner");
                return;
            }

            OnBackPressedDispatcher backDispatcher = dispatcherOwner.getOnBackPressedDispatcher();
            LifecycleOwner lifecycleOwner = (LifecycleOwner) composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());

            // The registration is rebuilt when the dispatcher, the lifecycle owner or the state
            // instance changes, and disposableEffect is keyed on the lifecycle owner and
            // dispatcher.
            boolean backChanged = composer.changed(backDispatcher) | composer.changed(lifecycleOwner) | composer.changed(currentState);
            Object backEffect = composer.rememberedValue();
            if (backChanged || backEffect == empty) {
                backEffect = new BackHandlerRegistration(backDispatcher, lifecycleOwner, currentState, (byte) 1);
                composer.updateRememberedValue(backEffect);
            }

            UiHelpersKt.disposableEffect(lifecycleOwner, backDispatcher, (BlockFn) backEffect, composer);
        }

        ScopeUpdate updates = composer.endRestartGroup();
        if (updates != null) {
            // The update block captures the original arguments, so a restart recomposes with the
            // same enabled, onBack and mask.
            updates.updateBlock = new BackHandlerUpdate(enabled, onBack, changedMask, (byte) 0);
        }
    }

    /**
     * Builds a SharedFlowImpl whose replay and extra buffer come from default bits: bit 1 clear
     * gives replay 1, bit 2 clear gives 16 extra slots. Flag 0 yields replay 1 and capacity 17;
     * flag 3 yields 0 and 0, which only the SUSPEND policy accepts.
     */
    public static SharedFlowImpl createSharedFlow(int flag, BufferOverflow overflowPolicy) {
        int replay = (flag & 1) != 0 ? 0 : 1;
        int extra = (flag & 2) == 0 ? 16 : 0;

        if (replay <= 0 && extra <= 0 && overflowPolicy != BufferOverflow.SUSPEND) {
            throw new IllegalArgumentException(
                "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy "
                + overflowPolicy);
        } else {
            int capacity = replay + extra;
            // A negative sum would mean int overflow, so it is replaced by Integer.MAX_VALUE.
            if (capacity < 0) capacity = 0x7fffffff;
            return new SharedFlowImpl(replay, capacity, overflowPolicy);
        }
    }

    /**
     * When the model check passes, the color is an RgbColorValue; if its white point differs from
     * D50 by the isSameWhitePoint tolerance, this returns a copy whose white point is D50 and
     * whose transform is preceded by an adaptation from the source white to D50. Every other
     * color, and an RGB color already at D50, is returned as the same object.
     */
    public static ColorValue convertToSrgb(ColorValue color) {
        if (ThreadContextUtils.modelEquals(color.model, 12884901888L)) {
            RgbColorValue rgb = (RgbColorValue) color;
            WhitePoint source = rgb.whitePoint;
            WhitePoint target = whitePointD50;
            if (!isSameWhitePoint(source, target)) {
                float[] targetXyz = target.toXyz();
                // The adaptation matrix is the left factor, so a vector is first mapped by
                // rgb.transform and then adapted.
                float[] adaptation = multiplyMatrices(
                    chromaticAdaptation(ColorAdaptation.defaultAdaptation.transform, source.toXyz(), targetXyz),
                    rgb.transform);
                return new RgbColorValue(
                    rgb.name,
                    rgb.primaries,
                    target,
                    adaptation,
                    rgb.oetf,
                    rgb.eotf,
                    rgb.min,
                    rgb.max,
                    rgb.transferParameters,
                    -1);
            }
        }
        return color;
    }

    /**
     * Adds the platform set-progress accessibility action, with the label from the holder, only
     * for an enabled node whose config has a setProgress entry; otherwise builder is left
     * unchanged.
     */
    public static final void addSetProgressAction(SemanticsBuilder builder, SemanticsNode node) {
        if (!CharUtils.isEnabled(node)) return;

        SemanticsConfig config = node.config;
        SemanticsKey key = SemanticsProperties.setProgress;
        Object action = config.props.get(key);
        SemanticsActionHolder holder = (SemanticsActionHolder) (action == null ? null : action);
        if (holder != null) {
            builder.addAction(new SemanticsAction(null, android.R.id.accessibilityActionSetProgress, holder.label, null));
        }
    }

    /**
     * Appends a ShadowLayerElement carrying color and block to the end of scope's modifier chain.
     */
    public static final ToSomeModifier withShadowLayer(ToSomeModifier scope, long color, ShadowFn block) {
        return scope.then(new ShadowLayerElement(color, block));
    }

    /**
     * Computes inverse(M) · D · M for M = matrix, where D is the diagonal of per-channel ratios
     * between the two white points after both are mapped by M; all matrices are column-major 3x3.
     * sourceWp and targetWp are overwritten in place with their mapped values, so callers must
     * pass arrays they don't need afterwards.
     */
    public static final float[] chromaticAdaptation(float[] matrix, float[] sourceWp, float[] targetWp) {
        multiplyMatrixVector(matrix, sourceWp);
        multiplyMatrixVector(matrix, targetWp);

        // With identical white points every ratio is 1, D is the identity, and the result reduces
        // to inverse(M) · M, the identity matrix.
        float[] diagonal = new float[] {
            targetWp[0] / sourceWp[0],
            targetWp[1] / sourceWp[1],
            targetWp[2] / sourceWp[2]
        };

        float[] inverse = invertMatrix3x3(matrix);
        // Scaling entry k of every column by diagonal[k] scales row k of M, which forms D · M in
        // column-major order.
        float[] transposed = new float[] {
            matrix[0] * diagonal[0], matrix[1] * diagonal[1], matrix[2] * diagonal[2],
            matrix[3] * diagonal[0], matrix[4] * diagonal[1], matrix[5] * diagonal[2],
            matrix[6] * diagonal[0], matrix[7] * diagonal[1], matrix[8] * diagonal[2]
        };

        return multiplyMatrices(inverse, transposed);
    }

    /**
     * Binary-searches slotStore.hashes for hash and returns the slot stored at the same index; a
     * missing hash and a slot holding emptyMarker both return null, so callers can't tell the two
     * apart.
     */
    public static final Object getSlot(SlotStore slotStore, int hash) {
        int index = CollectionUtil.binarySearch(slotStore.hashes, slotStore.mask, hash);
        if (index >= 0) {
            Object value = slotStore.slots[index];
            if (value != emptyMarker) return value;
        }
        return null;
    }

    public static final boolean isSameWhitePoint(WhitePoint left, WhitePoint right) {
        if (left == right) return true;
        float epsilon = 0.001F;
        // D50 (0.34567, 0.3585) and D55 (0.33242, 0.34743) differ by about 0.013 in x, far beyond
        // 0.001, so they count as different white points.
        return Math.abs(left.x - right.x) < epsilon && Math.abs(left.y - right.y) < epsilon;
    }

    /**
     * Converts an Office file into pages on renderer. Legacy files are opened as a compound file
     * and parsed here for Word and PowerPoint, or by BiffWorkbook for spreadsheets; ZIP-based
     * packages go to DocxParser, WorkbookParser or PresentationParser. Each path hands its
     * ParseResult to a DocumentConverter created for the same kind, and kind ordinals 0, 1 and 2
     * select Word, spreadsheet and presentation handling.
     */
    public static void parseOfficeDocument(
        File file,
        DetectedDocument document,
        DocumentRenderer renderer,
        ProgressListener progressListener) throws IOException, ParserConfigurationException, SAXException,
            BiffException, EncryptedDocumentException, WorkbookFormatException, PresentationException {

        DocumentKind kind = document.kind;
        if (document.legacy) {
            CompoundFileReader compoundFile = new CompoundFileReader(file);
            int ordinal = kind.ordinal();
            EmptyLists empty = EmptyLists.EMPTY;

            if (ordinal == 0) {
                DocumentConverter converter = new DocumentConverter(renderer, progressListener, (byte) 0);
                DocConverter doc = new DocConverter(compoundFile, progressListener);
                // The value from paragraphBinTableOffset serves as the text length here: section
                // ends are clamped to it, and a non-positive value means there is no text.
                int textLength = doc.paragraphBinTableOffset;
                ParseResult result;
                if (textLength <= 0) {
                    // The fallback is one page of 612 by 792 with 72-unit margins and 36-unit
                    // header and footer distances, no headers or footers, not continuous, and no
                    // blocks.
                    SectionProperties page = new SectionProperties(612.0F, 792.0F, 72.0F, 72.0F, 72.0F, 72.0F, 36.0F, 36.0F,
                        empty, empty, null, null, false);
                    List pages = CollectionUtil.listOf(new Pair(page, empty));
                    result = new ParseResult(pages);
                } else {
                    // Section table: character positions followed by section descriptors
                    Pair sectionTable = doc.getPieceRange(6);
                    // getPieceRange(6) gives the table's start and length within tableStream; a
                    // table shorter than 4 bytes is treated as a single section spanning all the
                    // text.
                    int tableOffset = ((Number) sectionTable.first).intValue();
                    int tableLength = ((Number) sectionTable.second).intValue();
                    List sections;
                    if (tableLength < 4) {
                        Integer end = textLength;
                        SectionProps props = new SectionProps();
                        sections = CollectionUtil.listOf(new Pair(end, props));
                    } else {
                        // The table holds count + 1 four-byte positions followed by count
                        // twelve-byte descriptors, so its length is 4 + 16 · count. A 36-byte
                        // table gives count 2: positions at +0, +4 and +8, descriptors at +12 and
                        // +24.
                        int count = (tableLength - 4) / 16;
                        ArrayList sectionList = new ArrayList<>();
                        sections = sectionList;
                        int next;
                        for (int n = 0; n < count; n = next) {
                            next = n + 1;
                            byte[] table = doc.tableStream;
                            // Section n ends at position n + 1; the position at index 0 is not
                            // read because the first section starts at 0.
                            int end = ByteReader.readInt(table, next * 4 + tableOffset);
                            // The descriptor's offset field sits 2 bytes into its 12-byte record
                            // and points into wordDocument.
                            int sepxOffset = ByteReader.readInt(table, n * 12 + ((count + 1) * 4 + tableOffset) + 2);
                            SectionProps props = new SectionProps();
                            if (sepxOffset >= 0) {
                                byte[] stream = doc.wordDocument;
                                // The offset must leave room for the 2-byte size, and the size
                                // must be positive and fit in the stream; otherwise the section
                                // keeps the SectionProps defaults.
                                if (sepxOffset < stream.length - 2) {
                                    short size = (short) ByteReader.readShort(stream, sepxOffset);
                                    if (size > 0) {
                                        int from = sepxOffset + 2;
                                        int to = size + from;
                                        if (to <= stream.length) {
                                            // Properties are read from a copy of exactly size
                                            // bytes, so the loop below stays within this section's
                                            // property list.
                                            byte[] sprms = ArrayUtils.copyRange(stream, from, to);
                                            int length = sprms.length;
                                            int pos = 0;
                                            while (true) {
                                                // Each property is a 2-byte code followed by its
                                                // operand; operand is the index where that operand
                                                // starts.
                                                int operand = pos + 2;
                                                if (operand > length) {
                                                    break;
                                                }
                                                int sprm = ByteReader.readShort(sprms, pos);
                                                // The top three bits give the operand size
                                                int sizeCode = sprm >>> 13;
                                                int operandSize;
                                                if (sizeCode == 0 || sizeCode == 1) {
                                                    operandSize = 1;
                                                } else if (sizeCode == 2) {
                                                    operandSize = 2;
                                                } else if (sizeCode == 3) {
                                                    operandSize = 4;
                                                } else if (sizeCode == 4 || sizeCode == 5) {
                                                    operandSize = 2;
                                                } else if (sizeCode == 7) {
                                                    operandSize = 3;
                                                } else {
                                                    if (sprm == 54792) {
                                                        operandSize = ByteReader.readShort(sprms, operand);
                                                    } else {
                                                        operandSize = ByteReader.readByte(sprms, operand);
                                                    }
                                                    operandSize++;
                                                }
                                                pos = operandSize + operand;
                                                // A property whose operand would run past the end
                                                // stops parsing, keeping the properties already
                                                // read.
                                                if (pos > length) {
                                                    break;
                                                }
                                                // Only the listed codes change props; others are
                                                // skipped using their computed size. Lengths are
                                                // divided by 20, so a raw 1440 becomes 72, and the
                                                // top and bottom margins take the absolute value of
                                                // the signed short.
                                                switch (sprm) {
                                                    case 12297:
                                                        // continuous is set by an operand byte of 0,
                                                        // titlePage by any non-zero byte and landscape only
                                                        // by the byte 2.
                                                        props.continuous = ByteReader.readByte(sprms, operand) == 0;
                                                        break;
                                                    case 12298:
                                                        props.titlePage = ByteReader.readByte(sprms, operand) != 0;
                                                        break;
                                                    case 12317:
                                                        props.landscape = ByteReader.readByte(sprms, operand) == 2;
                                                        break;
                                                    case 36899:
                                                        props.marginTop = Math.abs((short) ByteReader.readShort(sprms, operand) / 20.0F);
                                                        break;
                                                    case 36900:
                                                        props.marginBottom = Math.abs((short) ByteReader.readShort(sprms, operand) / 20.0F);
                                                        break;
                                                    case 45079:
                                                        props.headerDistance = ByteReader.readShort(sprms, operand) / 20.0F;
                                                        break;
                                                    case 45080:
                                                        props.footerDistance = ByteReader.readShort(sprms, operand) / 20.0F;
                                                        break;
                                                    case 45087:
                                                        props.pageWidth = ByteReader.readShort(sprms, operand) / 20.0F;
                                                        break;
                                                    case 45088:
                                                        props.pageHeight = ByteReader.readShort(sprms, operand) / 20.0F;
                                                        break;
                                                    case 45089:
                                                        props.marginLeft = ByteReader.readShort(sprms, operand) / 20.0F;
                                                        break;
                                                    case 45090:
                                                        props.marginRight = ByteReader.readShort(sprms, operand) / 20.0F;
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            Integer sectionEnd = end;
                            sectionList.add(new Pair(sectionEnd, props));
                        }
                    }

                    ArrayList pages = new ArrayList<>();
                    Iterator iterator = sections.iterator();
                    int previousEnd = 0;
                    List headers = null;
                    List footers = null;
                    int index = 0;
                    while (iterator.hasNext()) {
                        int nextIndex = index + 1;
                        Pair section = (Pair) iterator.next();
                        int end = ((Number) section.first).intValue();
                        SectionProps props = (SectionProps) section.second;
                        // Ends past the text are clamped, and a later section that adds no
                        // characters is skipped, while index still advances so header and footer
                        // lookups stay aligned with section numbers.
                        if (end > textLength) {
                            end = textLength;
                        }
                        if (end <= previousEnd && index > 0) {
                            index = nextIndex;
                            continue;
                        }
                        // Blocks cover the characters from the previous section's end up to this
                        // section's end.
                        ArrayList blocks = doc.buildBlocks(doc.buildParagraphs(previousEnd, end, true));
                        ArrayList notes;
                        List previousFooters;
                        // Footnote blocks are appended only to the section at the last list
                        // position, after a separator paragraph with a 0.5 border stroke; if that
                        // section is skipped above, the notes are not added.
                        if (index == sections.size() - 1 && !(notes = doc.footnoteBlocks).isEmpty()) {
                            previousFooters = footers;
                            // Separator line before the notes of the last section
                            BorderSide stroke = new BorderSide(0.5F, -8355712);
                            ParagraphFormat separatorStyle = new ParagraphFormat(null, 0.0F, 0.0F, 0.0F, 18.0F, 6.0F,
                                null, null, null, stroke, false, false, 7119);
                            FontFamily family = FontFamily.SANS;
                            FontSpec font = new FontSpec(family, 6.0F, 28);
                            TextProperties runStyle = new TextProperties(font, 0, false, false, 0, 62);
                            blocks = CollectionUtils.plus(
                                CollectionUtils.plus(blocks, CollectionUtil.listOf(new ParagraphBlock(separatorStyle, empty, runStyle))),
                                notes);
                        } else {
                            previousFooters = footers;
                        }

                        Object headerFooter;
                        try {
                            // A failure while building headers and footers doesn't abort the
                            // section: the six-null fallback makes every slot read below count as
                            // absent.
                            headerFooter = doc.buildHeadersAndFooters(index);
                        } catch (Throwable t) {
                            headerFooter = new ErrorHolder(t);
                        }
                        ArrayList fallback = new ArrayList<>(6);
                        for (int n = 0; n < 6; n++) {
                            fallback.add(null);
                        }
                        if (headerFooter instanceof ErrorHolder) {
                            headerFooter = fallback;
                        }
                        List parts = (List) headerFooter;
                        // Slot 1 holds headers and slot 3 footers; a section without its own keeps
                        // the previous section's, while slots 4 and 5 are used only when the
                        // section has a distinct title page.
                        List sectionHeaders = (List) parts.get(1);
                        if (sectionHeaders != null) {
                            headers = sectionHeaders;
                        }
                        footers = (List) parts.get(3);
                        if (footers == null) {
                            footers = previousFooters;
                        }

                        float width = props.pageWidth;
                        float height = props.pageHeight;
                        // A landscape section stored in portrait shape has its sides swapped, then
                        // both are clamped to 72..14400; 612 by 792 marked landscape becomes 792
                        // by 612.
                        if (props.landscape && width < height) {
                            float swap = height;
                            height = width;
                            width = swap;
                        }
                        float clampedWidth = MathUtils.clamp(width, 72.0F, 14400.0F);
                        float clampedHeight = MathUtils.clamp(height, 72.0F, 14400.0F);
                        List pageHeaders = headers == null ? empty : headers;
                        List pageFooters = footers == null ? empty : footers;
                        List firstHeaders;
                        if (props.titlePage) {
                            List partHeaders = (List) parts.get(4);
                            firstHeaders = partHeaders == null ? empty : partHeaders;
                        } else {
                            firstHeaders = null;
                        }
                        List firstFooters;
                        if (props.titlePage) {
                            List partFooters = (List) parts.get(5);
                            firstFooters = partFooters == null ? empty : partFooters;
                        } else {
                            firstFooters = null;
                        }
                        // The first section is never continuous because there is no earlier
                        // section to continue.
                        boolean continuous = props.continuous && index > 0;
                        SectionProperties page = new SectionProperties(clampedWidth, clampedHeight, props.marginTop, props.marginBottom,
                            props.marginLeft, props.marginRight, props.headerDistance, props.footerDistance,
                            pageHeaders, pageFooters, firstHeaders, firstFooters, continuous);
                        pages.add(new Pair(page, blocks));
                        previousEnd = end;
                        index = nextIndex;
                    }
                    result = new ParseResult(pages);
                }
                converter.convertWord(result);
            } else if (ordinal == 1) {
                new DocumentConverter(renderer, progressListener, (byte) 1)
                    .convertSpreadsheet(new BiffWorkbook(compoundFile, progressListener).parseSheets());
            } else if (ordinal == 2) {
                DocumentConverter converter = new DocumentConverter(renderer, progressListener, (byte) 2);
                PptSlideParser ppt = new PptSlideParser(compoundFile, progressListener);
                Integer missing = -1;
                // The presentation path needs a Current User stream, and a specific value at its
                // offset 12 marks the file as encrypted.
                byte[] currentUser = compoundFile.openStream("Current User");
                if (currentUser == null) {
                    throw new BiffException("No current user stream");
                }
                if (ByteReader.readInt(currentUser, 12) == -204356385) {
                    throw new EncryptedDocumentException();
                }

                // Follow the chain of user edits, newest first
                int editOffset = ByteReader.readInt(currentUser, 16);
                ArrayList editOffsets = new ArrayList<>();
                // visited ends the walk when an edit points back to an offset already seen, so a
                // cyclic chain can't loop forever; offsets of 0 or less and offsets outside the
                // stream end it too.
                HashSet<Integer> visited = new HashSet<>();
                byte[] data;
                while (true) {
                    data = ppt.documentStream;
                    if (editOffset <= 0 || editOffset >= data.length || !visited.add(editOffset)) {
                        break;
                    }
                    editOffsets.add(Integer.valueOf(editOffset));
                    RecordHeader userEdit = PptSlideParser.readRecordHeader(data, editOffset);
                    if (userEdit == null) {
                        break;
                    }
                    int start = userEdit.offset;
                    // Only records of the expected user-edit type continue the chain; anything
                    // else stops it.
                    if (userEdit.type != 4085) {
                        break;
                    }
                    // Only the first edit in the chain supplies counter, read 16 bytes into the
                    // record, and the encryption check at 28, which runs only for records of at
                    // least 32 bytes.
                    if (editOffsets.size() == 1) {
                        ppt.counter = ByteReader.readInt(data, start + 16);
                        if (userEdit.length >= 32 && ByteReader.readInt(data, start + 28) != 0) {
                            throw new EncryptedDocumentException();
                        }
                    }
                    int low = start + 8;
                    int high = start + 11;
                    if (high < data.length && low >= 0) {
                        // Little-endian int at offset 8 of the record, the next link in the chain:
                        // bytes 10 00 00 00 give 16.
                        editOffset = data[low] & 0xff | (data[start + 9] & 0xff) << 8
                            | (data[start + 10] & 0xff) << 16 | (data[high] & 0xff) << 24;
                        continue;
                    }
                    editOffset = -1;
                }

                // Apply persist directories oldest first
                Iterator iterator = new ReversedList(editOffsets).iterator();
                while (true) {
                    // The iterator's backing ListIterator is stepped with hasPrevious and
                    // previous, visiting the collected offsets from last to first.
                    ListIterator reversed = (ListIterator) ((ReverseIterator) iterator).listIterator;
                    if (!reversed.hasPrevious()) {
                        break;
                    }
                    RecordHeader edit = PptSlideParser.readRecordHeader(data, ((Number) reversed.previous()).intValue());
                    if (edit == null) {
                        continue;
                    }
                    int start = edit.offset;
                    int low = start + 12;
                    int high = start + 15;
                    int directoryOffset;
                    if (high < data.length && low >= 0) {
                        // Offset 12 of each edit record holds the directory's offset; when those
                        // bytes are out of range the lookup gets -1 and the edit is skipped.
                        directoryOffset = data[low] & 0xff | (data[start + 13] & 0xff) << 8
                            | (data[start + 14] & 0xff) << 16 | (data[high] & 0xff) << 24;
                    } else {
                        directoryOffset = -1;
                    }
                    RecordHeader directory = PptSlideParser.readRecordHeader(data, directoryOffset);
                    if (directory == null) {
                        continue;
                    }
                    int pos = directory.offset;
                    while (true) {
                        int entryPos = pos + 4;
                        if (entryPos > directory.end()) {
                            break;
                        }
                        int headerEnd = pos + 3;
                        int header;
                        if (headerEnd < data.length && pos >= 0) {
                            // Each directory block starts with a 4-byte header whose low 20 bits
                            // are the first id and top 12 bits the count of 4-byte offsets that
                            // follow; 0x00300001 covers ids 1, 2 and 3.
                            header = data[pos] & 0xff | (data[pos + 1] & 0xff) << 8
                                | (data[pos + 2] & 0xff) << 16 | (data[headerEnd] & 0xff) << 24;
                        } else {
                            header = -1;
                        }
                        int firstId = 0xfffff & header;
                        int count = header >>> 20;
                        int n = 0;
                        while (n < count) {
                            int nextEntry = entryPos + 4;
                            // Entries stop at the directory end even if count claims more, and pos
                            // resumes after the last entry read.
                            if (nextEntry > directory.end()) {
                                break;
                            }
                            Integer id = firstId + n;
                            int last = entryPos + 3;
                            int value;
                            if (last < data.length && entryPos >= 0) {
                                value = data[entryPos] & 0xff | (data[entryPos + 1] & 0xff) << 8
                                    | (data[entryPos + 2] & 0xff) << 16 | (data[last] & 0xff) << 24;
                            } else {
                                value = -1;
                            }
                            Integer persistOffset = value;
                            // Directories are applied oldest first, so a newer edit's entry
                            // overwrites an older one for the same id.
                            ppt.offsetsById.put(id, persistOffset);
                            n++;
                            entryPos = nextEntry;
                        }
                        pos = entryPos;
                    }
                }

                // counter comes from the newest edit; when it is zero and no edit was found there
                // is nothing to resolve.
                if (ppt.counter == 0 && editOffsets.isEmpty()) {
                    throw new BiffException("No edit history");
                }
                // The counter id must resolve to a record of the expected document type, or
                // parsing fails.
                RecordHeader documentRecord = ppt.findRecordById(ppt.counter);
                if (documentRecord == null || documentRecord.type != 1000) {
                    throw new BiffException("No document");
                }

                // Slide size in points
                RecordHeader documentAtom = PptSlideParser.findRecord(data, documentRecord, 1001);
                if (documentAtom != null) {
                    int start = documentAtom.offset;
                    // Raw sizes are divided by 8, so 5760 becomes 720; values of 10 or less are
                    // ignored and the parser's defaults kept.
                    float width = ByteReader.readInt(data, start) / 8.0F;
                    if (width > 10.0F) {
                        ppt.pageWidth = width;
                    }
                    float height = ByteReader.readInt(data, start + 4) / 8.0F;
                    if (height > 10.0F) {
                        ppt.pageHeight = height;
                    }
                }

                // Font names
                RecordHeader environment = PptSlideParser.findRecord(data, documentRecord, 1010);
                if (environment != null) {
                    RecordHeader fontCollection = PptSlideParser.findRecord(data, environment, 2005);
                    if (fontCollection != null) {
                        ArrayList fonts = PptSlideParser.listRecords(data, fontCollection);
                        int size = fonts.size();
                        for (int i = 0; i < size; i++) {
                            RecordHeader font = (RecordHeader) fonts.get(i);
                            if (font.type == 4023) {
                                StringBuilder name = new StringBuilder();
                                // Names are UTF-16LE, read up to 32 units or the first zero unit;
                                // bytes beyond the stream count as zero and end the name.
                                for (int n = 0; n < 32; n++) {
                                    int pos = n * 2 + font.offset;
                                    int next = pos + 1;
                                    int ch;
                                    if (next < data.length && pos >= 0) {
                                        ch = data[pos] & 0xff | (data[next] & 0xff) << 8;
                                    } else {
                                        ch = 0;
                                    }
                                    if (ch == 0) {
                                        break;
                                    }
                                    name.append((char) ch);
                                }
                                ppt.fontNames.add(name.toString());
                            }
                        }
                    }
                }

                // Picture store entries
                RecordHeader drawingGroup = PptSlideParser.findRecord(data, documentRecord, 1035);
                if (drawingGroup != null) {
                    RecordHeader container = PptSlideParser.findRecord(data, drawingGroup, 61440);
                    RecordHeader blipStore;
                    if (container != null) {
                        blipStore = PptSlideParser.findRecord(data, container, 61441);
                    } else {
                        blipStore = null;
                    }
                    if (blipStore != null) {
                        ArrayList entries = PptSlideParser.listRecords(data, blipStore);
                        int size = entries.size();
                        for (int i = 0; i < size; i++) {
                            RecordHeader entry = (RecordHeader) entries.get(i);
                            int start = entry.offset;
                            ArrayList pictures = ppt.pictureLocations;
                            // Entries of another type still add a (-1, -1) pair, so each pair's
                            // position in pictureLocations equals its entry's position in the
                            // store.
                            if (entry.type != 61447) {
                                pictures.add(new Pair(missing, missing));
                                continue;
                            }
                            // nameLength is the byte at offset 33; the data offset is start + 36 +
                            // nameLength when the record is longer than that prefix, otherwise -1,
                            // and the int at offset 28 is kept as the second value.
                            int nameLength = ByteReader.readByte(data, start + 33);
                            Integer blipOffset = entry.length > nameLength + 36 ? start + 36 + nameLength : -1;
                            Integer delayOffset = ByteReader.readInt(data, start + 28);
                            pictures.add(new Pair(blipOffset, delayOffset));
                        }
                    }
                }

                ArrayList documentChildren = PptSlideParser.listRecords(data, documentRecord);
                ArrayList slideLists = new ArrayList<>();
                int childCount = documentChildren.size();
                for (int i = 0; i < childCount; i++) {
                    Object child = documentChildren.get(i);
                    if (((RecordHeader) child).type == 4080) {
                        slideLists.add(child);
                    }
                }

                RecordHeader masterList = null;
                for (int i = 0; i < slideLists.size(); i++) {
                    RecordHeader candidate = (RecordHeader) slideLists.get(i);
                    // The first list with instance 1 fills shapeIdIndex and the first with
                    // instance 0 supplies the slide sequence; further lists with the same instance
                    // are ignored.
                    if (candidate.instance == 1) {
                        masterList = candidate;
                        break;
                    }
                }
                if (masterList != null) {
                    ArrayList masters = PptSlideParser.listRecords(data, masterList);
                    int size = masters.size();
                    for (int i = 0; i < size; i++) {
                        RecordHeader master = (RecordHeader) masters.get(i);
                        int start = master.offset;
                        if (master.type == 1011) {
                            // For each entry of the persist-reference type, maps the int at offset
                            // 12 to the int at offset 0.
                            Integer slideId = ByteReader.readInt(data, start + 12);
                            Integer persistRef = ByteReader.readInt(data, start);
                            ppt.shapeIdIndex.put(slideId, persistRef);
                        }
                    }
                }

                RecordHeader slidesList = null;
                for (int i = 0; i < slideLists.size(); i++) {
                    RecordHeader candidate = (RecordHeader) slideLists.get(i);
                    if (candidate.instance == 0) {
                        slidesList = candidate;
                        break;
                    }
                }

                ParseResult result;
                if (slidesList == null) {
                    result = new ParseResult(empty);
                } else {
                    ArrayList slides = new ArrayList<>();
                    ArrayList texts = new ArrayList<>();
                    ArrayList entries = PptSlideParser.listRecords(data, slidesList);
                    int size = entries.size();
                    int textType = 4;
                    int slideRef = -1;
                    // Walks the entries in order: a persist-reference entry starts a new slide and
                    // flushes the runs collected for the previous one, and other entries add runs
                    // to the current slide. Runs before the first such entry are discarded, since
                    // slideRef is still -1 when it arrives.
                    for (int i = 0; i < size; i++) {
                        RecordHeader entry = (RecordHeader) entries.get(i);
                        int type = entry.type;
                        int length = entry.length;
                        int start = entry.offset;
                        if (type != 1011) {
                            if (type != 4008) {
                                switch (type) {
                                    case 3999: {
                                        int last = start + 3;
                                        if (last < data.length && start >= 0) {
                                            // A text-type record sets the type tagged onto the
                                            // runs that follow; textType starts at 4 and becomes
                                            // -1 when the record's bytes run past the stream.
                                            textType = data[start] & 0xff | (data[start + 1] & 0xff) << 8
                                                | (data[start + 2] & 0xff) << 16 | (data[last] & 0xff) << 24;
                                            break;
                                        }
                                        textType = -1;
                                        break;
                                    }
                                    case 4000: {
                                        Integer runType = textType;
                                        // UTF-16LE text; an odd byte count drops the last byte so
                                        // the decoder sees whole two-byte units.
                                        String text = new String(data, start, length - length % 2, DefaultEncodings.utf16Le);
                                        texts.add(new Triple(runType, text, null));
                                        break;
                                    }
                                    case 4001:
                                        if (!texts.isEmpty()) {
                                            int lastIndex = texts.size() - 1;
                                            Triple lastEntry = (Triple) CollectionUtils.last(texts);
                                            // A style record attaches to the most recent run by
                                            // replacing its third element; with no run yet it is
                                            // ignored.
                                            texts.set(lastIndex, new Triple(lastEntry.getFirst(), lastEntry.getSecond(), entry));
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                Integer runType = textType;
                                // Byte text is decoded with the parser's textCharset rather than a
                                // fixed charset.
                                String text = new String(data, start, length, ppt.textCharset);
                                texts.add(new Triple(runType, text, null));
                            }
                        } else {
                            if (slideRef >= 0) {
                                Integer ref = slideRef;
                                slides.add(new Pair(ref, new ItemHolder(texts)));
                            }
                            int last = start + 3;
                            if (last < data.length && start >= 0) {
                                slideRef = data[start] & 0xff | (data[start + 1] & 0xff) << 8
                                    | (data[start + 2] & 0xff) << 16 | (data[last] & 0xff) << 24;
                            } else {
                                slideRef = -1;
                            }
                            texts = new ArrayList<>();
                        }
                    }
                    // Flushes the runs of the last slide, which no later entry would flush.
                    if (slideRef >= 0) {
                        Integer ref = slideRef;
                        slides.add(new Pair(ref, new ItemHolder(texts)));
                    }

                    ArrayList slideContents = new ArrayList<>();
                    Iterator slideIterator = slides.iterator();
                    while (slideIterator.hasNext()) {
                        Pair pair = (Pair) slideIterator.next();
                        int ref = ((Number) pair.first).intValue();
                        ItemHolder runs = (ItemHolder) pair.second;
                        // tick runs for every listed slide, including those skipped just below.
                        ppt.owner.tick();
                        RecordHeader slide = ppt.findRecordById(ref);
                        // References that resolve to no record or to a record of another type are
                        // skipped, and a slide whose readSlide throws is dropped while the rest
                        // still convert.
                        if (slide == null || slide.type != 1006) {
                            continue;
                        }
                        Object parsed;
                        try {
                            parsed = ppt.readSlide(slide, runs);
                        } catch (Throwable t) {
                            parsed = new ErrorHolder(t);
                        }
                        if (parsed instanceof ErrorHolder) {
                            parsed = null;
                        }
                        SlideData content = (SlideData) parsed;
                        if (content != null) {
                            slideContents.add(content);
                        }
                    }
                    result = new ParseResult(slideContents);
                }
                converter.convertPresentation(result);
            } else {
                Errors.unexpected();
                return;
            }
        } else {
            // The package is closed on both paths: quietly with the original exception rethrown
            // when parsing throws, including UnsupportedDocumentException, and normally after
            // success.
            OpcPackage pkg = new OpcPackage(file);
            try {
                int ordinal = kind.ordinal();
                if (ordinal == 0) {
                    new DocumentConverter(renderer, progressListener, (byte) 0)
                        .convertWord(new DocxParser(pkg, progressListener).parseDocument());
                } else if (ordinal == 1) {
                    new DocumentConverter(renderer, progressListener, (byte) 1)
                        .convertSpreadsheet(new WorkbookParser(pkg, progressListener).parseWorkbook());
                } else if (ordinal == 2) {
                    new DocumentConverter(renderer, progressListener, (byte) 2)
                        .convertPresentation(new PresentationParser(pkg, progressListener).parse());
                } else {
                    throw new UnsupportedDocumentException();
                }
            } catch (Throwable t) {
                UiHelpersKt.closeQuietly(pkg, t);
                throw t;
            }
            pkg.close();
        }

        // Add a blank letter-size page when nothing was rendered
        if (renderer.pageCount == 0) {
            renderer.addPage(612.0F, 792.0F);
            renderer.finishPage();
        }
    }

    /**
     * Returns a new AnimationState with the value replaced by newValue and every other field
     * copied; the velocity is rewrapped in a fresh FloatHolder so the copy doesn't share the
     * original's holder.
     */
    public static AnimationState copyWithValue(AnimationState state, float newValue) {
        float currentVelocity = ((FloatHolder) state.velocity).value;
        return new AnimationState(
            state.typeConverter,
            Float.valueOf(newValue),
            new FloatHolder(currentVelocity),
            state.lastFrameTime,
            state.finishedTime,
            state.running);
    }

    /**
     * Copies input to output in 8 KiB chunks until read returns -1 and returns the byte count;
     * 20000 bytes arrive as 8192 + 8192 + 3616. Neither stream is closed or flushed here.
     */
    public static long copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        int read = input.read(buffer);
        long total = 0L;
        while (read >= 0) {
            output.write(buffer, 0, read);
            total += read;
            read = input.read(buffer);
        }
        return total;
    }

    /**
     * Picks the conversion between two colors: identity when both are the same object,
     * RgbConversion when both pass the RGB model check, and the generic ColorTransform otherwise.
     * The identity test is by reference, so equal but distinct values take the other paths.
     */
    public static final ColorTransform interpolateColor(ColorValue from, ColorValue to) {
        if (from == to) return new IdentityConversion(from, from, 1);
        if (ThreadContextUtils.modelEquals(from.model, 12884901888L)
                && ThreadContextUtils.modelEquals(to.model, 12884901888L)) {
            return new RgbConversion((RgbColorValue) from, (RgbColorValue) to);
        }
        return new ColorTransform(from, to, 0);
    }

    /**
     * Interprets raw, whose chars hold byte values, as PDF text: an FE FF prefix means UTF-16BE,
     * an EF BB BF prefix means UTF-8, and anything else is mapped byte by byte. Each char is
     * truncated to its low 8 bits first.
     */
    public static String decodePdfText(String raw) {
        int length = raw.length();
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) raw.charAt(i);
        }

        // UTF-16BE with byte order mark
        if (length >= 2 && (bytes[0] & 0xff) == 254 && (bytes[1] & 0xff) == 255) {
            StringBuilder builder = new StringBuilder();
            int i = 2;
            // Pairs form big-endian units and an odd trailing byte is dropped; the bytes FE FF 00
            // 41 decode to A.
            while (i + 1 < length) {
                builder.append((char) (((bytes[i] & 0xff) << 8) | (bytes[i + 1] & 0xff)));
                i += 2;
            }
            return builder.toString();
        }

        // UTF-8 with byte order mark
        if (length >= 3
            && (bytes[0] & 0xff) == 239
            && (bytes[1] & 0xff) == 187
            && (bytes[2] & 0xff) == 191) {
            if (3 <= length) {
                // Skips the 3-byte mark and decodes the remaining bytes as UTF-8.
                return new String(bytes, 3, length - 3, DefaultEncodings.utf8);
            }
            Errors.indexOutOfBounds(MessageUtils.concat("startIndex: 3 > endIndex: ", length));
            return null;
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            int value = bytes[i] & 0xff;
            char mapped;
            // Bytes 128..158 go through the cp1252Chars table, byte 160 becomes the euro sign, and
            // every other byte, including 159 and 161..255, keeps its Latin-1 value.
            if (value >= 128 && value < 159) {
                mapped = cp1252Chars[value - 128];
            } else {
                mapped = value == 160 ? '\u20AC' : (char) value;
            }
            builder.append(mapped);
        }
        return builder.toString();
    }

    /**
     * Identifies the Office format from the first 8 bytes: the ZIP signature leads to package
     * inspection, the compound-file signature to stream-name inspection, and anything else returns
     * null. Null also comes back when the container can't be opened or has no recognizable main
     * part, and the legacy flag is set only on the compound-file path.
     */
    public static DetectedDocument detectOfficeType(File file) throws IOException, BiffException, EncryptedDocumentException {
        try {
            byte[] buffer = new byte[8];
            // The file is opened only to read the signature and closed at once; if the read
            // throws, it is closed quietly and the error rethrown.
            RandomAccessFile raf = new RandomAccessFile(file, "r");
            int sizeRead;
            try {
                sizeRead = raf.read(buffer);
            } catch (Throwable t) {
                UiHelpersKt.closeQuietly(raf, t);
                throw t;
            }
            raf.close();

            DocumentKind excel = DocumentKind.EXCEL;
            DocumentKind ppt = DocumentKind.POWERPOINT;
            DocumentKind word = DocumentKind.WORD;
            DetectedDocument result = null;

            // Only the first four bytes must match for ZIP, so a file shorter than 8 bytes can
            // still qualify.
            if (sizeRead >= 4 && Arrays.equals(Arrays.copyOf(buffer, 4), zipHeader)) {
                Object pkgHolder;
                try {
                    pkgHolder = new OpcPackage(file);
                } catch (Throwable t) {
                    pkgHolder = new ErrorHolder(t);
                }

                // A package that fails to open yields a null result instead of an exception.
                OpcPackage pkg = pkgHolder instanceof ErrorHolder ? null : (OpcPackage) pkgHolder;
                if (pkg != null) {
                    try {
                        // Falls back to probing the three conventional main-part paths, in Word,
                        // spreadsheet, presentation order, when the package doesn't name its main
                        // document.
                        String mainEntry = pkg.getOfficeDocumentPath();
                        if (mainEntry == null) {
                            if (pkg.findEntry("word/document.xml") != null) mainEntry = "word/document.xml";
                            else if (pkg.findEntry("xl/workbook.xml") != null) mainEntry = "xl/workbook.xml";
                            else if (pkg.findEntry("ppt/presentation.xml") != null) mainEntry = "ppt/presentation.xml";
                        }

                        if (mainEntry != null) {
                            // The main part's top directory, lower-cased, decides the kind:
                            // word/document.xml gives word. A name without '/' uses the whole
                            // name.
                            String dir = StringUtils.substringBefore(mainEntry, '/', mainEntry).toLowerCase(Locale.ROOT);
                            // A main part ending in .bin is rejected with an explanatory exception
                            // before any kind is chosen.
                            if (mainEntry.endsWith(".bin")) {
                                throw new BiffException("Excel binary workbooks (.xlsb) can\u2019t be converted. Save the file as .xlsx and try again.");
                            }
                            switch (dir) {
                                case "word":
                                    result = new DetectedDocument(word, false);
                                    break;
                                case "ppt":
                                    result = new DetectedDocument(ppt, false);
                                    break;
                                case "xl":
                                    result = new DetectedDocument(excel, false);
                                    break;
                                default:
                                    // Other directories fall back on the part name's suffix; a
                                    // name matching none leaves result null.
                                    if (mainEntry.endsWith("document.xml")) {
                                        result = new DetectedDocument(word, false);
                                    } else if (mainEntry.endsWith("workbook.xml")) {
                                        result = new DetectedDocument(excel, false);
                                    } else if (mainEntry.endsWith("presentation.xml")) {
                                        result = new DetectedDocument(ppt, false);
                                    }
                                    break;
                            }
                        }
                    } catch (Throwable t) {
                        UiHelpersKt.closeQuietly(pkg, t);
                        throw t;
                    }
                    pkg.close();
                }
                return result;
            }

            // The compound-file signature must match all 8 bytes, which also requires a full
            // 8-byte read.
            if (sizeRead == 8 && Arrays.equals(buffer, oleHeader)) {
                Object readerHolder;
                try {
                    readerHolder = new CompoundFileReader(file);
                } catch (Throwable t) {
                    readerHolder = new ErrorHolder(t);
                }

                CompoundFileReader reader = readerHolder instanceof ErrorHolder ? null : (CompoundFileReader) readerHolder;
                if (reader != null) {
                    Set names = reader.entriesByName.keySet();
                    Iterable iterable = (Iterable) names;
                    // Stream names are compared lower-cased, so WordDocument and worddocument
                    // match alike.
                    ArrayList<String> loweredNames = new ArrayList<>(CollectionUtil.count(iterable));
                    for (String key : (Iterable<String>) iterable) {
                        loweredNames.add(key.toLowerCase(Locale.ROOT));
                    }
                    Set lowered = CollectionUtils.toSet(loweredNames);

                    // Encryption streams are checked before the format streams, so an encrypted
                    // file throws even when it also contains a format stream.
                    if (lowered.contains("encryptedpackage") || lowered.contains("encryptioninfo")) {
                        throw new EncryptedDocumentException();
                    }

                    if (lowered.contains("worddocument")) {
                        result = new DetectedDocument(word, true);
                    } else if (lowered.contains("workbook") || lowered.contains("book")) {
                        result = new DetectedDocument(excel, true);
                    } else if (lowered.contains("powerpoint document")) {
                        result = new DetectedDocument(ppt, true);
                    }
                }
                return result;
            }

            return null;
        } catch (Throwable thrown) {
            // Rethrows the original throwable without wrapping, checked or not; see
            // rethrowUnchecked.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Appends a DrawWithElement wrapping block to the end of modifier's chain.
     */
    public static final ToSomeModifier withDrawBlock(ToSomeModifier modifier, BlockFn block) {
        return modifier.then(new DrawWithElement(block));
    }

    /**
     * Paints the processor's child paragraphs top to bottom: each is painted at the current
     * origin, then the scope is translated down by that paragraph's height so the next one starts
     * where it ended. The translations accumulate and remain applied when the method returns. p0
     * and the color filter, blend and clip arguments pass unchanged to every paint call.
     */
    public static final void drawChildren(
        UpdateProcessor updateProcessor,
        DrawScope drawScope,
        PaintFn drawLambda,
        float p0,
        ColorFilterFn colorFilter,
        BlendFn blend,
        ClipFn clip) {

        ArrayList children = updateProcessor.children;
        int size = children.size();

        for (int i = 0; i < size; i++) {
            ChildEntry entry = (ChildEntry) children.get(i);
            entry.paragraph.paint(drawScope, drawLambda, p0, colorFilter, blend, clip);
            drawScope.translate(0.0F, entry.paragraph.height);
        }
    }

    /**
     * Appends a LayoutElement wrapping block to the end of modifier's chain.
     */
    public static final ToSomeModifier withLayoutBlock(ToSomeModifier modifier, BlockFn block) {
        return modifier.then(new LayoutElement(block));
    }

    /**
     * Appends a PlacementElement wrapping block to the end of modifier's chain.
     */
    public static final ToSomeModifier withPlacementBlock(ToSomeModifier modifier, BlockFn block) {
        return modifier.then(new PlacementElement(block));
    }

    /**
     * Finds the first N G obj header for the given numbers and returns the trimmed text up to the
     * next endobj, or null if either is missing. For 5 0 obj << /Title (X) >> endobj with 5 and 0
     * it returns << /Title (X) >>, and the \b guards keep 5 from matching inside 15.
     */
    public static String findObjectBody(String text, String objectNumber, String generation) {
        String pattern = "\\b" + objectNumber + "\\s+" + generation + "\\s+obj\\b";
        MatchHolder match = (MatchHolder) SequenceUtils.firstOrNull(
            MutableRef.findAll(new MutableRef(pattern), text));
        if (match == null) return null;

        // range().last is the inclusive end of the match, so adding 1 starts just after obj.
        int start = match.range().last + 1;
        int end = StringUtils.indexOf(text, "endobj", start, false, 4);
        return end >= 0 ? StringUtils.trim(text.substring(start, end)).toString() : null;
    }

    /**
     * Builds a filled 24-unit vector icon once and stores it in closeIconCache; later calls return
     * that same instance. The path traces a 12-point outline of two diagonal bars crossing at (12,
     * 12).
     */
    public static final ImageVector getCloseIcon() {
        ImageVector cached = closeIconCache;
        if (cached != null) return cached;

        VectorBuilder builder = new VectorBuilder(
            "Filled.Close", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);

        int color = ImageVectorDefaults.defaultFill;
        SolidColor solid = new SolidColor(Color.defaultColor);
        VectorPathBuilder path = new VectorPathBuilder();
        path.moveTo(19.0F, 6.41F);
        path.lineTo(17.59F, 5.0F);
        path.lineTo(12.0F, 10.59F);
        path.lineTo(6.41F, 5.0F);
        path.lineTo(5.0F, 6.41F);
        path.lineTo(10.59F, 12.0F);
        path.lineTo(5.0F, 17.59F);
        path.lineTo(6.41F, 19.0F);
        path.lineTo(12.0F, 13.41F);
        path.lineTo(17.59F, 19.0F);
        path.lineTo(19.0F, 17.59F);
        path.lineTo(13.41F, 12.0F);
        path.close();

        VectorBuilder.addPath(builder, path.nodes, solid);
        ImageVector result = builder.build();
        closeIconCache = result;
        return result;
    }

    /**
     * Inverts via the adjugate divided by the determinant, returning a new array and leaving
     * matrix untouched; the identity inverts to itself. A singular matrix gives det 0, and float
     * division then produces infinite or NaN entries instead of throwing.
     */
    public static final float[] invertMatrix3x3(float[] matrix) {
        float a = matrix[0], b = matrix[1], c = matrix[2];
        float d = matrix[3], e = matrix[4], f = matrix[5];
        float g = matrix[6], h = matrix[7], i = matrix[8];

        // Cofactor expansion along the first row, whose entries in column-major storage are a, d
        // and g.
        float det = ((e * i) - (f * h)) * a + ((c * h) - (b * i)) * d + ((b * f) - (c * e)) * g;

        float[] result = new float[matrix.length];
        result[0] = ((e * i) - (f * h)) / det;
        result[1] = ((c * h) - (b * i)) / det;
        result[2] = ((b * f) - (c * e)) / det;
        result[3] = ((f * g) - (d * i)) / det;
        result[4] = ((i * a) - (g * c)) / det;
        result[5] = ((c * d) - (f * a)) / det;
        result[6] = ((d * h) - (g * e)) / det;
        result[7] = ((g * b) - (h * a)) / det;
        result[8] = ((a * e) - (d * b)) / det;
        return result;
    }

    /**
     * Returns left · right for column-major 3x3 matrices in a new array; if either has fewer than
     * 9 entries the all-zero matrix comes back. With left as the identity the result is a copy of
     * right.
     */
    public static final float[] multiplyMatrices(float[] leftMatrix, float[] rightMatrix) {
        float[] result = new float[9];
        if (leftMatrix.length < 9 || rightMatrix.length < 9) {
            return result;
        }

        // Column j of the result is left applied to column j of right, that is to right[3j],
        // right[3j + 1] and right[3j + 2].
        result[0] = leftMatrix[0] * rightMatrix[0]
            + leftMatrix[3] * rightMatrix[1]
            + leftMatrix[6] * rightMatrix[2];
        result[1] = leftMatrix[1] * rightMatrix[0]
            + leftMatrix[4] * rightMatrix[1]
            + leftMatrix[7] * rightMatrix[2];
        result[2] = leftMatrix[2] * rightMatrix[0]
            + leftMatrix[5] * rightMatrix[1]
            + leftMatrix[8] * rightMatrix[2];

        result[3] = leftMatrix[0] * rightMatrix[3]
            + leftMatrix[3] * rightMatrix[4]
            + leftMatrix[6] * rightMatrix[5];
        result[4] = leftMatrix[1] * rightMatrix[3]
            + leftMatrix[4] * rightMatrix[4]
            + leftMatrix[7] * rightMatrix[5];
        result[5] = leftMatrix[2] * rightMatrix[3]
            + leftMatrix[5] * rightMatrix[4]
            + leftMatrix[8] * rightMatrix[5];

        result[6] = leftMatrix[0] * rightMatrix[6]
            + leftMatrix[3] * rightMatrix[7]
            + leftMatrix[6] * rightMatrix[8];
        result[7] = leftMatrix[1] * rightMatrix[6]
            + leftMatrix[4] * rightMatrix[7]
            + leftMatrix[7] * rightMatrix[8];
        result[8] = leftMatrix[2] * rightMatrix[6]
            + leftMatrix[5] * rightMatrix[7]
            + leftMatrix[8] * rightMatrix[8];
        return result;
    }

    /**
     * A plain field write with no lock, unlike the compare-and-set methods below.
     */
    public void setNext(WaiterNode waiterNode, WaiterNode nextNode) {
        waiterNode.next = nextNode;
    }

    /**
     * A plain field write with no lock, like setNext.
     */
    public void setThread(WaiterNode waiterNode, Thread thread) {
        waiterNode.thread = thread;
    }

    /**
     * Compare-and-set under the node's monitor: if result is the expected object by reference it
     * becomes WaiterState.cleared and true is returned, otherwise nothing changes and false is
     * returned. Writers of result that don't hold the same monitor are not excluded by this lock.
     */
    public boolean casResultState(SyncNode syncNode, WaiterState expected) {
        WaiterState cleared = WaiterState.cleared;
        synchronized (syncNode) {
            if (syncNode.result != expected) return false;
            syncNode.result = cleared;
        }
        return true;
    }

    /**
     * Same pattern for value: reference comparison with expectedValue, then the swap to newValue,
     * both under the node's lock.
     */
    public boolean casValue(SyncNode node, Object expectedValue, Object newValue) {
        synchronized (node) {
            if (node.value != expectedValue) return false;
            node.value = newValue;
        }
        return true;
    }

    /**
     * Same pattern for tail: swapped to newTail only while it still references expectedTail.
     */
    public boolean casTail(SyncNode syncNode, WaiterNode expectedTail, WaiterNode newTail) {
        synchronized (syncNode) {
            if (syncNode.tail != expectedTail) return false;
            syncNode.tail = newTail;
        }
        return true;
    }

    /**
     * Because T is erased, the cast is unchecked and the original throwable escapes as is, checked
     * or not; the RuntimeException return type exists only so callers can write throw
     * rethrowUnchecked(...), and the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
