package unnamed;

/* Stand-in for a sorted hash-to-slot table: hashes[0, mask) sorted, slots alongside. */
public final class SlotStore {
    public int[] hashes;
    public int mask;
    public Object[] slots;
}
