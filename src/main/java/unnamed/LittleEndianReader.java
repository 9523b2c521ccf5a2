package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Little-endian reads from a byte array, as the binary Office formats store their numbers.
 */
public final class LittleEndianReader {
    private LittleEndianReader() {
    }

    public static int readUnsignedShort(byte[] data, int offset) {
        return (data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8);
    }

    public static int readInt(byte[] data, int offset) {
        return (data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8) | ((data[offset + 2] & 0xFF) << 16) | ((data[offset + 3] & 0xFF) << 24);
    }

    // The minifier merged Material 3's TextButton and two toolbar constants under this name as
    // well (DocumentToolbar calls them so): the selection bar's button label is the app's.

    public static final ComposableLambdaImpl doneLabel = ScreenLabels.COPY;
    public static final Arrangement startArrangement = Arrangement.Start;

    public static void textButton(Function0 onClick, UiModifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object content, ComposeContext composer, int changed, int defaults) {
        Buttons.textButton(onClick, modifier, enabled, shape, colors, elevation, border, content, composer, changed, defaults);
    }
}
