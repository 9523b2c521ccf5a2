package unnamed;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/*
 * The screen probe of the Compose stand-in (in the place of compose ui-test): it reads the node
 * tree the composition records, acts on it as a user would (click, type, back, dismiss) and runs
 * the main Looper after each action, so effects and state writes take their course.
 */
public final class ScreenProbe {
    private final Activity activity;

    private ScreenProbe(Activity activity) {
        this.activity = activity;
    }

    public static ScreenProbe of(Activity activity) {
        return new ScreenProbe(activity);
    }

    /** Runs what is due on the main Looper (the passes, effects and tasks that state writes scheduled). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public RootNode root() {
        GbkString view = find(activity.getWindow().getDecorView());
        if (view == null) {
            throw new AssertionError("No Compose content on " + activity);
        }
        return view.getRoot();
    }

    private static GbkString find(View view) {
        if (view instanceof GbkString) {
            return (GbkString) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                GbkString found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every node, depth first. */
    public List<UiNode> all() {
        List<UiNode> nodes = new ArrayList<>();
        collect(root(), nodes);
        return nodes;
    }

    private static void collect(UiNode node, List<UiNode> nodes) {
        nodes.add(node);
        for (UiNode child : node.children) {
            collect(child, nodes);
        }
    }

    /** The first node showing exactly this text, or null. */
    public UiNode findByText(String text) {
        for (UiNode node : all()) {
            if (text.equals(node.text)) {
                return node;
            }
        }
        return null;
    }

    public UiNode byText(String text) {
        UiNode node = findByText(text);
        if (node == null) {
            throw new AssertionError("No node with text \"" + text + "\" in\n" + dump());
        }
        return node;
    }

    /** The first node with exactly this content description, or null. */
    public UiNode findByDescription(String description) {
        for (UiNode node : all()) {
            if (description.equals(node.contentDescription)) {
                return node;
            }
        }
        return null;
    }

    public UiNode byDescription(String description) {
        UiNode node = findByDescription(description);
        if (node == null) {
            throw new AssertionError("No node described \"" + description + "\" in\n" + dump());
        }
        return node;
    }

    /** The first node of this kind (Text, Button, AlertDialog ...), or null. */
    public UiNode findByKind(String kind) {
        for (UiNode node : all()) {
            if (kind.equals(node.kind)) {
                return node;
            }
        }
        return null;
    }

    /** Clicks the node, or the nearest node around it that takes clicks. */
    public void click(UiNode node) {
        UiNode target = node;
        while (target != null && target.onClick == null) {
            target = target.getParent();
        }
        if (target == null) {
            throw new AssertionError("Nothing to click at " + node.describe());
        }
        if (!target.enabled) {
            throw new AssertionError("Disabled: " + target.describe());
        }
        Lambdas.invoke0(target.onClick);
        idle();
    }

    /** Types text into the text field at or around the node (its whole value becomes text). */
    public void type(UiNode node, String text) {
        UiNode target = node;
        while (target != null && target.onValueChange == null) {
            target = target.getParent();
        }
        if (target == null) {
            throw new AssertionError("No text field at " + node.describe());
        }
        Object value = target.value instanceof TextFieldValue ? new TextFieldValue(text, TextRanges.textRange(text.length(), text.length()), 4) : text;
        Lambdas.invoke1(target.onValueChange, value);
        idle();
    }

    /** Dismisses a dialog or menu as a tap outside it does. */
    public void dismiss(UiNode node) {
        UiNode target = node;
        while (target != null && target.onDismiss == null) {
            target = target.getParent();
        }
        if (target == null) {
            throw new AssertionError("Nothing to dismiss at " + node.describe());
        }
        Lambdas.invoke0(target.onDismiss);
        idle();
    }

    /** The back button. */
    public void back() {
        if (activity instanceof OnBackPressedDispatcherOwner) {
            ((OnBackPressedDispatcherOwner) activity).getOnBackPressedDispatcher().onBackPressed();
        } else {
            activity.onBackPressed();
        }
        idle();
    }

    // ---- pointer gestures, at a point in the coordinates of a node with a pointer-input handler ----

    /** One finger tapping; then the double-tap wait passes, so a single tap is complete. */
    public void tap(UiNode node, float x, float y) {
        Gesture gesture = new Gesture(pointerTarget(node));
        gesture.down(0, x, y);
        gesture.pause(50);
        gesture.up(0);
        gesture.pause(PointerViewConfiguration.platform().doubleTapTimeoutMillis + 50);
    }

    /** Two taps, the second 100 ms after the first. */
    public void doubleTap(UiNode node, float x, float y) {
        Gesture gesture = new Gesture(pointerTarget(node));
        gesture.down(0, x, y);
        gesture.pause(50);
        gesture.up(0);
        gesture.pause(100);
        gesture.down(1, x, y);
        gesture.pause(50);
        gesture.up(1);
        gesture.pause(PointerViewConfiguration.platform().doubleTapTimeoutMillis + 50);
    }

    /** One finger held still past the long-press timeout, then lifted. */
    public void longPress(UiNode node, float x, float y) {
        Gesture gesture = new Gesture(pointerTarget(node));
        gesture.down(0, x, y);
        gesture.pause(PointerViewConfiguration.platform().longPressTimeoutMillis + 100);
        gesture.up(0);
        gesture.pause(50);
    }

    /** One finger moved from (x0, y0) to (x1, y1) in steps moves of 16 ms, then lifted. */
    public void drag(UiNode node, float x0, float y0, float x1, float y1, int steps) {
        hold(node, x0, y0, x1, y1, steps).release();
    }

    /** As drag, but the finger stays down at (x1, y1) until the gesture's release. */
    public Gesture hold(UiNode node, float x0, float y0, float x1, float y1, int steps) {
        Gesture gesture = new Gesture(pointerTarget(node));
        gesture.down(0, x0, y0);
        for (int i = 1; i <= steps; i++) {
            gesture.pause(16);
            gesture.move(0, x0 + (x1 - x0) * i / steps, y0 + (y1 - y0) * i / steps);
        }
        gesture.pause(16);
        return gesture;
    }

    /** Two fingers on a horizontal line through (cx, cy), their distance going from startSpan to endSpan. */
    public void pinch(UiNode node, float cx, float cy, float startSpan, float endSpan, int steps) {
        Gesture gesture = new Gesture(pointerTarget(node));
        gesture.down(0, cx - startSpan / 2, cy);
        gesture.pause(10);
        gesture.down(1, cx + startSpan / 2, cy);
        for (int i = 1; i <= steps; i++) {
            gesture.pause(16);
            float span = startSpan + (endSpan - startSpan) * i / steps;
            gesture.move2(cx - span / 2, cy, cx + span / 2, cy);
        }
        gesture.pause(16);
        gesture.up(1);
        gesture.pause(10);
        gesture.up(0);
        gesture.pause(50);
    }

    private UiNode pointerTarget(UiNode node) {
        UiNode target = node;
        while (target != null && target.pointerHandlers.isEmpty()) {
            target = target.getParent();
        }
        if (target == null) {
            throw new AssertionError("No pointer input at " + node.describe());
        }
        return target;
    }

    /** The pointers of one gesture; each change sends an event with every pointer's state and runs the Looper. */
    public static final class Gesture {
        private final UiNode target;
        private final Map<Long, PointerChange> pointers = new LinkedHashMap<>();

        Gesture(UiNode target) {
            this.target = target;
        }

        void down(long id, float x, float y) {
            send(new long[]{id}, new long[]{packed(x, y)}, true);
        }

        public void move(long id, float x, float y) {
            send(new long[]{id}, new long[]{packed(x, y)}, true);
        }

        /** Lifts the first finger. */
        public void release() {
            up(0);
            pause(50);
        }

        void up(long id) {
            send(new long[]{id}, new long[]{pointers.get(id).position.packedValue}, false);
        }

        void move2(float x0, float y0, float x1, float y1) {
            send(new long[]{0L, 1L}, new long[]{packed(x0, y0), packed(x1, y1)}, true);
        }

        void pause(long millis) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        }

        /** The pointers ids move to positions (pressed or not); the others stay where they are. */
        private void send(long[] ids, long[] positions, boolean pressed) {
            long now = android.os.SystemClock.uptimeMillis();
            Map<Long, PointerChange> next = new LinkedHashMap<>();
            for (PointerChange old : pointers.values()) {
                next.put(old.id, new PointerChange(old.id, now, old.position, old.pressed, old.uptimeMillis, old.position, old.pressed));
            }
            for (int i = 0; i < ids.length; i++) {
                PointerChange old = pointers.get(ids[i]);
                Offset position = new Offset(positions[i]);
                next.put(ids[i], old == null
                        ? new PointerChange(ids[i], now, position, pressed, now, position, false)
                        : new PointerChange(ids[i], now, position, pressed, old.uptimeMillis, old.position, old.pressed));
            }
            pointers.clear();
            pointers.putAll(next);
            dispatch();
        }

        private void dispatch() {
            target.dispatchPointerEvent(new PointerEvent(new ArrayList<>(pointers.values())));
            pointers.values().removeIf(change -> !change.pressed);
            idle();
        }

        private static long packed(float x, float y) {
            return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
        }
    }

    /** The screen as an indented tree, one node a line. */
    public String dump() {
        StringBuilder out = new StringBuilder();
        dump(root(), 0, out);
        return out.toString();
    }

    private static void dump(UiNode node, int depth, StringBuilder out) {
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        out.append(node.describe()).append('\n');
        for (UiNode child : node.children) {
            dump(child, depth + 1, out);
        }
    }
}
