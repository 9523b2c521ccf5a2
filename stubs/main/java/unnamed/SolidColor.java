package unnamed;

/* Stand-in for Compose's SolidColor brush. */
public class SolidColor extends PaintBrush {
    public final long value;

    public SolidColor(long value) {
        this.value = value;
    }
}
