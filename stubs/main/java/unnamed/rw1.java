package unnamed;

/* Stand-in for a float source (minified rw1) an enter/exit node reads a rotation from (b); compile-only. */
public interface rw1 {
    float b();
}
