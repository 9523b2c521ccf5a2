package unnamed;

/* Stand-in for foundation's BoxChildDataNode: a child's own alignment. */
public class ChildAlignData {
    public AlignRule alignment;
}
