/*
 * Groups several independent helpers behind one static class: shared constants, integer and color
 * math, baseline-profile reading and writing, and Compose dialogs, screens and effects. Profile
 * data moves in two directions. readProfileMetaV1 and readProfileLines decompress a body into
 * DexProfileData records, and readProfileMetaV2 attaches class and type-id details to those
 * records. writeProfile serializes them per format version through serializeDexData,
 * writeDexHeader, writeDexBody, writeHotMethods and writeMethodFlags, and each of these uses
 * buildProfileKey for the key text. The composables follow one pattern: they open a restart group,
 * compute dirty bits, read remembered values in a fixed order, and register a restart block when
 * the group finishes.
 */
package unnamed;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewParent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Pair;
import kotlin.text.StringsKt;
import kotlin.UninitializedPropertyAccessException;

public abstract class UiHelpersKt {
    public static final float DEFAULT_WIDTH;
    public static final float DEFAULT_HEIGHT;
    /**
     * Attribute-id lists for vector, group, path and clip-path elements; each list starts with
     * android.R.attr.name and holds only framework attribute ids.
     */
    public static final int[] VECTOR_ATTRS;
    public static final int[] GROUP_ATTRS;
    public static final int[] PATH_ATTRS;
    public static final int[] CLIP_PATH_ATTRS;
    public static final SharedConfigLambdas SHARED_CONFIG;
    public static final SharedHandle SHARED_HANDLE;
    public static final ComposableLambdaImpl PRIMARY_KEY_ENTRY;
    public static final ComposableLambdaImpl SECONDARY_KEY_ENTRY;
    /**
     * A plain Object with no state; it is only useful as a monitor or as an identity to compare
     * against.
     */
    public static final Object FIRST_LOCK;
    public static final SharedRegistry SHARED_REGISTRY;
    public static final Object SECOND_LOCK;
    public static final byte[] PROFILE_MAGIC;
    public static final byte[] PROFILE_META_MAGIC;
    /**
     * Each saver Pair holds a SaverSaveLambdas first and a SaverRestoreLambdas second; save
     * selector k is always paired with restore selector k + 15, for example 10 with 25.
     */
    public static final Pair FIRST_SAVER;
    public static final Pair SECOND_SAVER;
    public static final Pair THIRD_SAVER;
    public static final Pair FOURTH_SAVER;
    public static final Pair FIFTH_SAVER;
    /**
     * Shared zero-length array, so callers that need an empty long[] need not allocate one.
     */
    public static final long[] EMPTY_LONGS;
    /**
     * NONE and PENDING are built with the same selector byte and differ only in their name, so
     * code must tell them apart by identity, not by that byte.
     */
    public static final CoroutineSymbol NONE;
    public static final CoroutineSymbol PENDING;
    /**
     * Five distinct bare Objects whose only meaning is reference identity; no two of them compare
     * equal.
     */
    public static final Object FIRST_SENTINEL;
    public static final Object SECOND_SENTINEL;
    public static final Object THIRD_SENTINEL;
    public static final Object FOURTH_SENTINEL;
    public static final Object FIFTH_SENTINEL;
    public static final LibrarySingleton DEFAULT_INSTANCE;

    static {
        DEFAULT_WIDTH = 24.0F;
        DEFAULT_HEIGHT = 24.0F;
        VECTOR_ATTRS = new int[]{android.R.attr.name, android.R.attr.tint, android.R.attr.height, android.R.attr.width,
                android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
                android.R.attr.viewportWidth, android.R.attr.viewportHeight};
        GROUP_ATTRS = new int[]{android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY, android.R.attr.scaleX,
                android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX, android.R.attr.translateY};
        PATH_ATTRS = new int[]{android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
                android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
                android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
                android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
                android.R.attr.fillAlpha, android.R.attr.fillType};
        CLIP_PATH_ATTRS = new int[]{android.R.attr.name, android.R.attr.pathData};
        SHARED_CONFIG = new SharedConfigLambdas((byte) 14);
        SHARED_HANDLE = new SharedHandle();
        StaticLambdaBlocks firstBlock = new StaticLambdaBlocks((byte) 0);
        // Both composable lambda entries wrap a StaticLambdaBlocks, picked by selector 0 or 1, and
        // are built with false as the second argument.
        PRIMARY_KEY_ENTRY = new ComposableLambdaImpl(636288403, false, firstBlock);
        StaticLambdaBlocks secondBlock = new StaticLambdaBlocks((byte) 1);
        SECONDARY_KEY_ENTRY = new ComposableLambdaImpl(-1357803046, false, secondBlock);
        FIRST_LOCK = new Object();
        SHARED_REGISTRY = new SharedRegistry();
        SECOND_LOCK = new Object();
        // "pro\0" and "prm\0"
        PROFILE_MAGIC = new byte[]{112, 114, 111, 0};
        PROFILE_META_MAGIC = new byte[]{112, 114, 109, 0};
        SaverSaveLambdas save1 = new SaverSaveLambdas((byte) 10);
        SaverRestoreLambdas restore1 = new SaverRestoreLambdas((byte) 25);
        FIRST_SAVER = new Pair(save1, restore1);
        SaverSaveLambdas save2 = new SaverSaveLambdas((byte) 11);
        SaverRestoreLambdas restore2 = new SaverRestoreLambdas((byte) 26);
        SECOND_SAVER = new Pair(save2, restore2);
        SaverSaveLambdas save3 = new SaverSaveLambdas((byte) 12);
        SaverRestoreLambdas restore3 = new SaverRestoreLambdas((byte) 27);
        THIRD_SAVER = new Pair(save3, restore3);
        SaverSaveLambdas save4 = new SaverSaveLambdas((byte) 13);
        SaverRestoreLambdas restore4 = new SaverRestoreLambdas((byte) 28);
        FOURTH_SAVER = new Pair(save4, restore4);
        SaverSaveLambdas save5 = new SaverSaveLambdas((byte) 14);
        SaverRestoreLambdas restore5 = new SaverRestoreLambdas((byte) 29);
        FIFTH_SAVER = new Pair(save5, restore5);
        EMPTY_LONGS = new long[0];
        NONE = new CoroutineSymbol("NONE", (byte) 5);
        PENDING = new CoroutineSymbol("PENDING", (byte) 5);
        FIRST_SENTINEL = new Object();
        SECOND_SENTINEL = new Object();
        THIRD_SENTINEL = new Object();
        FOURTH_SENTINEL = new Object();
        FIFTH_SENTINEL = new Object();
        DEFAULT_INSTANCE = new LibrarySingleton();
    }

    /**
     * Returns -1, 0 or 1 by plain comparison, so compareInts(3, 5) is -1 and compareInts(5, 5) is
     * 0.
     */
    public static int compareInts(int i, int i2) {
        if (i < i2) {
            return -1;
        }
        return i == i2 ? 0 : 1;
    }

    /**
     * Same three-way result as compareInts, but for long values; no subtraction is done, so
     * extreme values cannot overflow.
     */
    public static int compareLongs(long j, long j2) {
        if (j < j2) {
            return -1;
        }
        return j == j2 ? 0 : 1;
    }

    /**
     * Two nulls are equal, a null first argument with a non-null second is unequal, and otherwise
     * obj.equals decides; a null second argument is passed on to equals.
     */
    public static boolean safeEquals(Object obj, Object obj2) {
        if (obj == null) {
            return obj2 == null;
        }
        return obj.equals(obj2);
    }

    /**
     * Appends a ComposedModifier that wraps callback after the existing chain, so the callback's
     * modifier takes effect after everything already in modifier.
     */
    public static final ComposeModifier chainModifier(ComposeModifier modifier, Function3 callback) {
        return modifier.then(new ComposedModifier(callback));
    }

    /**
     * Returns a standalone GraphicsLayerElement around block; unlike chainModifier it is not
     * appended to any existing modifier.
     */
    public static final ComposeModifier createDepthModifier(Function1 block) {
        return new GraphicsLayerElement(block);
    }

    /**
     * Takes the 8-bit red, green and blue fields from bits 16–23, 8–15 and 0–7, ignoring alpha,
     * and returns {hue in [0,1), saturation, lightness}. Pure red 0xFFFF0000 gives max 1, min 0
     * and lightness 0.5. The saturation divisor is max + min = 1, so saturation is 1, and red is
     * the max with green equal to blue, so hue is 0; the result is {0, 1, 0.5}.
     */
    public static float[] rgbToHsl(int i) {
        float f = ((i >> 16) & 255) / 255.0f;
        float f2 = ((i >> 8) & 255) / 255.0f;
        float f3 = (i & 255) / 255.0f;
        float fMax = Math.max(f, Math.max(f2, f3));
        float fMin = Math.min(f, Math.min(f2, f3));
        float f4 = (fMax + fMin) / 2.0f;
        // A gray input, where all three channels are equal, has no hue; both hue and saturation
        // are returned as 0, which also avoids dividing by a zero delta below.
        if (fMax == fMin) {
            return new float[]{0.0f, 0.0f, f4};
        }
        float f5 = fMax - fMin;
        // The saturation divisor depends on which side of 0.5 the lightness falls: above 0.5 it is
        // 2 - max - min, otherwise max + min, which keeps saturation within [0,1].
        float f6 = f5 / (f4 > 0.5f ? (2.0f - fMax) - fMin : fMax + fMin);
        // The max channel picks the hue sector: red gives an offset of 0, green 2 and blue 4, and
        // dividing by 6 maps the result into [0,1). Adding 6 when green is below blue keeps the
        // red sector from going negative. Pure blue gives (0 - 0)/1 + 4 = 4, and 4/6 ≈ 0.667.
        return new float[]{(fMax == f ? ((f2 - f3) / f5) + (f2 < f3 ? 6 : 0) : fMax == f2 ? ((f3 - f) / f5) + 2.0f : ((f - f2) / f5) + 4.0f) / 6.0f, f6, f4};
    }

    /**
     * Converts an 8-bit sRGB channel to linear light: a straight division by 12.92 up to the
     * 0.04045 threshold, then the 2.4 power curve. Channel 128 gives 0.502, then ((0.502 + 0.055)
     * / 1.055)^2.4 ≈ 0.216.
     */
    public static float srgbToLinearChannel(int i) {
        float f = i / 255.0f;
        return f <= 0.04045f ? f / 12.92f : (float) Math.pow((f + 0.055f) / 1.055f, 2.4d);
    }

    /**
     * Inverse of srgbToLinearChannel: clamps to [0,1], encodes with exponent 1/2.4, scales by 255,
     * adds 0.5 so the int cast rounds, then clamps to 0..255. Input 0.216 gives 0.216^(1/2.4) ≈
     * 0.528, then 0.528 × 1.055 − 0.055 ≈ 0.502, and 0.502 × 255 + 0.5 truncates to 128.
     */
    public static int linearToSrgbChannel(float f) {
        float clamped = MathUtils.coerceIn(f, 0.0f, 1.0f);
        return MathUtils.coerceIn((int) ((clamped <= 0.0031308f ? clamped * 12.92f : (float) ((Math.pow(clamped, 0.4166666666666667d) * 1.055d) - 0.055d)) * 255.0f + 0.5f), 0, 255);
    }

    // Builds the profile key of a dex file; some versions separate apk and dex name with ':' instead of '!'.
    public static String buildProfileKey(String apkName, String dexName, byte[] version) {
        byte[] firstColonVersion = ProfileConstants.V005_O;
        byte[] secondColonVersion = ProfileConstants.V001_N;
        boolean matchesSecond = Arrays.equals(version, secondColonVersion);
        String bang = "!";
        String separator;
        // V001_N and V005_O keys use ':' as the separator; every other version uses '!'.
        if (matchesSecond || Arrays.equals(version, firstColonVersion)) {
            separator = ":";
        } else {
            separator = "!";
        }
        // With an empty apk name the dex name is used as the whole key, only rewriting any
        // separator it already contains to the one chosen for this version.
        if (apkName.length() <= 0) {
            if ("!".equals(separator)) {
                return dexName.replace(":", "!");
            }
            if (":".equals(separator)) {
                return dexName.replace("!", ":");
            }
        } else {
            // The primary dex maps to the bare apk name with no separator, so "base.apk" plus
            // "classes.dex" gives "base.apk".
            if (dexName.equals("classes.dex")) {
                return apkName;
            }
            // A plain dex name is joined to the apk name, so "base.apk" and "classes2.dex" under a
            // '!' version give "base.apk!classes2.dex". The separator is worked out again inline
            // with the same version test, so it always equals separator.
            if (!dexName.contains("!") && !dexName.contains(":")) {
                if (!dexName.endsWith(".apk")) {
                    return StringTemplates.appendAndToString(new StringBuilder(apkName),
                            Arrays.equals(version, secondColonVersion) || Arrays.equals(version, firstColonVersion) ? ":" : bang,
                            dexName);
                }
            } else {
                if ("!".equals(separator)) {
                    return dexName.replace(":", "!");
                }
                if (":".equals(separator)) {
                    return dexName.replace("!", ":");
                }
            }
        }
        // Only reached when apkName is non-empty and dexName has no separator but ends in ".apk";
        // such names pass through unchanged.
        return dexName;
    }

    /**
     * Unwraps an AndroidPaint by returning the platform Paint it holds in internalPaint.
     */
    public static final Paint extractNativePaint(AndroidPaint paint) {
        if (paint == null) {
            ArgumentErrors.throwIllegalArgumentException("Extracting native reference is only supported from androidx.compose.ui.graphics.AndroidPaint instances but received "
                    + KotlinClassReference.getOrCreateKotlinClass(paint.getClass()).getSimpleName());
        }
        return paint.internalPaint;
    }

    /**
     * Trims the text, drops one leading '#', and accepts exactly 6 or 8 hex digits. For 8 digits
     * the first two are discarded, so "#80FF0000" becomes "FF0000". Any other length, non-hex
     * input or null returns null.
     */
    public static Integer parseHexColor(String text) {
        if (text != null) {
            String hex = StringHelpers.removePrefix(StringHelpers.trim(text).toString(), "#");
            int length = hex.length();
            if (length != 6) {
                if (length != 8) {
                    return null;
                }
                hex = hex.substring(2);
            }
            Number number = StringsKt.toIntOrNull(hex, 16);
            if (number != null) {
                // OR-ing 0xff000000 forces full alpha, so every parsed result is opaque; "FF0000"
                // becomes 0xFFFF0000.
                return number.intValue() | 0xff000000;
            }
        }
        return null;
    }

    /**
     * Reads i unsigned 16-bit deltas and keeps a running sum, so the stored deltas 3, 2, 5 become
     * the indices 3, 5, 10. Writers produce these deltas as classIndex − previous. When i is 0 the
     * result is an empty array and nothing is read.
     */
    public static int[] readDeltaIndices(ByteArrayInputStream byteArrayInputStream, int i) throws IOException {
        int[] indices = new int[i];
        int current = 0;
        for (int index = 0; index < i; index++) {
            current += (int) NumberFormatter.readUInt(byteArrayInputStream, 2);
            indices[index] = current;
        }
        return indices;
    }

    /**
     * Chooses a reader by metadata version and fills extra details into the existing dexData
     * records rather than creating new ones. Both accepted versions read the same framing: a dex
     * count, the uncompressed size, the compressed size and then the compressed body. The count is
     * 1 byte for METADATA_V001_N and 2 bytes for METADATA_V002.
     */
    public static DexProfileData[] readProfileMetaV2(FileInputStream fileInputStream, byte[] metaVersion, byte[] profileVersion, DexProfileData[] dexData) throws IOException {
        if (Arrays.equals(metaVersion, ProfileConstants.METADATA_V001_N)) {
            // METADATA_V001_N cannot be combined with a V015_S profile and fails with the rebuild
            // message instead.
            if (!Arrays.equals(ProfileConstants.V015_S, profileVersion)) {
                if (Arrays.equals(metaVersion, ProfileConstants.METADATA_V001_N)) {
                    int dexCount = (int) NumberFormatter.readUInt(fileInputStream, 1);
                    long uncompressedSize = NumberFormatter.readUInt(fileInputStream, 4);
                    // The compressed length is read inside the call's argument list, after
                    // uncompressedSize has already been read, so the stream order is count,
                    // uncompressed size, compressed size, body.
                    byte[] body = NumberFormatter.readCompressed(fileInputStream, (int) NumberFormatter.readUInt(fileInputStream, 4), (int) uncompressedSize);
                    // read() returns -1 at end of stream, so both end of stream and a single zero
                    // byte are accepted here; any positive byte is treated as trailing content.
                    if (fileInputStream.read() <= 0) {
                        try (ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(body)) {
                            return readMetadataDexFiles(byteArrayInputStream, dexCount, dexData);
                        }
                    }
                    Errors.error("Content found after the end of file");
                    return null;
                }
                Errors.error("Unsupported meta version");
                return null;
            }
            Errors.error("Requires new Baseline Profile Metadata. Please rebuild the APK with Android Gradle Plugin 7.2 Canary 7 or higher");
            return null;
        }
        if (Arrays.equals(metaVersion, ProfileConstants.METADATA_V002)) {
            int dexCount = (int) NumberFormatter.readUInt(fileInputStream, 2);
            long uncompressedSize = NumberFormatter.readUInt(fileInputStream, 4);
            byte[] body = NumberFormatter.readCompressed(fileInputStream, (int) NumberFormatter.readUInt(fileInputStream, 4), (int) uncompressedSize);
            if (fileInputStream.read() <= 0) {
                try (ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(body)) {
                    return readMetadataProfileKeys(byteArrayInputStream, profileVersion, dexCount, dexData);
                }
            }
            Errors.error("Content found after the end of file");
            return null;
        }
        Errors.error("Unsupported meta version");
        return null;
    }

    /**
     * An empty body returns a new empty array, not dexData. Otherwise the count must equal
     * dexData.length. The first pass reads every header (name length, class count, name), then a
     * second pass reads each class delta list in the same order. Entry k must name the same dex as
     * dexData[k], or parsing stops with an error. The same dexData array is updated in place and
     * returned.
     */
    public static DexProfileData[] readMetadataDexFiles(ByteArrayInputStream byteArrayInputStream, int i, DexProfileData[] dexData) throws IOException {
        if (byteArrayInputStream.available() == 0) {
            return new DexProfileData[0];
        }
        if (i == dexData.length) {
            String[] names = new String[i];
            int[] classCounts = new int[i];
            for (int index = 0; index < i; index++) {
                int nameLength = (int) NumberFormatter.readUInt(byteArrayInputStream, 2);
                classCounts[index] = (int) NumberFormatter.readUInt(byteArrayInputStream, 2);
                names[index] = new String(NumberFormatter.readBytes(byteArrayInputStream, nameLength), StandardCharsets.UTF_8);
            }
            for (int index = 0; index < i; index++) {
                DexProfileData data = dexData[index];
                if (!data.dexName.equals(names[index])) {
                    Errors.error("Order of dexfiles in metadata did not match baseline");
                    return null;
                }
                int classCount = classCounts[index];
                data.classSetSize = classCount;
                data.classes = readDeltaIndices(byteArrayInputStream, classCount);
            }
            return dexData;
        }
        Errors.error("Mismatched number of dex files found in metadata");
        return null;
    }

    /**
     * Unlike readMetadataDexFiles, each record here finds its DexProfileData by name, so records
     * may come in any order. Each record holds an unused 2-byte field, the key length, the key, a
     * 4-byte type-id count, a 2-byte class count and the class deltas.
     */
    public static DexProfileData[] readMetadataProfileKeys(ByteArrayInputStream byteArrayInputStream, byte[] version, int i, DexProfileData[] dexData) throws IOException {
        if (byteArrayInputStream.available() == 0) {
            return new DexProfileData[0];
        }
        if (i == dexData.length) {
            for (int index = 0; index < i; index++) {
                NumberFormatter.readUInt(byteArrayInputStream, 2);
                int keyLength = (int) NumberFormatter.readUInt(byteArrayInputStream, 2);
                String profileKey = new String(NumberFormatter.readBytes(byteArrayInputStream, keyLength), StandardCharsets.UTF_8);
                long typeIdCount = NumberFormatter.readUInt(byteArrayInputStream, 4);
                int classCount = (int) NumberFormatter.readUInt(byteArrayInputStream, 2);
                DexProfileData match = null;
                if (dexData.length > 0) {
                    // The dex name is the part after the first '!' or, when there is none, after
                    // the first ':'. So "base.apk!classes2.dex" matches "classes2.dex". A key that
                    // starts with a separator (index 0) is compared whole.
                    int separatorIndex = profileKey.indexOf("!");
                    if (separatorIndex < 0) {
                        separatorIndex = profileKey.indexOf(":");
                    }
                    String dexName;
                    if (separatorIndex > 0) {
                        dexName = profileKey.substring(separatorIndex + 1);
                    } else {
                        dexName = profileKey;
                    }
                    for (int candidate = 0; candidate < dexData.length; candidate++) {
                        if (dexData[candidate].dexName.equals(dexName)) {
                            match = dexData[candidate];
                            break;
                        }
                    }
                }
                if (match == null) {
                    Errors.error("Missing profile key: ".concat(profileKey));
                    return null;
                }
                match.typeIdCount = typeIdCount;
                // The class deltas are always consumed so the next record starts at the right
                // offset, but they are stored only for V001_N profiles; other versions keep only
                // typeIdCount.
                int[] classIndices = readDeltaIndices(byteArrayInputStream, classCount);
                if (Arrays.equals(version, ProfileConstants.V001_N)) {
                    match.classSetSize = classCount;
                    match.classes = classIndices;
                }
            }
            return dexData;
        }
        Errors.error("Mismatched number of dex files found in metadata");
        return null;
    }

    /**
     * Accepts only V010_P. It reads the 1-byte dex count and the two sizes in the same order as
     * readProfileMetaV2, then rejects a positive byte after the compressed body.
     */
    public static DexProfileData[] readProfileMetaV1(FileInputStream fileInputStream, byte[] version, String apkName) throws IOException {
        if (!Arrays.equals(version, ProfileConstants.V010_P)) {
            Errors.error("Unsupported version");
            return null;
        }
        int dexCount = (int) NumberFormatter.readUInt(fileInputStream, 1);
        long uncompressedSize = NumberFormatter.readUInt(fileInputStream, 4);
        byte[] body = NumberFormatter.readCompressed(fileInputStream, (int) NumberFormatter.readUInt(fileInputStream, 4), (int) uncompressedSize);
        if (fileInputStream.read() > 0) {
            Errors.error("Content found after the end of file");
            return null;
        }
        try (ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(body)) {
            return readProfileLines(byteArrayInputStream, apkName, dexCount);
        }
    }

    /**
     * Reads i headers first, then i bodies in the same order, so header k describes body k. Each
     * header holds the name length, class count, hot-method region size, checksum and method
     * count, followed by the name. An empty stream yields an empty array.
     */
    public static DexProfileData[] readProfileLines(ByteArrayInputStream byteArrayInputStream, String apkName, int i) throws IOException {
        if (byteArrayInputStream.available() == 0) {
            return new DexProfileData[0];
        }
        DexProfileData[] dexData = new DexProfileData[i];
        for (int index = 0; index < i; index++) {
            int nameLength = (int) NumberFormatter.readUInt(byteArrayInputStream, 2);
            int classCount = (int) NumberFormatter.readUInt(byteArrayInputStream, 2);
            long lineDataSize = NumberFormatter.readUInt(byteArrayInputStream, 4);
            long checksum = NumberFormatter.readUInt(byteArrayInputStream, 4);
            long methodCount = NumberFormatter.readUInt(byteArrayInputStream, 4);
            // The constructor gets checksum, class count, region size and method count in this
            // order; the second pass reads them back as classSetSize, hotMethodRegionSize and
            // numMethodIds, and fills the empty class array and method map.
            dexData[index] = new DexProfileData(apkName, new String(NumberFormatter.readBytes(byteArrayInputStream, nameLength), StandardCharsets.UTF_8),
                    checksum, classCount, (int) lineDataSize, (int) methodCount, new int[classCount], new TreeMap<>());
        }
        for (int index = 0; index < i; index++) {
            DexProfileData data = dexData[index];
            int available = byteArrayInputStream.available();
            int lineDataSize = data.hotMethodRegionSize;
            int methodCount = data.numMethodIds;
            TreeMap methods = data.methods;
            // remainingAfterLines is the number of bytes that should be left once this dex's
            // hot-method region is consumed, so the loop stops exactly at the region's end.
            int remainingAfterLines = available - lineDataSize;
            int methodIndex = 0;
            while (byteArrayInputStream.available() > remainingAfterLines) {
                // Method indices are delta-encoded from the previous one in this region, and every
                // method seen here is stored with flag 1.
                methodIndex += (int) NumberFormatter.readUInt(byteArrayInputStream, 2);
                methods.put(methodIndex, 1);
                // Inline cache entries are skipped; only the method index is kept.
                for (int cacheCount = (int) NumberFormatter.readUInt(byteArrayInputStream, 2); cacheCount > 0; cacheCount--) {
                    NumberFormatter.readUInt(byteArrayInputStream, 2);
                    int dexCount = (int) NumberFormatter.readUInt(byteArrayInputStream, 1);
                    // For each cache entry, a count of 6 or 7 is followed by no groups. Any other
                    // value is the number of groups, each a 1-byte field and a class count
                    // followed by that many 2-byte entries.
                    if (dexCount != 6 && dexCount != 7) {
                        for (; dexCount > 0; dexCount--) {
                            NumberFormatter.readUInt(byteArrayInputStream, 1);
                            for (int classes = (int) NumberFormatter.readUInt(byteArrayInputStream, 1); classes > 0; classes--) {
                                NumberFormatter.readUInt(byteArrayInputStream, 2);
                            }
                        }
                    }
                }
            }
            // Going past the boundary means the region-size field and the entries disagree, so the
            // whole parse fails rather than reading the next section at a wrong offset.
            if (byteArrayInputStream.available() != remainingAfterLines) {
                Errors.error("Read too much data during profile line parse");
                return null;
            }
            data.classes = readDeltaIndices(byteArrayInputStream, data.classSetSize);
            // The bitmap holds 2 × methodCount bits rounded up to whole bytes: for 5 methods, 10
            // bits round to 16, which is 2 bytes.
            BitSet bits = BitSet.valueOf(NumberFormatter.readBytes(byteArrayInputStream, (methodCount * 2 + 7 & ~7) / 8));
            for (int method = 0; method < methodCount; method++) {
                int flags;
                // Bit m sets flag 2 and bit m + methodCount sets flag 4. Both are OR-ed into any
                // flag 1 from the hot region, so a hot method with both bits ends up as 7. Methods
                // with neither bit are not added to the map.
                if (bits.get(method)) {
                    flags = 2;
                } else {
                    flags = 0;
                }
                if (bits.get(method + methodCount)) {
                    flags |= 4;
                }
                if (flags != 0) {
                    Integer existing = (Integer) methods.get(method);
                    if (existing == null) {
                        existing = 0;
                    }
                    methods.put(method, flags | existing.intValue());
                }
            }
        }
        return dexData;
    }

    /**
     * Drops every frame up to and including the last frame whose class name equals str, so [A, H,
     * H, B] with str H becomes [B]. With no match lastIndex stays -1 and the full trace is kept.
     */
    public static void trimStackTrace(RuntimeException runtimeException, String str) {
        StackTraceElement[] stackTrace = runtimeException.getStackTrace();
        int lastIndex = -1;
        for (int i = 0; i < stackTrace.length; i++) {
            if (str.equals(stackTrace[i].getClassName())) {
                lastIndex = i;
            }
        }
        runtimeException.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex + 1, stackTrace.length));
    }

    // Subtracts the inset from both packed float halves, never going below zero.
    public static final long insetSize(float inset, long packedSize) {
        // The width is in the high 32 bits and the height in the low 32 bits, each stored as raw
        // float bits. (100, 50) inset by 60 becomes (40, 0).
        float width = Math.max(0.0F, Float.intBitsToFloat((int) (packedSize >> 32)) - inset);
        float height = Math.max(0.0F, Float.intBitsToFloat((int) (packedSize & 0xffffffffL)) - inset);
        // The height bits are masked with 0xffffffffL so that sign extension of a negative int
        // cannot overwrite the width half.
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
    }

    /**
     * Trims this class's frames from the exception so its stack trace begins at the caller that
     * read the property, then throws it.
     */
    public static void throwLateinitNotInitialized(String propertyName) {
        String message = StringTemplates.concat("lateinit property ", propertyName, " has not been initialized");
        UninitializedPropertyAccessException exception = new UninitializedPropertyAccessException(message);
        trimStackTrace(exception, UiHelpersKt.class.getName());
        throw exception;
    }

    public static boolean writeProfile(ByteArrayOutputStream stream, byte[] version, DexProfileData[] dexData) {
        try {
            // V015_S builds three sections in memory: a dex table of type 1 stored raw, class
            // lists of type 3 and method data of type 4, the last two compressed. It then writes
            // the section count, a 16-byte table entry per section, and the section bytes in the
            // same order.
            if (Arrays.equals(version, ProfileConstants.V015_S)) {
                ArrayList sections = new ArrayList<>(3);
                ArrayList sectionContents = new ArrayList<>(3);
                WritableFileSection dexFilesSection;
                try (ByteArrayOutputStream buffer = new ByteArrayOutputStream()) {
                    NumberFormatter.writeUInt16(buffer, dexData.length);
                    int expectedSize = 2;
                    for (int index = 0; index < dexData.length; index++) {
                        DexProfileData data = dexData[index];
                        NumberFormatter.writeUInt(buffer, data.dexChecksum, 4);
                        NumberFormatter.writeUInt(buffer, data.typeIdCount, 4);
                        NumberFormatter.writeUInt(buffer, data.numMethodIds, 4);
                        String profileKey = buildProfileKey(data.apkName, data.dexName, ProfileConstants.V015_S);
                        // Each dex table entry is 14 fixed bytes (three 4-byte values and the
                        // 2-byte key length) plus the UTF-8 key; the size check throws if the
                        // buffer disagrees with this count.
                        expectedSize += 14;
                        Charset charset = StandardCharsets.UTF_8;
                        int length = profileKey.getBytes(charset).length;
                        NumberFormatter.writeUInt16(buffer, length);
                        expectedSize += length;
                        buffer.write(profileKey.getBytes(charset));
                    }
                    byte[] bytes = buffer.toByteArray();
                    if (expectedSize != bytes.length) {
                        String message = "Expected size " + expectedSize + ", does not match actual size " + bytes.length;
                        throw new IllegalStateException(message);
                    }
                    dexFilesSection = new WritableFileSection(1, bytes, false);
                }
                sections.add(dexFilesSection);
                WritableFileSection classesSection;
                try (ByteArrayOutputStream buffer = new ByteArrayOutputStream()) {
                    int expectedSize = 0;
                    for (int index = 0; index < dexData.length; index++) {
                        DexProfileData data = dexData[index];
                        // Per dex: its position in dexData, its class count, then the class
                        // indices as deltas, the same encoding readDeltaIndices undoes. The
                        // expected size counts 4 header bytes plus 2 per classSetSize.
                        NumberFormatter.writeUInt16(buffer, index);
                        expectedSize += 4;
                        NumberFormatter.writeUInt16(buffer, data.classSetSize);
                        expectedSize += data.classSetSize * 2;
                        int[] classes = data.classes;
                        int previous = 0;
                        for (int classIndex : classes) {
                            NumberFormatter.writeUInt16(buffer, classIndex - previous);
                            previous = classIndex;
                        }
                    }
                    byte[] bytes = buffer.toByteArray();
                    if (expectedSize != bytes.length) {
                        String message = "Expected size " + expectedSize + ", does not match actual size " + bytes.length;
                        throw new IllegalStateException(message);
                    }
                    classesSection = new WritableFileSection(3, bytes, true);
                }
                sections.add(classesSection);
                WritableFileSection methodsSection;
                try (ByteArrayOutputStream buffer = new ByteArrayOutputStream()) {
                    int expectedSize = 0;
                    for (int index = 0; index < dexData.length; index++) {
                        DexProfileData data = dexData[index];
                        Iterator iterator = data.methods.entrySet().iterator();
                        // The union of every method's flags decides which flag bitmaps
                        // writeMethodFlags emits, so a dex whose methods carry only flag 1 gets an
                        // empty bitmap.
                        int flagUnion = 0;
                        while (iterator.hasNext()) {
                            flagUnion |= ((Integer) ((Map.Entry) iterator.next()).getValue()).intValue();
                        }
                        byte[] flagBytes;
                        try (ByteArrayOutputStream part = new ByteArrayOutputStream()) {
                            writeMethodFlags(part, flagUnion, data);
                            flagBytes = part.toByteArray();
                        }
                        byte[] hotMethodBytes;
                        try (ByteArrayOutputStream part = new ByteArrayOutputStream()) {
                            writeHotMethods(part, data);
                            hotMethodBytes = part.toByteArray();
                        }
                        NumberFormatter.writeUInt16(buffer, index);
                        // The chunk covers the 2-byte flag union, the bitmaps and the hot-method
                        // list; the 6 bytes added to the expected size are the 2-byte index and
                        // the 4-byte chunk length, which the chunk itself does not count.
                        int chunkSize = flagBytes.length + 2 + hotMethodBytes.length;
                        expectedSize += 6;
                        NumberFormatter.writeUInt(buffer, chunkSize, 4);
                        NumberFormatter.writeUInt16(buffer, flagUnion);
                        buffer.write(flagBytes);
                        buffer.write(hotMethodBytes);
                        expectedSize += chunkSize;
                    }
                    byte[] bytes = buffer.toByteArray();
                    if (expectedSize != bytes.length) {
                        String message = "Expected size " + expectedSize + ", does not match actual size " + bytes.length;
                        throw new IllegalStateException(message);
                    }
                    methodsSection = new WritableFileSection(4, bytes, true);
                }
                sections.add(methodsSection);
                // Section table: type, offset, stored size and uncompressed size for each section.
                long offset = 12L + sections.size() * 16;
                NumberFormatter.writeUInt(stream, sections.size(), 4);
                for (int index = 0; index < sections.size(); index++) {
                    WritableFileSection section = (WritableFileSection) sections.get(index);
                    int type = section.type;
                    byte[] contents = section.contents;
                    int typeCode;
                    // Section types 1 to 5 are written as codes 0 to 4, that is the type minus
                    // one.
                    if (type != 1) {
                        if (type != 2) {
                            if (type != 3) {
                                if (type != 4) {
                                    if (type != 5) {
                                        throw null;
                                    }
                                    typeCode = 4;
                                } else {
                                    typeCode = 3;
                                }
                            } else {
                                typeCode = 2;
                            }
                        } else {
                            typeCode = 1;
                        }
                    } else {
                        typeCode = 0;
                    }
                    NumberFormatter.writeUInt(stream, typeCode, 4);
                    NumberFormatter.writeUInt(stream, offset, 4);
                    int length;
                    // A compressed section records its compressed length and then its original
                    // length; a raw section records its length and then 0 in the second field.
                    if (section.needsCompression) {
                        long uncompressedSize = contents.length;
                        byte[] compressed = NumberFormatter.compress(contents);
                        sectionContents.add(compressed);
                        NumberFormatter.writeUInt(stream, compressed.length, 4);
                        NumberFormatter.writeUInt(stream, uncompressedSize, 4);
                        length = compressed.length;
                    } else {
                        sectionContents.add(contents);
                        NumberFormatter.writeUInt(stream, contents.length, 4);
                        NumberFormatter.writeUInt(stream, 0L, 4);
                        length = contents.length;
                    }
                    // The offset grows by the stored length, compressed where it applies, so each
                    // table entry points just past the previous section's bytes.
                    offset += (long) length;
                }
                for (int index = 0; index < sectionContents.size(); index++) {
                    stream.write((byte[]) sectionContents.get(index));
                }
            } else {
                byte[] compressedVersion = ProfileConstants.V010_P;
                // V010_P frames a compressed body that lists all headers first and then all
                // bodies: a 1-byte dex count, the uncompressed size, the compressed size and the
                // compressed bytes.
                if (Arrays.equals(version, compressedVersion)) {
                    byte[] body = serializeDexData(dexData, compressedVersion);
                    NumberFormatter.writeUInt(stream, dexData.length, 1);
                    NumberFormatter.writeUInt(stream, body.length, 4);
                    byte[] compressed = NumberFormatter.compress(body);
                    NumberFormatter.writeUInt(stream, compressed.length, 4);
                    stream.write(compressed);
                    return true;
                }
                // V005_O is written uncompressed. Per dex it writes the key length, class count,
                // method byte size (4 per method), checksum and key, then each method index
                // followed by a zero 16-bit value, then the class indices as absolute values
                // rather than deltas.
                if (Arrays.equals(version, ProfileConstants.V005_O)) {
                    NumberFormatter.writeUInt(stream, dexData.length, 1);
                    for (DexProfileData data : dexData) {
                        int methodsSize = data.methods.size() * 4;
                        String profileKey = buildProfileKey(data.apkName, data.dexName, ProfileConstants.V005_O);
                        Charset charset = StandardCharsets.UTF_8;
                        NumberFormatter.writeUInt16(stream, profileKey.getBytes(charset).length);
                        NumberFormatter.writeUInt16(stream, data.classes.length);
                        NumberFormatter.writeUInt(stream, methodsSize, 4);
                        NumberFormatter.writeUInt(stream, data.dexChecksum, 4);
                        stream.write(profileKey.getBytes(charset));
                        for (Integer method : (Set<Integer>) data.methods.keySet()) {
                            NumberFormatter.writeUInt16(stream, method);
                            NumberFormatter.writeUInt16(stream, 0);
                        }
                        int[] classes = data.classes;
                        for (int classIndex : classes) {
                            NumberFormatter.writeUInt16(stream, classIndex);
                        }
                    }
                } else {
                    // V009_O_MR1 uses the same compressed framing as V010_P, but serializeDexData
                    // interleaves each header with its body for this version.
                    byte[] uncompressedBodyVersion = ProfileConstants.V009_O_MR1;
                    if (Arrays.equals(version, uncompressedBodyVersion)) {
                        byte[] body = serializeDexData(dexData, uncompressedBodyVersion);
                        NumberFormatter.writeUInt(stream, dexData.length, 1);
                        NumberFormatter.writeUInt(stream, body.length, 4);
                        byte[] compressed = NumberFormatter.compress(body);
                        NumberFormatter.writeUInt(stream, compressed.length, 4);
                        stream.write(compressed);
                        return true;
                    }
                    // Any other version writes nothing and returns false.
                    if (!Arrays.equals(version, ProfileConstants.V001_N)) {
                        return false;
                    }
                    // V001_N writes a 2-byte dex count. Per dex it writes the key length, method
                    // count, class count, checksum and key, then absolute method indices and
                    // absolute class indices.
                    NumberFormatter.writeUInt16(stream, dexData.length);
                    for (DexProfileData data : dexData) {
                        String apkName = data.apkName;
                        TreeMap methods = data.methods;
                        String profileKey = buildProfileKey(apkName, data.dexName, ProfileConstants.V001_N);
                        Charset charset = StandardCharsets.UTF_8;
                        NumberFormatter.writeUInt16(stream, profileKey.getBytes(charset).length);
                        NumberFormatter.writeUInt16(stream, methods.size());
                        NumberFormatter.writeUInt16(stream, data.classes.length);
                        NumberFormatter.writeUInt(stream, data.dexChecksum, 4);
                        stream.write(profileKey.getBytes(charset));
                        for (Integer method : (Set<Integer>) methods.keySet()) {
                            NumberFormatter.writeUInt16(stream, method);
                        }
                        int[] classes = data.classes;
                        for (int classIndex : classes) {
                            NumberFormatter.writeUInt16(stream, classIndex);
                        }
                    }
                }
            }
            return true;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Accumulates the transformation from the view's local coordinates to window coordinates.
    public static void calculateWindowMatrix(View view, float[] matrix, float[] temp, int[] location) {
        ViewParent parent = view.getParent();
        // The recursion reaches the root first, so each ancestor's translations are applied to the
        // matrix before this view's own scroll and position.
        if (parent instanceof View) {
            calculateWindowMatrix((View) parent, matrix, temp, location);
            PaddingAndMatrixHelpers.preTranslate(matrix, -(float) view.getScrollX(), -(float) view.getScrollY(), temp);
            PaddingAndMatrixHelpers.preTranslate(matrix, view.getLeft(), view.getTop(), temp);
        } else {
            // At the root, where the parent is not a View, the view's position in the window is
            // the base offset; location is only a scratch array for that call.
            view.getLocationInWindow(location);
            PaddingAndMatrixHelpers.preTranslate(matrix, -(float) view.getScrollX(), -(float) view.getScrollY(), temp);
            PaddingAndMatrixHelpers.preTranslate(matrix, location[0], location[1], temp);
        }
        // A non-identity view matrix (scale, rotation or translation) is copied into temp and
        // pre-concatenated, so temp must not be used for anything else during this call.
        Matrix viewMatrix = view.getMatrix();
        if (!viewMatrix.isIdentity()) {
            ButtonAndMatrixHelpers.setFrom(viewMatrix, temp);
            PaddingAndMatrixHelpers.preConcat(matrix, temp);
        }
    }

    /**
     * th is the failure a close error gets attached to; nothing thrown by close escapes this
     * method.
     */
    public static final void closeQuietly(Closeable closeable, Throwable th) {
        try {
            // A failure from close is passed with th to ExceptionUtils.addSuppressed instead of being thrown.
            closeable.close();
        } catch (Throwable th2) {
            ExceptionUtils.addSuppressed(th, th2);
        }
    }

    /**
     * Appends a PointerInteropFilterElement after the existing modifier chain.
     */
    public static final ComposeModifier withPointerInput(ComposeModifier modifier) {
        return modifier.then(new PointerInteropFilterElement());
    }

    /**
     * Writes the hot-method list, then the class deltas, then a bitmap of 2 × methodCount bits;
     * readProfileLines reads these three parts in the same order.
     */
    public static void writeDexBody(ByteArrayOutputStream stream, DexProfileData data) throws IOException {
        writeHotMethods(stream, data);
        int methodCount = data.numMethodIds;
        int[] classes = data.classes;
        int previous = 0;
        for (int classIndex : classes) {
            NumberFormatter.writeUInt16(stream, classIndex - previous);
            previous = classIndex;
        }
        // Two bits per method: the first half flags 2, the second half flags 4.
        byte[] bitmap = new byte[(methodCount * 2 + 7 & ~7) / 8];
        for (Map.Entry entry : (Set<Map.Entry>) data.methods.entrySet()) {
            int method = (Integer) entry.getKey();
            int flags = (Integer) entry.getValue();
            if ((flags & 2) != 0) {
                // With 10 methods, method 3 carrying flags 6 sets bit 3 of byte 0, and bit 13,
                // which is bit 5 of byte 1; the bitmap is (20 + 7 & ~7) / 8 = 3 bytes.
                bitmap[method / 8] |= 1 << method % 8;
            }
            if ((flags & 4) != 0) {
                int bit = method + methodCount;
                int byteIndex = bit / 8;
                byte current = bitmap[byteIndex];
                bitmap[byteIndex] = (byte) (1 << bit % 8 | current);
            }
        }
        stream.write(bitmap);
    }

    /**
     * Field order matches the headers read by readProfileLines. The fixed part is 16 bytes (2 + 2
     * + 4 + 4 + 4) before the key, which is the 16 that serializeDexData adds to each key length.
     */
    public static void writeDexHeader(ByteArrayOutputStream stream, DexProfileData data, String profileKey) throws IOException {
        Charset charset = StandardCharsets.UTF_8;
        NumberFormatter.writeUInt16(stream, profileKey.getBytes(charset).length);
        NumberFormatter.writeUInt16(stream, data.classSetSize);
        NumberFormatter.writeUInt(stream, data.hotMethodRegionSize, 4);
        NumberFormatter.writeUInt(stream, data.dexChecksum, 4);
        NumberFormatter.writeUInt(stream, data.numMethodIds, 4);
        stream.write(profileKey.getBytes(charset));
    }

    /**
     * Gives one bitmap slot to each of flags 2 and 4 that appears in flagUnion, in that order, and
     * never one to flag 1. With flagUnion 7 and 10 methods there are 2 slots, which is 20 bits or
     * 3 bytes, and method 3 with flag 4 sets bit 1 × 10 + 3 = 13.
     */
    public static void writeMethodFlags(ByteArrayOutputStream stream, int flagUnion, DexProfileData data) throws IOException {
        int methodCount = data.numMethodIds;
        byte[] bitmap = new byte[(Integer.bitCount(flagUnion & ~1) * methodCount + 7 & ~7) / 8];
        for (Map.Entry entry : (Set<Map.Entry>) data.methods.entrySet()) {
            int method = (Integer) entry.getKey();
            int flags = (Integer) entry.getValue();
            int slot = 0;
            for (int flag = 1; flag <= 4; flag <<= 1) {
                if (flag != 1 && (flag & flagUnion) != 0) {
                    if ((flag & flags) == flag) {
                        int bit = slot * methodCount + method;
                        int byteIndex = bit / 8;
                        byte current = bitmap[byteIndex];
                        bitmap[byteIndex] = (byte) (1 << bit % 8 | current);
                    }
                    // The slot advances only for flags present in the union, so with flagUnion 5
                    // flag 4 takes slot 0.
                    slot++;
                }
            }
        }
        stream.write(bitmap);
    }

    public static BufferedChannel createChannel(int capacity, int defaultsMask, BufferOverflow overflow) {
        // Bit 1 of defaultsMask resets capacity to 0 and bit 2 resets overflow to SUSPEND,
        // whatever was passed.
        if ((defaultsMask & 1) != 0) {
            capacity = 0;
        }
        int overflowDefault = defaultsMask & 2;
        BufferOverflow suspend = BufferOverflow.SUSPEND;
        if (overflowDefault != 0) {
            overflow = suspend;
        }
        // Capacity -1 is conflated, as the error message says, and -2 takes the default capacity
        // ChannelFactory.CHANNEL_DEFAULT_CAPACITY. 0 is a rendezvous, and Integer.MAX_VALUE is
        // unbounded and ignores overflow.
        if (capacity != -2) {
            if (capacity != -1) {
                if (capacity != 0) {
                    if (capacity != Integer.MAX_VALUE) {
                        if (overflow == suspend) {
                            return new BufferedChannel(capacity);
                        }
                        // A positive bounded capacity with a drop policy becomes a
                        // ConflatedBufferedChannel of that same capacity.
                        return new ConflatedBufferedChannel(capacity, overflow);
                    }
                    return new BufferedChannel(Integer.MAX_VALUE);
                }
                if (overflow == suspend) {
                    return new BufferedChannel(0);
                }
                // A rendezvous (capacity 0) with a drop policy cannot hand off, so it becomes a
                // one-slot channel with that policy.
                return new ConflatedBufferedChannel(1, overflow);
            }
            if (overflow == suspend) {
                BufferOverflow dropOldest = BufferOverflow.DROP_OLDEST;
                return new ConflatedBufferedChannel(1, dropOldest);
            }
            Errors.illegalArgument("CONFLATED capacity cannot be used with non-default onBufferOverflow");
            return null;
        }
        if (overflow == suspend) {
            Object bufferedMarker = BufferedChannel.BUFFERED;
            int defaultCapacity = ChannelFactory.CHANNEL_DEFAULT_CAPACITY;
            return new BufferedChannel(defaultCapacity);
        }
        // The default capacity with a drop policy also becomes a one-slot channel with that
        // policy.
        return new ConflatedBufferedChannel(1, overflow);
    }

    /**
     * Writes only methods carrying flag 1, each as a delta from the last one written plus a zero
     * 16-bit value. With entries {2:1, 5:2, 9:3} it writes 2,0 and then 7,0. The map iterates in
     * ascending key order, so the deltas are never negative.
     */
    public static void writeHotMethods(ByteArrayOutputStream stream, DexProfileData data) throws IOException {
        int previous = 0;
        for (Map.Entry entry : (Set<Map.Entry>) data.methods.entrySet()) {
            int method = (Integer) entry.getKey();
            if ((((Integer) entry.getValue()).intValue() & 1) == 0) {
                continue;
            }
            NumberFormatter.writeUInt16(stream, method - previous);
            NumberFormatter.writeUInt16(stream, 0);
            previous = method;
        }
    }

    /**
     * A new DisposableEffectImpl is stored only on the first composition, when the slot holds the
     * empty marker, or when key changed; otherwise the remembered instance stays.
     */
    public static final void disposableEffect(Object key, Function1 effect, Composer composer) {
        boolean changed = composer.changedAny(key);
        Object remembered = composer.readRememberedValue();
        if (changed || remembered == ComposerCompanion.empty) {
            remembered = new DisposableEffectImpl(effect);
            composer.storeRememberedValue(remembered);
        }
        DisposableEffectImpl effectImpl = (DisposableEffectImpl) remembered;
    }

    public static final void disposableEffect(Object key1, Object key2, Function1 effect, Composer composer) {
        // The non-short-circuit | makes both changedAny calls run on every pass, so the composer
        // checks both keys even when the first already changed.
        boolean changed = composer.changedAny(key1) | composer.changedAny(key2);
        Object remembered = composer.readRememberedValue();
        if (changed || remembered == ComposerCompanion.empty) {
            remembered = new DisposableEffectImpl(effect);
            composer.storeRememberedValue(remembered);
        }
        DisposableEffectImpl effectImpl = (DisposableEffectImpl) remembered;
    }

    public static final void goToPageDialog(int pageCount, int currentPage, Function1 onConfirm, Function0 onDismiss, Composer composer, int changed) {
        composer.beginRestartGroup(808642480);
        // Each parameter adds a bit pair to the caller's bits: 4, 32 or 256 when the composer
        // reports a change, and 2, 16 or 128 when it does not. onDismiss adds no bits of its own
        // here.
        int dirty = changed | (composer.changedInt(pageCount) ? 4 : 2) | (composer.changedInt(currentPage) ? 32 : 16) | (composer.changedByReference(onConfirm) ? 256 : 128);
        boolean valid = true;
        // The body runs unless the masked dirty bits equal 1170 (2 + 16 + 128 + 1024), the pattern
        // for nothing changed, and shouldExecuteBody also allows it.
        if (composer.shouldExecuteBody(dirty & 1, (dirty & 0x493) != 1170)) {
            String initialText = String.valueOf(currentPage);
            Object rememberedText = composer.readRememberedValue();
            EmptySentinel empty = ComposerCompanion.empty;
            if (rememberedText == empty) {
                // The remembered text starts as the current page number, with a range from 0 to
                // its length, and is kept across recompositions, so later typing is not reset by a
                // new currentPage.
                rememberedText = StateHelpers.mutableStateOf(new TextFieldValue(initialText, TextRanges.textRange(0, initialText.length()), 4));
                composer.storeRememberedValue(rememberedText);
            }
            StateValue textState = (StateValue) rememberedText;
            Integer page = StringsKt.toIntOrNull(((TextFieldValue) textState.getValue()).annotatedString.text);
            if (page != null) {
                int pageNumber = page;
                // The entry is valid only if it parses as an integer from 1 to pageCount: with 12
                // pages, "5" is valid while "0", "13" and "abc" are not.
                if (1 > pageNumber || pageNumber > pageCount) {
                    valid = false;
                }
            } else {
                valid = false;
            }
            // Remembered values are read in a fixed order (text, then focus requester, then
            // effect); reordering these reads would hand each slot the wrong stored object.
            Object rememberedFocus = composer.readRememberedValue();
            if (rememberedFocus == empty) {
                rememberedFocus = new FocusRequester();
                composer.storeRememberedValue(rememberedFocus);
            }
            FocusRequester focusRequester = (FocusRequester) rememberedFocus;
            Object rememberedEffect = composer.readRememberedValue();
            if (rememberedEffect == empty) {
                rememberedEffect = new DialogFocusEffect(focusRequester, null, (byte) 0);
                composer.storeRememberedValue(rememberedEffect);
            }
            // The key is Unit, which never changes, so the focus effect is created once when the
            // dialog enters composition.
            launchEffect((Function2) rememberedEffect, composer, kotlin.Unit.INSTANCE);
            ProfileConstants.alertDialog(onDismiss, ComposableLambdaHelpers.rememberComposableLambda(-542492056, new GoToPageConfirmButton(valid, onConfirm, page, (byte) 2), composer), null,
                    ComposableLambdaHelpers.rememberComposableLambda(1702066342, new DismissButtons(onDismiss, (byte) 0), composer), null, ProfileConstants.GO_TO_PAGE,
                    ComposableLambdaHelpers.rememberComposableLambda(773936643, new GoToPageDialogContent(valid, onConfirm, page, focusRequester, textState, pageCount), composer), null,
                    0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
        } else {
            composer.skipToEndOfGroup();
        }
        ScopeUpdateScope scope = composer.finishRestartGroup();
        if (scope != null) {
            // The restart block lets the composer run this function again with the same arguments
            // when only this scope is invalidated.
            scope.restartBlock = new GoToPageDialogRestart(pageCount, currentPage, onConfirm, onDismiss, changed);
        }
    }

    public static final void documentInfoDialog(DocumentInfo info, Function0 onDismiss, Composer composer, int changed) {
        PageSize pageSize = info.pageSize;
        int pageCount = info.pageCount;
        composer.beginRestartGroup(484779170);
        int dirty;
        // Dirty bits are computed only for parameters whose bits in changed are still 0. When bit
        // 8 is set, info is compared by reference instead of with changedAny.
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? composer.changedAny(info) : composer.changedByReference(info)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedByReference(onDismiss) ? 32 : 16;
        }
        if (composer.shouldExecuteBody(dirty & 1, (dirty & 0x13) != 18)) {
            PdfMetadata metadata = info.metadata;
            String convertedFrom = info.convertedFrom;
            String name = info.name;
            FileInfoRow nameRow = new FileInfoRow("Name", name);
            String type = info.type;
            ArrayList typeParts;
            // For a converted document the type shows the source format and type; otherwise it
            // shows the type and "PDF " plus the version. Nulls are dropped and duplicates are
            // removed in order.
            if (convertedFrom != null) {
                typeParts = ListBuilders.listOfNotNull(new String[]{convertedFrom, type});
            } else {
                String pdfVersion = metadata.pdfVersion;
                typeParts = ListBuilders.listOfNotNull(new String[]{type, pdfVersion != null ? "PDF ".concat(pdfVersion) : null});
            }
            String joinedType = IterableHelpers.joinToString(IterableHelpers.toList(new LinkedHashSet<>(typeParts)), " \u00b7 ", null, null, null, 62);
            // An empty joined string becomes null, as when both parts are null.
            String typeText = joinedType.length() == 0 ? null : joinedType;
            FileInfoRow typeRow = new FileInfoRow("Type", typeText);
            String shownAsText = convertedFrom != null
                    ? StringTemplates.concat("PDF converted on this device from this ", convertedFrom, ". Share and Print use the converted PDF.")
                    : null;
            FileInfoRow shownAsRow = new FileInfoRow("Shown as", shownAsText);
            Number size = info.size;
            String sizeText;
            if (size != null) {
                long bytes = size.longValue();
                // Counts below 1000 show only the grouped byte count, with "byte" for exactly 1.
                sizeText = StringTemplates.concat(TextFormats.formatGrouped(bytes), " ", bytes == 1L ? "byte" : "bytes");
                if (bytes >= 1000L) {
                    List units = ListBuilders.listOf(new String[]{"kB", "MB", "GB", "TB"});
                    double scaled = bytes;
                    int unitIndex = -1;
                    // Divide by 1000 until the value fits the largest fitting unit.
                    for (; scaled >= 1000.0 && unitIndex < units.size() - 1; scaled /= 1000.0, unitIndex++) {}
                    String scaledText = TextFormats.formatDecimal(scaled, scaled < 10.0 ? 2 : 1);
                    Object unit = units.get(unitIndex);
                    sizeText = new StringBuilder(scaledText).append(" ").append(unit).append(" (").append(sizeText).append(")").toString();
                }
            } else {
                sizeText = null;
            }
            FileInfoRow sizeRow = new FileInfoRow("Size", sizeText);
            String location = info.location;
            FileInfoRow locationRow = new FileInfoRow("Location", location);
            Number modified = info.modified;
            String modifiedText;
            if (modified != null) {
                long millis = modified.longValue();
                // Styles 1 and 3 are DateFormat.LONG for the date and DateFormat.SHORT for the
                // time, always formatted in the US locale regardless of the device setting.
                modifiedText = DateFormat.getDateTimeInstance(1, 3, Locale.US).format(new Date(millis));
            } else {
                modifiedText = null;
            }
            FileInfoRow modifiedRow = new FileInfoRow("Modified", modifiedText);
            Number added = info.added;
            String addedText;
            if (added != null) {
                long millis = added.longValue();
                addedText = DateFormat.getDateTimeInstance(1, 3, Locale.US).format(new Date(millis));
            } else {
                addedText = null;
            }
            FileInfoRow[] fileRows = new FileInfoRow[10];
            fileRows[0] = nameRow;
            fileRows[1] = typeRow;
            fileRows[2] = shownAsRow;
            fileRows[3] = sizeRow;
            fileRows[4] = locationRow;
            FileInfoRow addedRow = new FileInfoRow("Added", addedText);
            String sharedFrom = info.sharedFrom;
            FileInfoRow sharedFromRow = new FileInfoRow("Shared from", sharedFrom);
            String provider = info.provider;
            FileInfoRow providerRow = new FileInfoRow("Provided by", provider);
            String contentUri = info.contentUri;
            FileInfoRow contentUriRow = new FileInfoRow("Content URI", contentUri);
            fileRows[5] = modifiedRow;
            fileRows[6] = addedRow;
            fileRows[7] = sharedFromRow;
            fileRows[8] = providerRow;
            fileRows[9] = contentUriRow;
            List fileInfo = ListBuilders.listOf(fileRows);
            List documentInfo;
            // A converted document gets only page count and page size rows, because its other
            // details come from the generated PDF; a real PDF gets fifteen metadata rows.
            if (convertedFrom != null) {
                String pagesText = TextFormats.formatGrouped(pageCount);
                FileInfoRow pagesRow = new FileInfoRow("Pages", pagesText);
                String pageSizeText = pageSize != null ? TextFormats.formatPageSize(pageSize) : null;
                documentInfo = ListBuilders.listOf(new FileInfoRow[]{pagesRow, new FileInfoRow("Page size", pageSizeText)});
            } else {
                String title = metadata.title;
                FileInfoRow titleRow = new FileInfoRow("Title", title);
                String author = metadata.author;
                FileInfoRow authorRow = new FileInfoRow("Author", author);
                String subject = metadata.subject;
                FileInfoRow subjectRow = new FileInfoRow("Subject", subject);
                String keywords = metadata.keywords;
                FileInfoRow keywordsRow = new FileInfoRow("Keywords", keywords);
                PdfDate created = metadata.created;
                String createdText = created != null ? TextFormats.formatTimestamp(created) : null;
                FileInfoRow createdRow = new FileInfoRow("Created", createdText);
                PdfDate pdfModified = metadata.modified;
                String pdfModifiedText = pdfModified != null ? TextFormats.formatTimestamp(pdfModified) : null;
                FileInfoRow pdfModifiedRow = new FileInfoRow("Modified", pdfModifiedText);
                String creator = metadata.creator;
                FileInfoRow creatorRow = new FileInfoRow("Created with", creator);
                String producer = metadata.producer;
                FileInfoRow producerRow = new FileInfoRow("PDF producer", producer);
                String pdfVersion = metadata.pdfVersion;
                FileInfoRow pdfVersionRow = new FileInfoRow("PDF version", pdfVersion);
                String pagesText = TextFormats.formatGrouped(pageCount);
                FileInfoRow pagesRow = new FileInfoRow("Pages", pagesText);
                String pageSizeText = pageSize != null ? TextFormats.formatPageSize(pageSize) : null;
                FileInfoRow pageSizeRow = new FileInfoRow("Page size", pageSizeText);
                String language = metadata.language;
                FileInfoRow languageRow = new FileInfoRow("Language", language);
                String fastWebViewText = metadata.fastWebView ? "Yes" : "No";
                FileInfoRow fastWebViewRow = new FileInfoRow("Fast web view", fastWebViewText);
                String taggedText = !metadata.tagged ? "No" : "Yes";
                FileInfoRow taggedRow = new FileInfoRow("Tagged PDF (accessible)", taggedText);
                String encryptedText = metadata.encrypted ? "Yes (document properties are encrypted and not shown)" : "No";
                FileInfoRow[] metadataRows = new FileInfoRow[15];
                metadataRows[0] = titleRow;
                FileInfoRow encryptedRow = new FileInfoRow("Encrypted", encryptedText);
                metadataRows[1] = authorRow;
                metadataRows[2] = subjectRow;
                metadataRows[3] = keywordsRow;
                metadataRows[4] = createdRow;
                metadataRows[5] = pdfModifiedRow;
                metadataRows[6] = creatorRow;
                metadataRows[7] = producerRow;
                metadataRows[8] = pdfVersionRow;
                metadataRows[9] = pagesRow;
                metadataRows[10] = pageSizeRow;
                metadataRows[11] = languageRow;
                metadataRows[12] = fastWebViewRow;
                metadataRows[13] = taggedRow;
                metadataRows[14] = encryptedRow;
                documentInfo = ListBuilders.listOf(metadataRows);
            }
            ProfileConstants.alertDialog(onDismiss, ComposableLambdaHelpers.rememberComposableLambda(-868523286, new DismissButtons(onDismiss, (byte) 2), composer), null, null, null, ProfileConstants.FILE_INFO,
                    ComposableLambdaHelpers.rememberComposableLambda(1301855471, new FileInfoDialogContent(fileInfo, documentInfo, (byte) 1), composer), null, 0L, 0L, 0L, 0L, null, composer,
                    dirty >> 3 & 0xe | 0x1b0030, 16284);
        } else {
            composer.skipToEndOfGroup();
        }
        ScopeUpdateScope scope = composer.finishRestartGroup();
        if (scope != null) {
            scope.restartBlock = new DocumentInfoDialogRestart(info, onDismiss, changed, (byte) 3);
        }
    }

    public static final void infoRow(String label, String value, Composer composer, int changed) {
        composer.beginRestartGroup(222560569);
        int dirty = changed | (composer.changedAny(label) ? 4 : 2) | (composer.changedAny(value) ? 32 : 16);
        // Only the bits for label (value 4 for changed) and value (value 32) are checked; the body
        // is skipped when the masked bits are 18, meaning neither changed.
        if (composer.shouldExecuteBody(dirty & 1, (dirty & 0x13) != 18)) {
            FillElement modifier = SizeAndWidthModifiers.fillMaxWidth;
            ColumnMeasurePolicy measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(ButtonAndMatrixHelpers.arrangementTop, NodeSettersAndAlignments.start, composer, 0);
            int compositeHash = Long.hashCode(composer.currentCompoundKeyHash);
            PersistentCompositionLocalMap locals = composer.currentCompositionLocals();
            ComposeModifier materialized = ModifierMaterializer.materialize(composer, modifier);
            // Creates a new column node while inserting and reuses the existing one otherwise; the
            // four Updater.set calls must follow in this order before the children are emitted.
            composer.beginReusableNode();
            if (composer.isInserting) {
                composer.createNodeFrom(UiNodeConstructor.constructor);
            } else {
                composer.reuseNode();
            }
            Updater.set(NodeSettersAndAlignments.setMeasurePolicy, composer, measurePolicy);
            Updater.set(NodeSettersAndAlignments.setResolvedCompositionLocals, composer, locals);
            Integer hash = compositeHash;
            Updater.set(NodeSettersAndAlignments.setCompositeKeyHash, composer, hash);
            Updater.applyKeyHashStep(composer);
            Updater.set(NodeSettersAndAlignments.setNodeModifier, composer, materialized);
            DynamicCompositionLocal themeLocal = AppThemeLocal.localAppTheme;
            TextStyle labelStyle = ((AppThemeValues) composer.consume(themeLocal)).themeTypography.labelMedium;
            MaterialText.text(label, null, ((AppThemeValues) composer.consume(themeLocal)).colorScheme.onSurfaceVariant, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, dirty & 0xe, 0, 131066);
            // dirty >> 3 & 0xe moves value's change bits into the first-parameter position the
            // text call expects.
            MaterialText.text(value, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, ((AppThemeValues) composer.consume(themeLocal)).themeTypography.bodyMedium, composer, dirty >> 3 & 0xe, 0, 131070);
            // true closes the column node opened by beginReusableNode.
            composer.endGroupOrNode(true);
        } else {
            composer.skipToEndOfGroup();
        }
        ScopeUpdateScope scope = composer.finishRestartGroup();
        if (scope != null) {
            scope.restartBlock = new DialogLambdas(label, value, changed, (byte) 12);
        }
    }

    /**
     * Same rule as disposableEffect: a new LaunchedEffectImpl on the composer's effect coroutine
     * context is created only on first composition or when key changes.
     */
    public static final void launchEffect(Function2 block, Composer composer, Object key) {
        WrappedCoroutineContext parentContext = composer.effectCoroutineContext;
        boolean changed = composer.changedAny(key);
        Object remembered = composer.readRememberedValue();
        if (changed || remembered == ComposerCompanion.empty) {
            remembered = new LaunchedEffectImpl(parentContext, block);
            composer.storeRememberedValue(remembered);
        }
        LaunchedEffectImpl effectImpl = (LaunchedEffectImpl) remembered;
    }

    public static final void launchEffect(Object key1, Object key2, Function2 block, Composer composer) {
        WrappedCoroutineContext parentContext = composer.effectCoroutineContext;
        // Both changedAny calls always run, as in the two-key disposableEffect.
        boolean changed = composer.changedAny(key1) | composer.changedAny(key2);
        Object remembered = composer.readRememberedValue();
        if (changed || remembered == ComposerCompanion.empty) {
            remembered = new LaunchedEffectImpl(parentContext, block);
            composer.storeRememberedValue(remembered);
        }
        LaunchedEffectImpl effectImpl = (LaunchedEffectImpl) remembered;
    }

    public static final void messageScreen(VectorImageBase icon, String title, String message, String detail, Function0 onAction, Composer composer, int changed) {
        composer.beginRestartGroup(1039561369);
        int dirty = (composer.changedAny(icon) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedAny(title) ? 32 : 16;
        }
        // The message bits are computed only when bits 0x180 of changed are clear. onAction
        // contributes 16384 or 8192, and detail contributes no bits.
        int flags = ((changed & 0x180) == 0 ? dirty | (composer.changedAny(message) ? 256 : 128) : dirty) | (composer.changedByReference(onAction) ? 16384 : 8192);
        if (composer.shouldExecuteBody(flags & 1, (flags & 0x2493) != 9362)) {
            // The outer box fills the screen, keeping within the safe-drawing insets, and holds a
            // centered column at most 480 wide, padded 32, with items spaced 16 apart.
            ComposeModifier boxModifier = ProfileConstants.windowInsetsPadding(PaddingAndMatrixHelpers.safeDrawingPadding(SizeAndWidthModifiers.fillMaxSize), ProfileConstants.safeDrawing(composer));
            BoxMeasurePolicy boxPolicy = BoxMeasurePolicies.maybeCachedBoxMeasurePolicy(NodeSettersAndAlignments.topStart, false);
            int compositeHash = Long.hashCode(composer.currentCompoundKeyHash);
            PersistentCompositionLocalMap locals = composer.currentCompositionLocals();
            ComposeModifier materializedBox = ModifierMaterializer.materialize(composer, boxModifier);
            composer.beginReusableNode();
            boolean inserting = composer.isInserting;
            LayoutNodeFactory nodeFactory = UiNodeConstructor.constructor;
            if (inserting) {
                composer.createNodeFrom(nodeFactory);
            } else {
                composer.reuseNode();
            }
            NodePropertySetter setPolicy = NodeSettersAndAlignments.setMeasurePolicy;
            Updater.set(setPolicy, composer, boxPolicy);
            NodePropertySetter setLocals = NodeSettersAndAlignments.setResolvedCompositionLocals;
            Updater.set(setLocals, composer, locals);
            Integer hash = compositeHash;
            NodePropertySetter setHash = NodeSettersAndAlignments.setCompositeKeyHash;
            Updater.set(setHash, composer, hash);
            Updater.applyKeyHashStep(composer);
            NodePropertySetter setModifier = NodeSettersAndAlignments.setNodeModifier;
            Updater.set(setModifier, composer, materializedBox);
            EmptyModifier baseModifier = EmptyModifier.INSTANCE;
            ComposeModifier columnModifier = PaddingAndMatrixHelpers.padding(SizeAndWidthModifiers.widthIn(baseModifier, 480.0F), 32.0F);
            BiasAlignment alignment = NodeSettersAndAlignments.centerHorizontally;
            ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(new SpacedArrangement(16.0F, new Errors((byte) 0)), alignment, composer, 54);
            int columnHash = Long.hashCode(composer.currentCompoundKeyHash);
            PersistentCompositionLocalMap columnLocals = composer.currentCompositionLocals();
            ComposeModifier materializedColumn = ModifierMaterializer.materialize(composer, columnModifier);
            composer.beginReusableNode();
            if (composer.isInserting) {
                composer.createNodeFrom(nodeFactory);
            } else {
                composer.reuseNode();
            }
            Updater.set(setPolicy, composer, columnPolicy);
            Updater.set(setLocals, composer, columnLocals);
            StringTemplates.updaterSetInt(columnHash, composer, setHash, composer);
            Updater.set(setModifier, composer, materializedColumn);
            ComposeModifier iconModifier = SizeAndWidthModifiers.size(baseModifier, 64.0F);
            DynamicCompositionLocal themeLocal = AppThemeLocal.localAppTheme;
            IconComponent.icon(icon, null, iconModifier, ((AppThemeValues) composer.consume(themeLocal)).colorScheme.primaryColor, composer, flags & 0xe | 0x1b0, 0);
            TextStyle titleStyle = ((AppThemeValues) composer.consume(themeLocal)).themeTypography.headlineSmall;
            MaterialText.text(title, null, 0L, 0L, 0L, new TextAlign(3), 0L, 0, false, 0, 0, titleStyle, composer, flags >> 3 & 0xe, 0, 130046);
            TextStyle messageStyle = ((AppThemeValues) composer.consume(themeLocal)).themeTypography.bodyLarge;
            MaterialText.text(message, null, 0L, 0L, 0L, new TextAlign(3), 0L, 0, false, 0, 0, messageStyle, composer, flags >> 6 & 0xe, 0, 130046);
            // Each branch opens its own replace group with a different key, so adding or removing
            // detail keeps the slot positions of the later button stable.
            if (detail != null) {
                composer.beginReplaceGroup(1715885590);
                TextStyle detailStyle = ((AppThemeValues) composer.consume(themeLocal)).themeTypography.bodySmall;
                MaterialText.text(detail, null, ((AppThemeValues) composer.consume(themeLocal)).colorScheme.onSurfaceVariant, 0L, 0L, new TextAlign(3), 0L, 0, false, 0, 0, detailStyle, composer, 6, 0, 130042);
                composer.endGroupOrNode(false);
            } else {
                composer.beginReplaceGroup(1716129157);
                composer.endGroupOrNode(false);
            }
            ButtonAndMatrixHelpers.button(onAction, null, false, null, null, null, null, ListBuilders.closeLabel, composer, flags >> 12 & 0xe | 0x30000000, 510);
            // The two endGroupOrNode(true) calls close the column node and then the box node, the
            // reverse of the order they were opened.
            composer.endGroupOrNode(true);
            composer.endGroupOrNode(true);
        } else {
            composer.skipToEndOfGroup();
        }
        ScopeUpdateScope scope = composer.finishRestartGroup();
        if (scope != null) {
            scope.restartBlock = new MessageScreenRestart(icon, title, message, detail, onAction, changed);
        }
    }

    public static final WrappedValue wrapValue(Object value) {
        // null is replaced by ButtonAndMatrixHelpers.nullMarker, so WrappedValue never receives null.
        return new WrappedValue(value == null ? ButtonAndMatrixHelpers.nullMarker : value);
    }

    /**
     * Flags 7 combine Paint.ANTI_ALIAS_FLAG, FILTER_BITMAP_FLAG and DITHER_FLAG.
     */
    public static final AndroidPaint createPaint() {
        return new AndroidPaint(new Paint(7));
    }

    public static final void textInputDialog(String title, boolean error, Function1 onConfirm, Function0 onDismiss, Composer composer, int changed) {
        composer.beginRestartGroup(-1794594978);
        int dirty = changed | (composer.changedAny(title) ? 4 : 2) | (composer.changed(error) ? 32 : 16) | (composer.changedByReference(onConfirm) ? 256 : 128)
                | (composer.changedByReference(onDismiss) ? 2048 : 1024);
        // The text, the visibility-like boolean, the focus requester and the focus effect are
        // remembered in this fixed order; the text starts empty and the flag starts false.
        if (composer.shouldExecuteBody(dirty & 1, (dirty & 0x493) != 1170)) {
            Object rememberedText = composer.readRememberedValue();
            EmptySentinel empty = ComposerCompanion.empty;
            if (rememberedText == empty) {
                rememberedText = StateHelpers.mutableStateOf("");
                composer.storeRememberedValue(rememberedText);
            }
            StateValue textState = (StateValue) rememberedText;
            Object rememberedFlag = composer.readRememberedValue();
            if (rememberedFlag == empty) {
                rememberedFlag = StateHelpers.mutableStateOf(Boolean.FALSE);
                composer.storeRememberedValue(rememberedFlag);
            }
            StateValue flagState = (StateValue) rememberedFlag;
            Object rememberedFocus = composer.readRememberedValue();
            if (rememberedFocus == empty) {
                rememberedFocus = new FocusRequester();
                composer.storeRememberedValue(rememberedFocus);
            }
            FocusRequester focusRequester = (FocusRequester) rememberedFocus;
            Object rememberedEffect = composer.readRememberedValue();
            if (rememberedEffect == empty) {
                rememberedEffect = new DialogFocusEffect(focusRequester, null, (byte) 1);
                composer.storeRememberedValue(rememberedEffect);
            }
            launchEffect((Function2) rememberedEffect, composer, kotlin.Unit.INSTANCE);
            // dirty >> 9 & 0xe moves onDismiss's change bits into the first-parameter position for
            // the dialog call.
            ProfileConstants.alertDialog(onDismiss, ComposableLambdaHelpers.rememberComposableLambda(-1410771546, new DialogLambdas(onConfirm, textState, (byte) 11), composer), null,
                    ComposableLambdaHelpers.rememberComposableLambda(1936143784, new DismissButtons(onDismiss, (byte) 1), composer), ProfileConstants.LOCK_ICON, ProfileConstants.PASSWORD_REQUIRED,
                    ComposableLambdaHelpers.rememberComposableLambda(514065835, new PasswordDialogContent(title, error, onConfirm, focusRequester, textState, flagState), composer), null,
                    0L, 0L, 0L, 0L, null, composer, dirty >> 9 & 0xe | 0x1b6c30, 16260);
        } else {
            composer.skipToEndOfGroup();
        }
        ScopeUpdateScope scope = composer.finishRestartGroup();
        if (scope != null) {
            scope.restartBlock = new TextInputDialogRestart(title, error, onConfirm, onDismiss, changed);
        }
    }

    public static final void themedScreen(ScreenState state, ScreenActions actions, Composer composer, int changed) {
        composer.beginRestartGroup(-201925554);
        int dirty = (composer.changedAny(state) ? 4 : 2) | changed | (composer.changedByReference(actions) ? 32 : 16);
        if (composer.shouldExecuteBody(dirty & 1, (dirty & 0x13) != 18)) {
            // ThemedScreenContent is used with selector 0 as the themed content and again as the
            // restart block with the caller's changed bits.
            AppTheme.theme(false, ComposableLambdaHelpers.rememberComposableLambda(1055965531, new ThemedScreenContent(state, actions, (byte) 0), composer), composer, 48);
        } else {
            composer.skipToEndOfGroup();
        }
        ScopeUpdateScope scope = composer.finishRestartGroup();
        if (scope != null) {
            scope.restartBlock = new ThemedScreenContent(state, actions, changed);
        }
    }

    public static final void sectionTitle(String text, Composer composer, int changed) {
        composer.beginRestartGroup(-248245530);
        // No dirty bits are computed here; the incoming changed bits decide directly, and the body
        // is skipped when (changed & 3) is 2.
        if (composer.shouldExecuteBody(changed & 1, (changed & 3) != 2)) {
            DynamicCompositionLocal themeLocal = AppThemeLocal.localAppTheme;
            TextStyle style = ((AppThemeValues) composer.consume(themeLocal)).themeTypography.titleSmall;
            MaterialText.text(text, null, ((AppThemeValues) composer.consume(themeLocal)).colorScheme.primaryColor, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 6, 0, 131066);
        } else {
            composer.skipToEndOfGroup();
        }
        ScopeUpdateScope scope = composer.finishRestartGroup();
        if (scope != null) {
            scope.restartBlock = new SectionTitleRestart(text, changed);
        }
    }

    /**
     * Records action as a side-effect operation on the composer's change list, in object slot 0;
     * it is not called here.
     */
    public static final void dispatchToNode(Function0 action, Composer composer) {
        Operations node = composer.changeListWriter.changeList.operations;
        node.push(SideEffectOperations.sideEffect);
        ComposableLambdaHelpers.setObject(node, 0, action);
    }

    /**
     * The copy comes from source.newVector and takes its size from the copy; each index is copied
     * one by one.
     */
    public static final AnimationVectorBase copyValues(AnimationVectorBase source) {
        AnimationVectorBase copy = source.newVector();
        int size = copy.getSize();
        for (int index = 0; index < size; index++) {
            copy.set(source.get(index), index);
        }
        return copy;
    }

    /**
     * Builds a new scope on the composer's effect context on every call; nothing is stored in the
     * composer here.
     */
    public static final CoroutineScopeBase createRememberedScope(Composer composer) {
        WrappedCoroutineContext parentContext = composer.effectCoroutineContext;
        return new RememberedCoroutineScope(parentContext);
    }

    /**
     * Computes the exact output size first. Per dex that is the key bytes plus the 16-byte header,
     * 2 bytes per class, the hot-method region size, and a bitmap of 2 × methodCount bits rounded
     * up to bytes. Any disagreement throws IllegalStateException.
     */
    public static byte[] serializeDexData(DexProfileData[] dexData, byte[] version) throws IOException {
        int index = 0;
        int expectedSize = 0;
        for (DexProfileData data : dexData) {
            int headerSize = buildProfileKey(data.apkName, data.dexName, version).getBytes(StandardCharsets.UTF_8).length + 16;
            int withClassesAndLines = data.classSetSize * 2 + headerSize + data.hotMethodRegionSize;
            expectedSize += (data.numMethodIds * 2 + 7 & ~7) / 8 + withClassesAndLines;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream(expectedSize);
        // V009_O_MR1 writes each header followed directly by its body; other versions write every
        // header first and then every body.
        if (Arrays.equals(version, ProfileConstants.V009_O_MR1)) {
            int length = dexData.length;
            for (; index < length; index++) {
                DexProfileData data = dexData[index];
                writeDexHeader(stream, data, buildProfileKey(data.apkName, data.dexName, version));
                writeDexBody(stream, data);
            }
        } else {
            // The header loop uses for-each and leaves index at 0, so the body loop that follows
            // still starts from the first dex.
            for (DexProfileData data : dexData) {
                writeDexHeader(stream, data, buildProfileKey(data.apkName, data.dexName, version));
            }
            int length = dexData.length;
            for (; index < length; index++) {
                writeDexBody(stream, dexData[index]);
            }
        }
        // The check fails, for example, when hotMethodRegionSize does not equal the 4 bytes per
        // flag-1 method that writeHotMethods writes.
        if (stream.size() != expectedSize) {
            String message = "The bytes saved do not match expectation. actual=" + stream.size() + " expected=" + expectedSize;
            throw new IllegalStateException(message);
        }
        return stream.toByteArray();
    }

    /**
     * Blends the channel with white in linear light: fraction 1 keeps the channel and fraction 0
     * gives 255. Channel 0 at fraction 0.5 is 0.5 in linear light, which encodes to 188.
     */
    public static final int mixWithWhite(float fraction, int channel) {
        return linearToSrgbChannel(1.0F - fraction + srgbToLinearChannel(channel) * fraction);
    }

    /**
     * Changes only the lightness entry hsl[2], scaling it by f, adding f2 and clamping to [0,1].
     * Red at lightness 0.5 with f 1 and f2 0.1 becomes 0.6. The result is rebuilt with full alpha.
     */
    public static int adjustSaturation(float f, float f2, int i) {
        float[] hsl = rgbToHsl(i);
        hsl[2] = MathUtils.coerceIn((hsl[2] * f) + f2, 0.0f, 1.0f);
        return hslToRgb(hsl);
    }

    public static int darkenColor(int i) {
        // Moves each channel halfway toward 255 and truncates, so 0 becomes 127 and 200 becomes
        // 227; the input alpha is replaced by 0xff.
        return packArgb((int) (255.0f - ((255 - ((i >> 16) & 255)) * 0.5f)), (int) (255.0f - ((255 - ((i >> 8) & 255)) * 0.5f)), (int) (255.0f - ((255 - (i & 255)) * 0.5f)));
    }

    public static int packArgb(int i, int i2, int i3) {
        // Each argument is masked to 8 bits, so 300 contributes 44, and alpha is always 0xff.
        return (i & 0xff) << 16 | 0xff000000 | (i2 & 0xff) << 8 | i3 & 0xff;
    }

    public static final ComposeModifier withGestureState(ComposeModifier modifier, FocusRequester focusRequester) {
        // Appends a FocusRequesterModifier that carries focusRequester after the existing chain.
        return modifier.then(new FocusRequesterModifier(focusRequester));
    }

    public static int hslToRgb(float[] fsArr) {
        float hue = fsArr[0];
        float saturation = fsArr[1];
        float lightness = fsArr[2];
        // Zero saturation gives a gray of lightness × 255, truncated, so 0.5 gives 127.
        if (saturation == 0.0f) {
            int i = (int) (lightness * 255.0f);
            return packArgb(i, i, i);
        }
        float upper;
        if (lightness < 0.5f) {
            upper = (1.0f + saturation) * lightness;
        } else {
            upper = lightness + saturation - saturation * lightness;
        }
        float lower = 2.0f * lightness - upper;
        // Red and blue read the hue shifted by +1/3 and −1/3. {0, 1, 0.5} gives upper 1 and lower
        // 0, so red is 255, green 0 and blue 0. The int casts truncate instead of rounding.
        return packArgb((int) (hueToChannel(lower, upper, hue + 0.33333334f) * 255.0f), (int) (hueToChannel(lower, upper, hue) * 255.0f),
                (int) (hueToChannel(lower, upper, hue - 0.33333334f) * 255.0f));
    }

    /**
     * Wraps the hue offset into [0,1] once, then uses a piecewise curve: a rise from f toward f2
     * below 1/6, f2 up to 1/2, a fall back toward f up to 2/3, and f after that.
     */
    public static final float hueToChannel(float f, float f2, float f3) {
        if (f3 < 0.0f) {
            f3 += 1.0f;
        }
        if (f3 > 1.0f) {
            f3 -= 1.0f;
        }
        if (f3 < 0.16666667f) {
            return ((f2 - f) * 6.0f * f3) + f;
        }
        if (f3 < 0.5f) {
            return f2;
        }
        return f3 < 0.6666667f ? f + ((0.6666667f - f3) * (f2 - f) * 6.0f) : f;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrowUnchecked(...).
        throw (T) thrown;
    }
}
