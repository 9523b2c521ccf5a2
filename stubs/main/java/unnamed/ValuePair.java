package unnamed;

/* Stand-in for kotlin.Pair (first e, second f). */
public final class ValuePair {
    public final Object e;
    public final Object f;

    public ValuePair(Object first, Object second) {
        this.e = first;
        this.f = second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ValuePair && UiHelpersKt.safeEquals(e, ((ValuePair) other).e) && UiHelpersKt.safeEquals(f, ((ValuePair) other).f);
    }

    @Override
    public int hashCode() {
        return (e == null ? 0 : e.hashCode()) * 31 + (f == null ? 0 : f.hashCode());
    }

    @Override
    public String toString() {
        return "(" + e + ", " + f + ")";
    }
}
