package unnamed;

/* Stand-in for kotlin.Enum as the minifier left it for enum-entry subclasses: a name and an ordinal. */
public abstract class EnumBase {
    public final String name;
    public final int ordinal;

    protected EnumBase(String name, int ordinal) {
        this.name = name;
        this.ordinal = ordinal;
    }

    @Override
    public String toString() {
        return name;
    }
}
