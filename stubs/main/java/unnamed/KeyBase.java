package unnamed;

/* Stand-in for the base class of id-keyed equality keys such as IntIdKey; compile-only. */
public abstract class KeyBase {
}
