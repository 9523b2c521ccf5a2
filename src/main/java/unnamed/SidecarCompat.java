/*
 * Obtains the window sidecar implementation for a context and reads its API version. It returns no
 * version when the version string is empty, when the operation is unsupported or when the sidecar
 * class is absent.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.window.sidecar.SidecarInterface;
import androidx.window.sidecar.SidecarProvider;

public abstract class SidecarCompat {

    public static SidecarInterface getSidecarInterface(Context context) {
        // Calling getClass first makes a null context fail with NullPointerException.
        context.getClass();
        Context appContext = context.getApplicationContext();
        return SidecarProvider.getSidecarImpl(appContext);
    }

    public static ApiVersion parseApiVersion() {
        ApiVersion parse;
        try {
            String apiVersionString = SidecarProvider.getApiVersion();
            boolean isEmpty = TextUtils.isEmpty(apiVersionString);
            if (isEmpty) {
                return null;
            }
            parse = MutableStateFactory.parse(apiVersionString);
        } catch (UnsupportedOperationException e) {
            return null;
        } catch (NoClassDefFoundError error) {
            return null;
        }
        return parse;
    }
}
