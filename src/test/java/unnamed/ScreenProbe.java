package unnamed;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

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
        Object value = target.value instanceof br1 ? new br1(text, zc1.d(text.length(), text.length()), 4) : text;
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
