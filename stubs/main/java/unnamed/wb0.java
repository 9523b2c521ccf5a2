package unnamed;

/* Stand-in for kotlin.Pair under its minified name wb0 (first e, second f). */
public final class wb0 {
    public final Object e;
    public final Object f;

    public wb0(Object first, Object second) {
        this.e = first;
        this.f = second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof wb0 && UiHelpersKt.safeEquals(e, ((wb0) other).e) && UiHelpersKt.safeEquals(f, ((wb0) other).f);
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
