package unnamed;

/* A selection handle's Modifier.offset block (kind 3): the packed position, as whole pixels (IntOffset). */
public final class OffsetLambda implements Func1 {
    public final long position;
    public final byte kind;

    public OffsetLambda(long position, byte kind) {
        this.position = position;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object density) {
        int x = Math.round(Float.intBitsToFloat((int) (position >> 32)));
        int y = Math.round(Float.intBitsToFloat((int) position));
        return (long) x << 32 | y & 0xffffffffL;
    }
}
