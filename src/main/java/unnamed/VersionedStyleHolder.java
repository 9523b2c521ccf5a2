package unnamed;

import android.os.Build;

public final class VersionedStyleHolder implements r02 {

    public final nr defaultStyle;

    public VersionedStyleHolder() {

        // API level 34 and above uses or.e, while earlier levels use o2.L.
        nr orientation = Build.VERSION.SDK_INT >= 34 ? or.e : o2.L;

        this.defaultStyle = orientation;

        ku1.j(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
    }
}
