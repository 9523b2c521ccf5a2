package unnamed;

/* Stand-in for an interface the minifier renamed PainterBase, which SizedPainter implements; compile-only. */
public interface PainterBase {
}
