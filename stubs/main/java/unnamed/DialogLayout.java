package unnamed;

/* Stand-in for Compose's DialogLayout as its dialog disposes it: disposeComposition; compile-only. */
public abstract class DialogLayout {
    public abstract void disposeComposition();
}
