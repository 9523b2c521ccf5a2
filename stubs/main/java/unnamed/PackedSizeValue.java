package unnamed;

/* Stand-in for a Compose value class boxed over a packed long: its value; compile-only. */
public final class PackedSizeValue {
    public final long packedValue;

    public PackedSizeValue(long a) {
        this.packedValue = a;
    }
}
