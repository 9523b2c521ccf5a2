package unnamed;

import android.os.Build;

public final class VersionedStyleHolder implements StyleHolder {

    public final VersionedStyleValue defaultStyle;

    public VersionedStyleHolder() {

        // API level 34 and above uses StyleValueApi34.e, while earlier levels use NodeSettersAndAlignments.L.
        VersionedStyleValue orientation = Build.VERSION.SDK_INT >= 34 ? StyleValueApi34.e : NodeSettersAndAlignments.L;

        this.defaultStyle = orientation;

        ListBuilders.j(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
    }
}
