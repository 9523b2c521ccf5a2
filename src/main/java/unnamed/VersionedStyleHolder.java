/*
 * Style holder whose default style is chosen once, at construction, from the running platform API
 * level; the choice is fixed for the holder's lifetime because the field is final.
 */
package unnamed;

import android.os.Build;

public final class VersionedStyleHolder implements StyleHolder {

    public final VersionedStyleValue defaultStyle;

    public VersionedStyleHolder() {

        // API level 34 and above uses StyleValueApi34.defaultStyle, while earlier levels use NodeSettersAndAlignments.styleValueBeforeApi34.
        VersionedStyleValue orientation = Build.VERSION.SDK_INT >= 34 ? StyleValueApi34.defaultStyle : NodeSettersAndAlignments.styleValueBeforeApi34;

        this.defaultStyle = orientation;

        ListBuilders.asList(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
    }
}
