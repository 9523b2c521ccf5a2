package unnamed;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Objects;

/*
 * Stand-in for Compose's Composer (ComposeContext and ComposerImpl
 * are the same object under other names). A plain composer: every pass runs the composable bodies
 * directly and never skips. Groups are matched by position and key, remember and changed read the
 * group's slots in call order, nodes record the screen, CompositionLocals come from a stack of
 * PersistentLocalsMap, and remembered observers (effects) are told when they enter or leave.
 */
public class Composer {
    /** The change-list writer; only its SideEffect operations are used (dispatchToNode). */
    public final ChangeListWriter changeListWriter = new ChangeListWriter();
    /** The coroutine context effects launch in (applyCoroutineContext). */
    public WrappedCoroutineContext effectCoroutineContext;
    /** True while the current group is being inserted (inserting). */
    public boolean isInserting;
    /** The compound key hash of the current group (compoundKeyHash). */
    public long currentCompoundKeyHash;

    private static final class Frame {
        final SlotGroup group;
        final boolean inserting;
        final long hash;
        UiNode node;
        int slot;
        int child;

        Frame(SlotGroup group, boolean inserting, long hash, UiNode node) {
            this.group = group;
            this.inserting = inserting;
            this.hash = hash;
            this.node = node;
        }
    }

    static final int NODE_KEY = 125;

    private final ArrayList<Frame> frames = new ArrayList<>();
    private Frame top;
    PersistentLocalsMap locals = PersistentLocalsMap.EMPTY;
    private final IdentityHashMap<Object, Boolean> live = new IdentityHashMap<>();
    private final ArrayList<RememberObserver> remembering = new ArrayList<>();
    private final ArrayList<RememberObserver> forgetting = new ArrayList<>();
    private final ArrayList<Object> sideEffects = new ArrayList<>();

    public Composer(TaskContext effectContext) {
        this.effectCoroutineContext = effectContext;
    }

    /** Hook for the readable alias fields of ComposeContext. */
    void syncFields() {
    }

    // ---- passes ----

    /** Runs one pass of content over the group tree rooted at root, then applies the effects. */
    final void runPass(SlotGroup root, boolean firstPass, UiNode rootNode, PersistentLocalsMap rootLocals, Object content) {
        frames.clear();
        rootNode.children.clear();
        top = new Frame(root, firstPass, 0L, rootNode);
        frames.add(top);
        locals = rootLocals;
        isInserting = firstPass;
        currentCompoundKeyHash = 0L;
        syncFields();
        try {
            if (content != null) {
                Lambdas.invoke2(content, this, 1);
            }
            while (frames.size() > 1) {
                endGroupInternal();
            }
            trim(top);
        } finally {
            frames.clear();
            top = null;
            applyChanges();
        }
    }

    /** Forgets everything remembered under root (the composition is disposed). */
    final void disposeAll(SlotGroup root) {
        ArrayList<RememberObserver> gone = new ArrayList<>();
        root.dispose(gone);
        for (RememberObserver observer : gone) {
            if (live.remove(observer) != null) {
                forgetting.add(observer);
            }
        }
        applyChanges();
    }

    private void applyChanges() {
        ArrayList<RememberObserver> forgotten = new ArrayList<>(forgetting);
        ArrayList<RememberObserver> remembered = new ArrayList<>(remembering);
        ArrayList<Object> effects = new ArrayList<>(sideEffects);
        forgetting.clear();
        remembering.clear();
        sideEffects.clear();
        changeListWriter.changeList.operations.runSideEffects(this);
        for (RememberObserver observer : forgotten) {
            observer.onForgotten();
        }
        for (RememberObserver observer : remembered) {
            observer.onRemembered();
        }
        for (Object effect : effects) {
            Lambdas.invoke0(effect);
        }
        effects.clear();
        effects.addAll(sideEffects);
        sideEffects.clear();
        for (Object effect : effects) {
            Lambdas.invoke0(effect);
        }
    }

    /** Queues an effect to run once the pass is applied (SideEffect). */
    final void recordSideEffect(Object effect) {
        sideEffects.add(effect);
    }

    // ---- groups ----

    final void startGroup(int key) {
        Frame parent = top;
        SlotGroup group = null;
        ArrayList<SlotGroup> children = parent.group.children;
        if (!parent.inserting) {
            for (int i = parent.child; i < children.size(); i++) {
                if (children.get(i).key == key) {
                    group = children.remove(i);
                    break;
                }
            }
        }
        boolean inserting = group == null;
        if (inserting) {
            group = new SlotGroup(key);
        }
        children.add(parent.child++, group);
        top = new Frame(group, inserting, Long.rotateLeft(parent.hash, 3) ^ key, parent.node);
        frames.add(top);
        isInserting = inserting;
        currentCompoundKeyHash = top.hash;
        syncFields();
    }

    final void endGroupInternal() {
        if (frames.size() <= 1) {
            throw new IllegalStateException("endGroup without a matching start");
        }
        trim(top);
        frames.remove(frames.size() - 1);
        top = frames.get(frames.size() - 1);
        isInserting = top.inserting;
        currentCompoundKeyHash = top.hash;
        syncFields();
    }

    /** Drops the slots and child groups this pass did not reach. */
    private void trim(Frame frame) {
        ArrayList<Object> slots = frame.group.slots;
        for (int i = slots.size() - 1; i >= frame.slot; i--) {
            forget(slots.remove(i));
        }
        ArrayList<SlotGroup> children = frame.group.children;
        ArrayList<RememberObserver> gone = new ArrayList<>();
        for (int i = children.size() - 1; i >= frame.child; i--) {
            children.remove(i).dispose(gone);
        }
        for (RememberObserver observer : gone) {
            forget(observer);
        }
    }

    private void forget(Object value) {
        if (value instanceof RememberObserver && live.remove(value) != null) {
            forgetting.add((RememberObserver) value);
        }
    }

    /** Keeps the rest of the current group as it is (nothing is skipped, so this is rarely reached). */
    final void skipRest() {
        top.slot = top.group.slots.size();
        top.child = top.group.children.size();
    }

    // ---- nodes ----

    /** Creates the current node group's node, or reuses it, and makes it the parent of what follows. */
    final UiNode attachNode(String kind) {
        Frame frame = top;
        UiNode node = frame.group.node;
        if (node == null) {
            node = kind != null ? new UiNode(kind) : new UiNode("Layout");
            frame.group.node = node;
        } else {
            // What the node shows is set again by this pass, so nothing of the last one lingers.
            node.reset();
        }
        Frame parentFrame = frames.get(frames.size() - 2);
        UiNode parent = parentFrame.node;
        node.children.clear();
        node.parent = parent;
        if (parent != null) {
            parent.children.add(node);
        }
        frame.node = node;
        return node;
    }

    /** Starts a node group emitting a node of the given kind (for the stand-in composables). */
    public final UiNode startNode(int key, String kind) {
        startGroup(key);
        startGroup(NODE_KEY);
        UiNode node = attachNode(kind);
        node.kind = kind;
        return node;
    }

    /** Ends a node group started with startNode. */
    public final void endNode() {
        endGroupInternal();
        endGroupInternal();
    }

    final void applySetter(Object setter, Object value) {
        UiNode node = top.node;
        if (node != null && setter instanceof NodePropertySetter) {
            node.set(((NodePropertySetter) setter).property, value);
        }
    }

    // ---- slots ----

    final Object nextSlot() {
        Frame frame = top;
        ArrayList<Object> slots = frame.group.slots;
        if (frame.slot < slots.size()) {
            return slots.get(frame.slot++);
        }
        slots.add(EmptyState.EMPTY);
        frame.slot++;
        return EmptyState.EMPTY;
    }

    final void updateSlot(Object value, boolean remember) {
        Frame frame = top;
        ArrayList<Object> slots = frame.group.slots;
        Object old;
        if (frame.slot == 0) {
            slots.add(0, value);
            frame.slot = 1;
            old = EmptyState.EMPTY;
        } else {
            old = slots.set(frame.slot - 1, value);
        }
        if (old != value) {
            forget(old);
            if (remember && value instanceof RememberObserver && !live.containsKey(value)) {
                live.put(value, Boolean.TRUE);
                remembering.add((RememberObserver) value);
            }
        }
    }

    final boolean changedValue(Object value) {
        Object old = nextSlot();
        if (old == EmptyState.EMPTY || !Objects.equals(old, value)) {
            updateSlot(value, false);
            return true;
        }
        return false;
    }

    final boolean changedIdentity(Object value) {
        Object old = nextSlot();
        if (old == EmptyState.EMPTY || old != value) {
            updateSlot(value, false);
            return true;
        }
        return false;
    }

    // ---- locals ----

    final Object readLocal(SnapshotStateBase local) {
        return LocalMapReads.read(locals, local);
    }

    /** Runs content with the given locals provided on top of the current ones (CompositionLocalProvider). */
    public final void provide(ProvidedEntry[] entries, Object content, int changed) {
        startGroup(201);
        PersistentLocalsMap parentLocals = locals;
        Object previousProvided = nextSlot();
        PersistentLocalsMap provided = previousProvided instanceof PersistentLocalsMap
                ? (PersistentLocalsMap) previousProvided : PersistentLocalsMap.EMPTY;
        PersistentLocalsMap next = PersistentLocalsMap.EMPTY;
        for (ProvidedEntry entry : entries) {
            SnapshotStateBase local = entry.local;
            LocalHolder holder = local.reuseOrCreate(entry, (LocalHolder) provided.get(local));
            next = next.put(local, (LocalValueHolder) holder);
        }
        updateSlot(next, false);
        PersistentLocalsMap merged = parentLocals;
        for (Object e : next.entrySet()) {
            java.util.Map.Entry<?, ?> entry = (java.util.Map.Entry<?, ?>) e;
            merged = merged.put((SnapshotStateBase) entry.getKey(), (LocalValueHolder) entry.getValue());
        }
        locals = merged;
        try {
            Lambdas.invoke2(content, this, changed);
        } finally {
            locals = parentLocals;
            endGroupInternal();
        }
    }

    // ---- Composer members the composables call ----

    /** startRestartGroup */
    public final Composer beginRestartGroup(int key) {
        startGroup(key);
        return this;
    }

    /** endRestartGroup: restart scopes are never kept, so callers get null. */
    public final ScopeUpdateScope finishRestartGroup() {
        endGroupInternal();
        return null;
    }

    /** shouldExecute: never skips. */
    public final boolean shouldExecuteBody(int changed, boolean parametersChanged) {
        return true;
    }

    /** skipToGroupEnd */
    public final void skipToEndOfGroup() {
        skipRest();
    }

    /** startReplaceGroup */
    public final void beginReplaceGroup(int key) {
        startGroup(key);
    }

    /** endGroup / endReplaceGroup / endNode (true for a node group). */
    public final void endGroupOrNode(boolean node) {
        endGroupInternal();
    }

    /** startReusableNode */
    public final void beginReusableNode() {
        startGroup(NODE_KEY);
    }

    /** createNode */
    public final void createNodeFrom(Object factory) {
        attachNode(null);
    }

    /** useNode */
    public final void reuseNode() {
        attachNode(null);
    }

    /** rememberedValue */
    public final Object readRememberedValue() {
        return nextSlot();
    }

    /** updateRememberedValue */
    public final void storeRememberedValue(Object value) {
        updateSlot(value, true);
    }

    /** changed(Any?) */
    public final boolean changedAny(Object value) {
        return changedValue(value);
    }

    /** changed(Int) */
    public final boolean changedInt(int value) {
        return changedValue(value);
    }

    /** changed(Boolean) */
    public final boolean changed(boolean value) {
        return changedValue(value);
    }

    /** changedInstance */
    public final boolean changedByReference(Object value) {
        return changedIdentity(value);
    }

    /** consume */
    public final Object consume(SnapshotStateBase local) {
        return readLocal(local);
    }

    /** currentCompositionLocalMap */
    public final PersistentCompositionLocalMap currentCompositionLocals() {
        return locals;
    }
}
