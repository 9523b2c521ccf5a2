/*
 * Enum-like constant with a name and a byte ordinal, passed to EnumBase.
 */
package unnamed;

public final class HandleKind extends EnumBase {
    public HandleKind(String name, byte ordinal) {
        super(name, ordinal);
    }
}
