package unnamed;

/* Stand-in for the graphics-layer settings an enter/exit node animates: whether set (a), alphas f and g, scale h, size i and rotation j; compile-only. */
public abstract class GraphicsLayerSettings {
    public Float f;
    public Float g;
    public long h;
    public long i;
    public RotationSource j;

    public abstract boolean a();
}
