package unnamed;

/* Stand-in for foundation's padding modifiers; defaults masks as R8 left them. */
public final class Paddings {
    private Paddings() {
    }

    /** padding(horizontal, vertical); defaults bit 0 horizontal, bit 1 vertical. */
    public static final UiModifier symmetric(UiModifier modifier, float horizontal, float vertical, int defaults) {
        float h = (defaults & 1) != 0 ? 0.0F : horizontal;
        float v = (defaults & 2) != 0 ? 0.0F : vertical;
        return modifier.then(new ModifierElement("padding(horizontal=" + h + ", vertical=" + v + ")"));
    }

    /** padding(start, top, end, bottom); defaults bits 0..3. */
    public static final UiModifier sides(UiModifier modifier, float start, float top, float end, float bottom, int defaults) {
        float s = (defaults & 1) != 0 ? 0.0F : start;
        float t = (defaults & 2) != 0 ? 0.0F : top;
        float e = (defaults & 4) != 0 ? 0.0F : end;
        float b = (defaults & 8) != 0 ? 0.0F : bottom;
        return modifier.then(new ModifierElement("padding(" + s + ", " + t + ", " + e + ", " + b + ")"));
    }
}
