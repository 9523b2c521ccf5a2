package unnamed;

/* Stand-in for kotlin.Unit's holder (renamed UnitResult). */
public final class UnitResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitResult() {
    }
}
