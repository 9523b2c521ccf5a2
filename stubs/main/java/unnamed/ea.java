package unnamed;

/* Stand-in for a kind-tagged placement block over a placeable (minified ea); compile-only: no caller runs it. */
public final class ea {
    public final r11 placeable;
    public final byte kind;

    public ea(r11 placeable, byte kind) {
        this.placeable = placeable;
        this.kind = kind;
    }
}
