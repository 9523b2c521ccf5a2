package unnamed;

/* Stand-in for Compose's LayoutAwareModifierNode under its minified name yf0: onPlaced (o); compile-only. */
public interface yf0 {
    void o(pf0 coordinates);
}
