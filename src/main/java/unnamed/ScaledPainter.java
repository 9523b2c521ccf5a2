package unnamed;

public final class ScaledPainter implements b60 {
    public final float scale;
    public final tk palette;

    public ScaledPainter(float scale, tk palette, int unused) {
        this.scale = scale;
        this.palette = palette;
    }

    @Override
    public final Object h(Object context, Object index) {
        // The index is cast to Integer and null-checked, but its value is not used.
        u60 scope = (u60) context;
        ((Integer) index).getClass();
        int flags = CollectionUtils.updateChangedFlags(391);
        m2.b(scale, palette, scope, flags);
        return ev1.a;
    }
}
