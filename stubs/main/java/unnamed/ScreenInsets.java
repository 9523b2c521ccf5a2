package unnamed;

/* Stand-in for foundation's WindowInsets: only its name is kept (no layout). */
public class ScreenInsets {
    public static final ScreenInsets SAFE_DRAWING = new ScreenInsets("safeDrawing");
    public final String name;

    public ScreenInsets(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
