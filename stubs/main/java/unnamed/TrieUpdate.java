package unnamed;

/* Stand-in for kotlinx.collections.immutable's ModificationResult. */
public final class TrieUpdate {
    public final TrieMapNode node;
    public final boolean added;

    public TrieUpdate(TrieMapNode node, boolean added) {
        this.node = node;
        this.added = added;
    }
}
