package unnamed;

/* Stand-in for Kotlin's Ref.IntRef (a captured var int), renamed by the minifier. */
public final class IntHolder {
    public int value;
}
