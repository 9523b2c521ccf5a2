package unnamed;

/* Stand-in for Kotlin's Ref.IntRef (a captured var int). */
public final class IntHolder {
    public int value;
}
