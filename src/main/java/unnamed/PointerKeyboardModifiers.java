/*
 * Immutable wrapper around one packed int. Equality, hashing and the string form depend only on
 * that int, so two instances holding the same packed value are interchangeable.
 */
package unnamed;

public final class PointerKeyboardModifiers {
    public final int packedValue;

    public PointerKeyboardModifiers(int packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof PointerKeyboardModifiers)
                && packedValue == ((PointerKeyboardModifiers) other).packedValue;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(packedValue);
    }

    @Override
    public final String toString() {
        return StringTemplates.concat("PointerKeyboardModifiers(packedValue=", packedValue, ")");
    }
}
