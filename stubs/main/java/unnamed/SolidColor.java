package unnamed;

/* Stand-in for Compose's SolidColor brush. */
public class SolidColor {
    public final long value;

    public SolidColor(long value) {
        this.value = value;
    }
}
