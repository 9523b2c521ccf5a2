package unnamed;

/* Stand-in for Compose's TextActionModeCallback (minified wj1): its on-destroy callback h and reset (a); compile-only. */
public abstract class wj1 {
    public cu h;

    public abstract void a();
}
