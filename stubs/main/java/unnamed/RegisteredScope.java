package unnamed;

/* Stand-in for a scope a dispose action closes: flags f and d, owner b, parent e and its release (b); compile-only. */
public abstract class RegisteredScope {
    public boolean f;
    public int d;
    public ScopeRegistry b;
    public RegisteredScope e;

    public abstract void b();
}
