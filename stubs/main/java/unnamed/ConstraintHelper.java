package unnamed;

import androidx.core.view.WindowInsetsCompat;

/* Stand-in for androidx.core's WindowInsetsCompat: it carries the real one; anchors is its Impl. */
public class ConstraintHelper {
    public final WindowInsetsCompat insets;
    public final Anchors anchors;

    /** Insets with nothing set, as WindowInsetsCompat.Builder starts from. */
    public ConstraintHelper() {
        this.insets = new WindowInsetsCompat((WindowInsetsCompat) null);
        this.anchors = new Anchors();
    }

    /* WindowInsetsCompat.Impl: anchor is its getInsets(typeMask). */
    public final class Anchors {
        public Constraint anchor(int typeMask) {
            return new Constraint(insets.getInsets(typeMask));
        }
    }
}
