/*
 * Touch handling contract: onTouch takes a view and gesture values and returns a MagnifierHandle.
 */
package unnamed;

import android.view.View;

public interface TouchTracker {
    MagnifierHandle onTouch(
      View view, boolean sLongPress, long sPrecisionMode, float sPassedSlop, float sCurrentX,
      boolean isStartSlop, DensityInfo sCurrentYClamped, float sPendingGesture
    );
  boolean isActive();
}
