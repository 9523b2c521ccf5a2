package unnamed;

/* Stand-in for the four bound attributes FlagLayout.writeBounds writes; compile-only. */
public final class SizeAttributes {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
