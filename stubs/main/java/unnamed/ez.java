package unnamed;

/* Stand-in for an enter/exit node's transition settings (minified ez): its animations, states and transitions a to g; compile-only. */
public final class ez {
    public pt1 a;
    public qg1 b;
    public pt1 c;
    public tt1 d;
    public sz e;
    public f00 f;
    public pt1 g;
}
