/*
 * Plays the system focus-change sound for a focus move. The event's direction is mapped to an
 * Android focus direction, and a direction with no mapping produces no sound. On API 31 and later
 * the keyboard flag also takes part in choosing the constant.
 */
package unnamed;

import android.os.Build;
import android.view.SoundEffectConstants;

public final class FocusSoundEffect implements Func2 {
    public final GbkString view;

    public FocusSoundEffect(GbkString view) {
        this.view = view;
    }

    @Override
    public final Object invoke(Object event, Object fromKeyboard) {
        int direction = ((FocusEvent) event).direction;
        boolean keyboard = (Boolean) fromKeyboard;
        Integer androidDirection = FocusDirections.toAndroidDirection(direction);
        if (androidDirection != null) {
            int directionValue = androidDirection;
            int soundEffect = Build.VERSION.SDK_INT >= 31 ? SoundEffectApi30.INSTANCE.constantForDirection(directionValue, keyboard)
                    : SoundEffectConstants.getContantForFocusDirection(directionValue);
            view.playSoundEffect(soundEffect);
        }
        return UnitValue.INSTANCE;
    }
}
