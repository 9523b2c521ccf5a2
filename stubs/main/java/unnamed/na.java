package unnamed;

/* Stand-in for Compose animation's AnimationSpec (minified na): vectorize (a) with a TwoWayConverter; compile-only. */
public interface na {
    ew1 a(ju1 converter);
}
