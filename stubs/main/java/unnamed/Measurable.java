package unnamed;

/* Stand-in for Compose's Measurable: measure and the four intrinsic sizes; compile-only. */
public interface Measurable {
    Placeable measure(long constraints);

    int X(int height);

    int O(int height);

    int W(int width);

    int f(int width);
}
