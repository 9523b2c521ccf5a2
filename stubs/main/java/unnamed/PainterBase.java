package unnamed;

/* Stand-in for the interface PainterBase, which SizedPainter implements; compile-only. */
public interface PainterBase {
}
