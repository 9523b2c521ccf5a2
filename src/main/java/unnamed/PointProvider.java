package unnamed;

/* A selection handle's anchor (kind 23): the point on the page the other end of the selection keeps. */
public final class PointProvider implements Func0 {
    public final PagePoint point;
    public final byte kind;

    public PointProvider(PagePoint point, byte kind) {
        this.point = point;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return point;
    }
}
