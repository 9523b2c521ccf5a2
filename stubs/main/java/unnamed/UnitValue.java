package unnamed;

/*
 * Stand-in for kotlin.Unit under the name UnitValue, which the code also uses as a declared type.
 * Results handed to real continuations are translated to kotlin.Unit by the coroutine adapters.
 */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();
    public static final UnitValue VALUE = INSTANCE;

    private UnitValue() {
    }

    /** kotlin.Unit for UnitValue, the value itself otherwise. */
    public static Object toKotlin(Object value) {
        return value instanceof UnitValue ? kotlin.Unit.INSTANCE : value;
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
