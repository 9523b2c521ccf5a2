package unnamed;

/* Stand-in for a holder: Intrinsics.areEqual, LaunchedEffect, Modifier.layout/offset and materialize. */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static final boolean areEqual(Object a, Object b) {
        return UiHelpersKt.safeEquals(a, b);
    }

    /** LaunchedEffect(key, block): relaunched when key changes, cancelled when it leaves. */
    public static final void launchedEffect(Func2 block, ComposeContext composer, Object key) {
        TaskContext parentContext = composer.applyCoroutineContext;
        boolean changed = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == EmptyState.EMPTY) {
            remembered = new EffectLauncher(parentContext, block);
            composer.updateRememberedValue(remembered);
        }
    }

    /** Modifier.layout { measurable, constraints -> ... } (not run: there is no measuring). */
    public static final UiModifier layout(UiModifier modifier, Func3 measure) {
        return modifier.then(new ModifierElement("layout"));
    }

    /** Modifier.offset { ... }: there is no placing, so the node shows the offset (a packed IntOffset) as where it is. */
    public static final UiModifier offset(Func1 offset) {
        return new ModifierElement("offset") {
            @Override
            void applyTo(UiNode node) {
                long position = (Long) offset.invoke(null);
                node.props.put("at", (position >> 32) + "," + (int) position);
            }
        };
    }

    public static final UiModifier materializeModifier(Composer composer, UiModifier modifier) {
        return ComposedModifiers.materializeModifier(composer, modifier);
    }
}
