package unnamed;

/* Stand-in for a scope a dispose action closes: flags disposed and d, its registry, parent and release; compile-only. */
public abstract class RegisteredScope {
    public boolean disposed;
    public int d;
    public ScopeRegistry registry;
    public RegisteredScope parent;

    public abstract void release();
}
