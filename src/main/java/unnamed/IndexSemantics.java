package unnamed;

/* A page's semantics (kind 5): it is described as its page number, "Page 1" for the first. */
public final class IndexSemantics implements Func1 {
    public final int pageIndex;
    public final byte kind;

    public IndexSemantics(int pageIndex, byte kind) {
        this.pageIndex = pageIndex;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        ((SemanticsScope) receiver).setContentDescription("Page " + (pageIndex + 1));
        return kotlin.Unit.INSTANCE;
    }
}
