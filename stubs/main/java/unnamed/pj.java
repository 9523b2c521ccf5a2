package unnamed;

/* Stand-in for foundation's columnMeasurePolicy under its minified holder pj. */
public final class pj {
    private pj() {
    }

    public static final rj a(Object verticalArrangement, Object horizontalAlignment, u60 composer, int changed) {
        return new rj(verticalArrangement, horizontalAlignment);
    }
}
