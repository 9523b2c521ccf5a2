package unnamed;

/* Stand-in for kotlinx.collections.immutable's ModificationResult (renamed TrieUpdate). */
public final class TrieUpdate {
    public final TrieMapNode node;
    public final boolean added;

    public TrieUpdate(TrieMapNode node, boolean added) {
        this.node = node;
        this.added = added;
    }
}
