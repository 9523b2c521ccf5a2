package unnamed;

/* Stand-in for the base class (renamed KeyBase) of id-keyed equality keys such as IntIdKey; compile-only. */
public abstract class KeyBase {
}
