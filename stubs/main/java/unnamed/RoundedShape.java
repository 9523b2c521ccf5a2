package unnamed;

/* Stand-in for Compose's RoundedCornerShape. */
public final class RoundedShape extends OutlineShape {
    public final DpCorner topStart;
    public final DpCorner topEnd;
    public final DpCorner bottomEnd;
    public final DpCorner bottomStart;

    public RoundedShape(DpCorner topStart, DpCorner topEnd, DpCorner bottomEnd, DpCorner bottomStart) {
        super("RoundedCorner");
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }
}
