package unnamed;

/* Stand-in for the holder of a Compose animation suspend function (Animatable.animateTo's body); no job animates, so it is not run. */
public final class AnimationModifiers {
    private AnimationModifiers() {
    }

    public static Object animate(Object target, Object spec, kotlin.coroutines.Continuation<Object> continuation) {
        throw new UnsupportedOperationException("animations are not run by the Compose stand-in");
    }
}
