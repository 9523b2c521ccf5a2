package unnamed;

import androidx.core.graphics.Insets;

/* Stand-in for androidx.core.graphics.Insets: it carries the real insets. */
public final class Constraint {
    public final Insets insets;

    public Constraint(Insets insets) {
        this.insets = insets;
    }

    /** Insets.max: the larger of the two on each side. */
    public static Constraint combine(Constraint a, Constraint b) {
        return new Constraint(Insets.max(a.insets, b.insets));
    }
}
