package unnamed;

/* Stand-in for Compose's State under its minified name ot1 (a deferred animation's value); compile-only. */
public interface ot1 {
    Object getValue();
}
