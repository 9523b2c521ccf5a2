package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/*
 * Part of the Compose stand-in: a node of the recorded screen. Layout nodes get their kind from
 * their measure policy and their behaviour from their modifier (clicks, semantics, pointer input);
 * the emitting composables (Text, Icon, Button, dialogs, text fields, menus) set the rest.
 */
public class UiNode {
    public String kind;
    public String text;
    public String contentDescription;
    public Object onClick;
    public boolean enabled = true;
    public Object value;
    public Object onValueChange;
    public Object onDismiss;
    public UiModifier modifier;
    public Object measurePolicy;
    public final List<Object> pointerHandlers = new ArrayList<>();
    /** The running pointer sessions, by handler (kept while the node keeps the handler). */
    final Map<Object, PointerSession> pointerSessions = new java.util.IdentityHashMap<>();
    public final Map<String, Object> props = new LinkedHashMap<>();
    public final List<UiNode> children = new ArrayList<>();
    UiNode parent;

    public UiNode(String kind) {
        this.kind = kind;
    }

    /** Forgets what a pass set (texts, actions, values, properties), before the next pass sets it again. */
    void reset() {
        text = null;
        contentDescription = null;
        onClick = null;
        enabled = true;
        value = null;
        onValueChange = null;
        onDismiss = null;
        props.clear();
    }

    public UiNode getParent() {
        return parent;
    }

    /** Applies one node setter (measure policy, locals, key hash or modifier). */
    void set(int property, Object value) {
        switch (property) {
            case NodePropertySetter.MEASURE_POLICY:
                measurePolicy = value;
                if (value instanceof LayoutPolicy && "Layout".equals(kind)) {
                    kind = ((LayoutPolicy) value).kind;
                }
                break;
            case NodePropertySetter.MODIFIER:
                setModifier((UiModifier) value);
                break;
            default:
                break;
        }
    }

    /** Records what the modifier's elements say about the node: clicks, semantics, pointer input. */
    public void setModifier(UiModifier modifier) {
        this.modifier = modifier;
        pointerHandlers.clear();
        if (modifier == null) {
            return;
        }
        modifier.foldIn(new Combiner() {
            @Override
            public Object invoke(Object acc, Object element) {
                if (element instanceof ModifierElement) {
                    ((ModifierElement) element).applyTo(UiNode.this);
                }
                return acc;
            }
        }, null);
    }

    /**
     * Hands a pointer event to each pointer-input handler of this node in modifier order, starting
     * a handler's session on its first event; sessions of handlers the node no longer has end.
     */
    public void dispatchPointerEvent(PointerEvent event) {
        java.util.Set<Object> current = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
        for (Object element : pointerHandlers) {
            current.add(((PointerInputElement) element).handler);
        }
        pointerSessions.entrySet().removeIf(entry -> {
            if (!current.contains(entry.getKey())) {
                entry.getValue().cancel();
                return true;
            }
            return false;
        });
        for (Object element : pointerHandlers) {
            Object handler = ((PointerInputElement) element).handler;
            pointerSessions.computeIfAbsent(handler, h -> new PointerSession(h, PointerViewConfiguration.platform())).dispatch(event);
        }
    }

    /** The node's one-line description used by the screen printout. */
    public String describe() {
        StringBuilder line = new StringBuilder(kind);
        if (text != null) line.append(" \"").append(text).append('"');
        if (contentDescription != null) line.append(" [").append(contentDescription).append(']');
        if (value != null) line.append(" value=\"").append(value).append('"');
        if (onClick != null) line.append(enabled ? " (clickable)" : " (disabled)");
        if (!pointerHandlers.isEmpty()) line.append(" (pointer input)");
        for (Map.Entry<String, Object> prop : props.entrySet()) {
            line.append(' ').append(prop.getKey()).append('=').append(prop.getValue());
        }
        return line.toString();
    }

    @Override
    public String toString() {
        return describe();
    }
}
