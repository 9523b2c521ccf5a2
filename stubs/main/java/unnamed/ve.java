package unnamed;

/* Stand-in for foundation's maybeCachedBoxMeasurePolicy under its minified holder ve. */
public final class ve {
    private ve() {
    }

    public static final sn0 c(AlignRule alignment, boolean propagateMinConstraints) {
        return new sn0(alignment, propagateMinConstraints);
    }
}
