package unnamed;

/*
 * Stand-in for Compose's BiasAlignment: horizontal and vertical bias from -1
 * (start/top) to 1 (end/bottom). align places a size in a space, both packed (width << 32 | height).
 */
public class AlignRule implements LayoutAlignment {
    public final String name;
    public final float horizontalBias;
    public final float verticalBias;

    public AlignRule(String name, float horizontalBias, float verticalBias) {
        this.name = name;
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    public long align(long size, long space, Direction direction) {
        float centerX = ((int) (space >> 32) - (int) (size >> 32)) / 2.0F;
        float centerY = ((int) space - (int) size) / 2.0F;
        float bias = direction == Direction.Rtl ? -horizontalBias : horizontalBias;
        int x = Math.round(centerX * (1.0F + bias));
        int y = Math.round(centerY * (1.0F + verticalBias));
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }

    @Override
    public String toString() {
        return name;
    }
}
