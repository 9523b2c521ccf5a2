package unnamed;

/* Stand-in for Compose's Measurable under its minified name nn0: measure (e) and the four intrinsic sizes; compile-only. */
public interface nn0 {
    r11 e(long constraints);

    int X(int height);

    int O(int height);

    int W(int width);

    int f(int width);
}
