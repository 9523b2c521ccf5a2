package unnamed;

/* Stand-in for the visit event (minified gf1) an hf1 visitor receives; compile-only. */
public final class gf1 {
}
