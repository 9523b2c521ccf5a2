package unnamed;

/* Stand-in for the graphics-layer settings an enter/exit node animates: whether set, enter and exit alphas, scale, size and rotation; compile-only. */
public abstract class GraphicsLayerSettings {
    public Float enterAlpha;
    public Float exitAlpha;
    public long scale;
    public long size;
    public RotationSource rotation;

    public abstract boolean isSet();
}
