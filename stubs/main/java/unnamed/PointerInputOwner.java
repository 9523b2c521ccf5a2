package unnamed;

/* Stand-in for the owner a suspend pointer-input element compares by identity; compile-only. */
public final class PointerInputOwner {
}
