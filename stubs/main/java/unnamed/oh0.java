package unnamed;

/* Stand-in for a scope (minified oh0) a dispose action closes: flags f and d, owner b, parent e and its release (b); compile-only. */
public abstract class oh0 {
    public boolean f;
    public int d;
    public ScopeRegistry b;
    public oh0 e;

    public abstract void b();
}
