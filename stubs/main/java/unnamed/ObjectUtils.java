package unnamed;

import java.io.Closeable;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

/*
 * Stand-in for Kotlin's Intrinsics.areEqual and kotlin.io.closeFinally, merged by the minifier
 * (UiHelpersKt holds the same helpers as safeEquals and closeQuietly).
 */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean safeEquals(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Closes after a failure: a second failure is added to cause as suppressed. */
    public static void closeQuietly(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
