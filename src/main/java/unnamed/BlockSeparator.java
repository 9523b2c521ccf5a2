package unnamed;

/**
 * A page (or column) break between two blocks.
 */
public final class BlockSeparator implements ContentItem {
    public static final BlockSeparator INSTANCE = new BlockSeparator();

    private BlockSeparator() {
    }
}
