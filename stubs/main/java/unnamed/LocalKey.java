package unnamed;

import kotlin.jvm.functions.Function0;

/* Stand-in for Compose's ProvidableCompositionLocal; every local the stand-in makes is one. */
public class LocalKey extends DynamicCompositionLocal {
    private final boolean isStatic;

    public LocalKey(Function0 defaultFactory) {
        this(defaultFactory, false);
    }

    public LocalKey(Function0 defaultFactory, boolean isStatic) {
        super(defaultFactory);
        this.isStatic = isStatic;
    }

    /** A static local (staticCompositionLocalOf) holds provided values as they are. */
    @Override
    public ProvidedEntry newStateRecord(Object value) {
        return isStatic ? new ProvidedEntry(this, value, value == null, null, null, false) : super.newStateRecord(value);
    }

    /** A local with no default: reading it unprovided fails, as compositionLocalOf { error(...) } does. */
    public static LocalKey required(String name, boolean isStatic) {
        return new LocalKey(() -> {
            throw new IllegalStateException("CompositionLocal " + name + " not present");
        }, isStatic);
    }
}
