/*
 * Device stand-in: androidx.window.sidecar is provided by a device's system image, not by any
 * artifact. This is SidecarProvider as on a device without the sidecar: both calls refuse.
 */
package androidx.window.sidecar;

import android.content.Context;

public class SidecarProvider {
    private SidecarProvider() {
    }

    public static SidecarInterface getSidecarImpl(Context context) {
        throw new UnsupportedOperationException("this device has no window sidecar");
    }

    public static String getApiVersion() {
        throw new UnsupportedOperationException("this device has no window sidecar");
    }
}
