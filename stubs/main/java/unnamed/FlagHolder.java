package unnamed;

/* Stand-in for Kotlin's Ref.BooleanRef (a captured var boolean), renamed by the minifier. */
public final class FlagHolder {
    public boolean value;
}
