package unnamed;

/* Stand-in for kotlin.Unit's holder. */
public final class UnitHolder {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitHolder() {
    }
}
