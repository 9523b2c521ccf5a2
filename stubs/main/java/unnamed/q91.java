package unnamed;

/* Stand-in for the minified type q91 of a continuation's saved local. */
public class q91 {
}
