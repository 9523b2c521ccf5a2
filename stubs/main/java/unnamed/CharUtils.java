package unnamed;

/* Stand-in for merged helpers: Kotlin's Char.isWhitespace and Compose's SemanticsNode.isEnabled. */
public final class CharUtils {
    private CharUtils() {
    }

    public static boolean isWhitespace(char c) {
        return kotlin.text.CharsKt.isWhitespace(c);
    }

    /** Enabled unless the node's configuration holds Disabled. */
    public static boolean isEnabled(SemanticsNode node) {
        return !node.config.props.containsKey("Disabled");
    }
}
