package unnamed;

/* Stand-in for the graphics-layer settings (minified qg1) an enter/exit node animates: whether set (a), alphas f and g, scale h, size i and rotation j; compile-only. */
public abstract class qg1 {
    public Float f;
    public Float g;
    public long h;
    public long i;
    public rw1 j;

    public abstract boolean a();
}
