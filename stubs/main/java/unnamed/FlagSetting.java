package unnamed;

/* Stand-in for the window-insets type FlagLayout tables: its bit; compile-only. */
public final class FlagSetting {
    public static final Companion Companion = new Companion();

    public final int bit;

    public FlagSetting(int bit) {
        this.bit = bit;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
