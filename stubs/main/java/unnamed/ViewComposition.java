package unnamed;

/* Stand-in for Compose's WrappedComposition: the view's composition, kept in a view tag. */
public final class ViewComposition {
    public final GbkString owner;
    public final ContentComposition original;

    public ViewComposition(GbkString owner, ContentComposition original) {
        this.owner = owner;
        this.original = original;
    }

    public final void setContent(ProfileScheme content) {
        original.setContent(content);
    }

    public final void dispose() {
        original.dispose();
    }
}
