package unnamed;

/* Stand-in for Compose's Color companion as DocumentUtils names it (defaultColor is Color.Black). */
public final class Color {
    public static final long defaultColor = Colors.black;

    private Color() {
    }
}
