package unnamed;

/* Stand-in for kotlin.Lazy; LazyValue is one. */
public interface LazyRef {
    Object getValue();
}
