package unnamed;

/* Stand-in for Compose's Anchor / invalidation entry: a group location, negative when relative. */
public class CompositionGroupEntry {
    public int location;

    public CompositionGroupEntry(int location) {
        this.location = location;
    }
}
