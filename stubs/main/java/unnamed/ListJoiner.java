package unnamed;

/*
 * Stand-in for Kotlin's Iterable.joinToString. The mask
 * is Kotlin's default-argument mask over (separator, prefix, postfix, limit, truncated, transform).
 */
public final class ListJoiner {
    private ListJoiner() {
    }

    /**
     * Takes no limit or truncated argument, so every element is joined, where Kotlin's
     * joinToString can stop at limit and append truncated.
     */
    public static String join(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Converter transform, int mask) {
        StringBuilder sb = new StringBuilder((mask & 2) != 0 || prefix == null ? "" : prefix);
        int count = 0;
        for (Object item : items) {
            if (count++ > 0) {
                sb.append((mask & 1) != 0 ? ", " : separator);
            }
            Object shown = (mask & 32) == 0 && transform != null ? transform.convert(item) : item;
            if (shown == null || shown instanceof CharSequence) {
                sb.append((CharSequence) shown);
            } else if (shown instanceof Character) {
                sb.append(((Character) shown).charValue());
            } else {
                sb.append(shown);
            }
        }
        sb.append((mask & 4) != 0 || postfix == null ? "" : postfix);
        return sb.toString();
    }
}
