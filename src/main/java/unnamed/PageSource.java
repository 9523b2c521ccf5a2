/*
 * An abstract, closable, indexed item source; hasMore defaults to true. It also holds a shared
 * lazy EMPTY value.
 */
package unnamed;

public abstract class PageSource implements AutoCloseable {
    public static final LazyValue EMPTY = new LazyValue(new SharedProvider((byte) 22));

    public abstract Object getItem(int index, ResumeCallback callback);

    public abstract int size();

    public boolean hasMore() {
        return true;
    }
}
