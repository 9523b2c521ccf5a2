package unnamed;

/*
 * Stand-in for Compose's Composer under the readable name ComposeContext. It is the same object as
 * Composer (a subclass of it), with the readable member names the UI files use; its fields mirror Composer's.
 */
public class ComposeContext extends Composer {
    public TaskContext applyCoroutineContext;
    public long compoundKeyHash;
    public boolean inserting;

    public ComposeContext(TaskContext effectContext) {
        super(effectContext);
        this.applyCoroutineContext = effectContext;
    }

    @Override
    final void syncFields() {
        inserting = isInserting;
        compoundKeyHash = currentCompoundKeyHash;
    }

    public final void startRestartGroup(int key) {
        startGroup(key);
    }

    /**
     * This always returns null, while Compose returns a restart scope for a group that read state.
     */
    public final RestartHandle endRestartGroup() {
        endGroupInternal();
        return null;
    }

    /**
     * This is always true, so bodies always run, while Compose skips when no parameter changed.
     */
    public final boolean shouldExecute(int changed, boolean parametersChanged) {
        return true;
    }

    public final boolean skipping() {
        return false;
    }

    public final void skipToGroupEnd() {
        skipRest();
    }

    public final void startReplaceGroup(int key) {
        startGroup(key);
    }

    public final void end(boolean node) {
        endGroupInternal();
    }

    public final void endGroup(boolean node) {
        endGroupInternal();
    }

    public final void endNode(boolean node) {
        endGroupInternal();
    }

    public final void startReusableNode() {
        startGroup(NODE_KEY);
    }

    /**
     * The factory is ignored and attachNode makes a plain node, while Compose calls the factory.
     */
    public final void createNode(Object factory) {
        attachNode(null);
    }

    public final void useNode() {
        attachNode(null);
    }

    public final Object rememberedValue() {
        return nextSlot();
    }

    public final void updateRememberedValue(Object value) {
        updateSlot(value, true);
    }

    public final boolean changed(Object value) {
        return changedValue(value);
    }

    public final boolean changed(int value) {
        return changedValue(value);
    }

    public final boolean changed(long value) {
        return changedValue(value);
    }

    public final boolean changed(float value) {
        return changedValue(value);
    }

    public final boolean changedFlag(boolean value) {
        return changedValue(value);
    }

    public final boolean changedInstance(Object value) {
        return changedIdentity(value);
    }

    /** Reads a CompositionLocal: the stand-in's own locals or the real platform ones (LocalView ...). */
    public final Object consume(Object local) {
        return readLocal(PlatformLocals.localFor(local));
    }

    public final PersistentCompositionLocalMap currentLocals() {
        return locals;
    }

    public final LocalValueMap currentCompositionLocalMap() {
        return locals;
    }

    public final LocalValueMap currentLocalMap() {
        return locals;
    }
}
