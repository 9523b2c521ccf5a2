package unnamed;

/* Stand-in for a scope a dispose action closes: flags f and d, owner b, parent e and its release (b); compile-only. */
public abstract class RegisteredScope {
    public boolean disposed;
    public int d;
    public ScopeRegistry registry;
    public RegisteredScope parent;

    public abstract void release();
}
