package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/* Stand-in for Compose's SnapshotStateKt: state factories; and androidx.window's Version.parse. */
public final class MutableStateFactory {
    private MutableStateFactory() {
    }

    public static final ObservableCell mutableStateOf(Object value) {
        return SnapshotStates.mutableStateOf(value);
    }

    public static final ObservableCell rememberUpdated(Object value, Composer composer) {
        return SnapshotStates.rememberUpdatedState(value, composer);
    }

    /** "major.minor.patch", optionally "-description"; null for anything else. */
    public static final ApiVersion parse(String versionString) {
        // A null versionString throws NullPointerException here, where androidx.window's
        // Version.parse returns null.
        Matcher matcher = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?").matcher(versionString);
        if (!matcher.matches()) {
            return null;
        }
        String description = matcher.group(4) != null ? matcher.group(4) : "";
        return new ApiVersion(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)), Integer.parseInt(matcher.group(3)), description);
    }
}
