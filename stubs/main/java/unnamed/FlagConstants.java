package unnamed;

/* Stand-in for the insets types FlagLayout tables: one per bit, and UNFLAGGED; compile-only. */
public final class FlagConstants {
    public static final FlagSetting FLAG_1 = new FlagSetting(1);
    public static final FlagSetting FLAG_2 = new FlagSetting(2);
    public static final FlagSetting FLAG_4 = new FlagSetting(4);
    public static final FlagSetting FLAG_8 = new FlagSetting(8);
    public static final FlagSetting FLAG_16 = new FlagSetting(16);
    public static final FlagSetting FLAG_32 = new FlagSetting(32);
    public static final FlagSetting FLAG_64 = new FlagSetting(64);
    public static final FlagSetting FLAG_128 = new FlagSetting(128);
    public static final FlagSetting UNFLAGGED = new FlagSetting(0);

    private FlagConstants() {
    }
}
