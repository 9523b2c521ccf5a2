package unnamed;

/* Stand-in for a value wrapper the minifier named vk1 (UiHelpersKt.wrapValue; null is stored as vp.z). */
public final class vk1 {
    public final Object value;

    public vk1(Object value) {
        this.value = value;
    }
}
