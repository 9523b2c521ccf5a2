package unnamed;

/* Stand-in for Compose's TextAlign value class under its minified name ko1 (3 is Center). */
public final class ko1 {
    public final int value;

    public ko1(int value) {
        this.value = value;
    }
}
