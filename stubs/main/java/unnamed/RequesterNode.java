package unnamed;

/* Stand-in for Compose's FocusRequesterNode; compile-only. */
public final class RequesterNode extends NodeBase {
    public RequesterHandle focusRequester;
}
