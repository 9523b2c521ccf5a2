/*
 * Holds up to ten constraints, each in the slot that LongUtils.bitIndex gives for one flag bit of
 * a type mask, and later replays them through setter hooks. Callers may call setConstraint any
 * number of times before applyAll. applyAll merges slots 0 and 1 into the value for setStart,
 * using anchors from the helper when either slot is empty, and then passes each filled slot for
 * flags 16, 32 and 64 to setTop, setBottom and setBaseline. Subclasses must supply setStart and
 * setCenter; the other three hooks do nothing by default.
 */
package unnamed;

public abstract class ConstraintBuilder {
    public final ConstraintHelper helper;
    public Constraint[] constraints;

    public abstract ConstraintHelper getHelper();

    public ConstraintBuilder() {
        this(new ConstraintHelper());
    }

    public ConstraintBuilder(ConstraintHelper helper) {
        this.helper = helper;
    }

    /**
     * The array is created on first use. Only flags 1 through 512 are tested, so higher bits are
     * ignored. A mask with several bits set writes the same constraint into several slots; for
     * example, type 3 fills the slots for flags 1 and 2. A later call for the same bit overwrites
     * the earlier value.
     */
    public void setConstraint(int type, Constraint constraint) {
        if (this.constraints == null) {
            this.constraints = new Constraint[10];
        }

        // every set bit of the mask selects one slot
        int i = 1;
        while (i <= 512) {
            if ((type & i) == i) {
                this.constraints[LongUtils.bitIndex(i)] = constraint;
            }

            i <<= 1;
        }
    }

    public abstract void setStart(Constraint constraint);

    public abstract void setCenter(Constraint constraint);

    public void setTop(Constraint constraint) {
    }

    public void setBottom(Constraint constraint) {
    }

    public void setBaseline(Constraint constraint) {
    }

    /**
     * Does nothing if setConstraint was never called. An empty slot 0 becomes anchor 1 and an
     * empty slot 1 becomes anchor 2, so setStart always gets a combined value.
     */
    public final void applyAll() {
        if (this.constraints != null) {
            Constraint startConstraint = this.constraints[0];
            Constraint endConstraint = this.constraints[1];
            ConstraintHelper helper = this.helper;

            if (endConstraint == null) {
                endConstraint = helper.anchors.anchor(2);
            }

            if (startConstraint == null) {
                startConstraint = helper.anchors.anchor(1);
            }

            this.setStart(Constraint.combine(startConstraint, endConstraint));

            Constraint topConstraint = this.constraints[LongUtils.bitIndex(16)];
            if (topConstraint != null) {
                this.setTop(topConstraint);
            }

            Constraint bottomConstraint = this.constraints[LongUtils.bitIndex(32)];
            if (bottomConstraint != null) {
                this.setBottom(bottomConstraint);
            }

            Constraint baselineConstraint = this.constraints[LongUtils.bitIndex(64)];
            if (baselineConstraint != null) {
                this.setBaseline(baselineConstraint);
            }
        }
    }
}
