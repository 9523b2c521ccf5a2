package unnamed;

/* Stand-in for kotlin.Unit's holder under its minified name ev1. */
public final class ev1 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private ev1() {
    }
}
