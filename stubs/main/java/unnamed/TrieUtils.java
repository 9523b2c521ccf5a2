package unnamed;

/* Stand-in for kotlinx.collections.immutable's vector index helpers. */
public final class TrieUtils {
    private TrieUtils() {
    }

    /** The 5-bit index of index at the trie level with the given shift. */
    public static final int indexSegment(int index, int shift) {
        return (index >> shift) & 31;
    }
}
