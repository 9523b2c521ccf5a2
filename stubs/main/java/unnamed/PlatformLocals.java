package unnamed;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.IdentityHashMap;

/*
 * Part of the Compose stand-in: the platform CompositionLocals (LocalView, LocalContext,
 * LocalLifecycleOwner). The code reads them through the real ui-android getters; each real local
 * maps to a stand-in local here, which the composition root provides.
 */
public final class PlatformLocals {
    public static final LocalKey LocalView = LocalKey.required("LocalView", true);
    public static final LocalKey LocalContext = LocalKey.required("LocalContext", true);
    public static final LocalKey LocalLifecycleOwner = LocalKey.required("LocalLifecycleOwner", true);
    private static final IdentityHashMap<Object, SnapshotStateBase> byRealLocal = new IdentityHashMap<>();

    static {
        byRealLocal.put(AndroidCompositionLocals_androidKt.getLocalView(), LocalView);
        byRealLocal.put(AndroidCompositionLocals_androidKt.getLocalContext(), LocalContext);
        byRealLocal.put(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner(), LocalLifecycleOwner);
    }

    private PlatformLocals() {
    }

    /** The stand-in local for a local the code names: itself, or the one a real local maps to. */
    public static SnapshotStateBase localFor(Object local) {
        if (local instanceof SnapshotStateBase) {
            return (SnapshotStateBase) local;
        }
        synchronized (byRealLocal) {
            SnapshotStateBase mapped = byRealLocal.get(local);
            if (mapped == null) {
                mapped = LocalKey.required(String.valueOf(local), true);
                byRealLocal.put(local, mapped);
            }
            return mapped;
        }
    }
}
