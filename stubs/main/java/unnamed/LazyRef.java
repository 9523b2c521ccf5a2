package unnamed;

/* Stand-in for kotlin.Lazy (renamed LazyRef); LazyValue is one. */
public interface LazyRef {
    Object getValue();
}
