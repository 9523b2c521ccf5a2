package unnamed;

/* Stand-in for Compose's RememberObserverHolder under its minified name y60. */
public final class y60 {
    public final w61 a;

    public y60(w61 observer) {
        this.a = observer;
    }
}
