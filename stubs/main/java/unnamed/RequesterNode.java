package unnamed;

/* Stand-in for Compose's FocusRequesterNode (renamed RequesterNode); compile-only. */
public final class RequesterNode extends NodeBase {
    public RequesterHandle focusRequester;
}
