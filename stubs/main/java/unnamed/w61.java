package unnamed;

/* Stand-in for Compose's RememberObserver under its minified name w61: d remembered, c forgotten, e abandoned. */
public interface w61 {
    void c();

    void d();

    void e();
}
