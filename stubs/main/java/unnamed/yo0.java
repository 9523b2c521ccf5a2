package unnamed;

/* Stand-in for Compose's ModifierNodeElement under its minified name yo0: create (d) and update (f); compile-only. */
public abstract class yo0 {
    public abstract so0 d();

    public abstract void f(so0 node);
}
