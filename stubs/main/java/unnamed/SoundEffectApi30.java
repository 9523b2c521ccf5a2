package unnamed;

/* Stand-in for Compose's API-level helper for the keyboard-aware focus sound. */
import android.view.SoundEffectConstants;

public final class SoundEffectApi30 {
    public static final SoundEffectApi30 INSTANCE = new SoundEffectApi30();

    private SoundEffectApi30() {
    }

    public int constantForDirection(int direction, boolean repeating) {
        return SoundEffectConstants.getConstantForFocusDirection(direction, repeating);
    }
}
