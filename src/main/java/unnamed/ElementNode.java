/*
 * Models a tree node with a tag, an attribute map, an ordered child list and an optional text
 * buffer, plus lookups over that tree. The descendant searches walk the subtree depth-first in
 * document order, using an ObjectDeque as a stack. The attribute getters read string values and
 * turn them into integers, floats or booleans. getByPath chains getChild to step down one tag at a
 * time.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ElementNode {

    /**
     * Never null, because the constructor rejects a null tag.
     */
    public final String tag;
    public final Map attributes;
    public final ArrayList children;
    /**
     * Null unless assigned; getText then returns an empty string.
     */
    public StringBuilder text;

    /**
     * Collects every matching descendant, but never the node itself, in pre-order. Pushing
     * children last-to-first means removeLast yields the first child first. For example, root
     * children [a, b], where a has a child c, are visited a, c, b.
     */
    public static List findDescendants(ElementNode node, String tagName) {
        List result = new ArrayList();
        ObjectDeque queue = new ObjectDeque();
        ArrayList nodeChildren = node.children;

        for(int index = nodeChildren.size() - 1; index >= 0; --index) {
            Object child = nodeChildren.get(index);
            // A null child throws here before it is queued.
            child.getClass();
            queue.addLast(child);
        }

        while(!queue.isEmpty()) {
            ElementNode current = (ElementNode)queue.removeLast();
            String tag = current.tag;
            ArrayList children = current.children;
            if (UiHelpersKt.safeEquals(tag, tagName)) {
                result.add(current);
            }

            for(int index = children.size() - 1; index >= 0; --index) {
                Object child = children.get(index);
                child.getClass();
                queue.addLast(child);
            }
        }

        return result;
    }

    /**
     * Returns the raw, untrimmed value, or null when the attribute is absent; a null name throws.
     */
    public final String getAttribute(String name) {
        name.getClass();
        return (String)this.attributes.get(name);
    }

    /**
     * Only direct children are matched, and their list order is kept.
     */
    public final ArrayList getChildren(String tagName) {
        ArrayList result = new ArrayList();
        Iterator iterator = this.children.iterator();

        while(iterator.hasNext()) {
            Object next = iterator.next();
            ElementNode child = (ElementNode)next;
            if (UiHelpersKt.safeEquals(child.tag, tagName)) {
                result.add(next);
            }
        }

        return result;
    }

    /**
     * Returns the first direct child with the tag, or null when none matches.
     */
    public final ElementNode getChild(String tagName) {
        tagName.getClass();
        Iterator iterator = this.children.iterator();

        Object found;
        while(true) {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                ElementNode child = (ElementNode)next;
                if (!UiHelpersKt.safeEquals(child.tag, tagName)) {
                    continue;
                }

                found = next;
                break;
            }

            found = null;
            break;
        }

        return (ElementNode)found;
    }

    /**
     * Uses the same stack walk as findDescendants but stops at the first match, so the earliest
     * descendant in document order wins.
     */
    public final ElementNode findDescendant(String tagName) {
        ObjectDeque queue = new ObjectDeque();
        ArrayList ownChildren = this.children;

        for(int index = ownChildren.size() - 1; index >= 0; --index) {
            Object child = ownChildren.get(index);
            child.getClass();
            queue.addLast(child);
        }

        while(!queue.isEmpty()) {
            ElementNode current = (ElementNode)queue.removeLast();
            String tag = current.tag;
            ArrayList children = current.children;
            if (UiHelpersKt.safeEquals(tag, tagName)) {
                return current;
            }

            for(int index = children.size() - 1; index >= 0; --index) {
                Object child = children.get(index);
                child.getClass();
                queue.addLast(child);
            }
        }

        return null;
    }

    /**
     * Parses the trimmed value as a base-10 int first. If that fails, it parses a double and
     * truncates toward zero, so " 3.9 " gives 3 and "-2.5" gives -2. It returns null when the
     * attribute is absent or neither parse succeeds.
     */
    public final Integer getInt(String name) {
        String value = (String)this.attributes.get(name);
        if (value != null) {
            String trimmed = StringUtils.trim(value).toString();
            if (trimmed != null) {
                value = trimmed;
                Integer parsed = NumberUtil.toIntOrNull(value, 10);
                if (parsed != null) {
                    return parsed;
                }
            }
        }

        value = (String)this.attributes.get(name);
        if (value != null) {
            value = StringUtils.trim(value).toString();
            if (value != null) {
                // Reached only when the integer parse failed; the Java cast below truncates toward
                // zero.
                Double asDouble = NumberParser.toDoubleOrNull(value);
                if (asDouble != null) {
                    return (int) asDouble.doubleValue();
                }
            }
        }

        return null;
    }

    /**
     * An absent attribute gives null; otherwise the trimmed text goes to
     * NumberParser.toFloatOrNull.
     */
    public final Float getFloat(String name) {
        String value = (String)this.attributes.get(name);
        if (value != null) {
            value = StringUtils.trim(value).toString();
            if (value != null) {
                return NumberParser.toFloatOrNull(value);
            }
        }

        return null;
    }

    /**
     * Falls back to the "val" attribute when the named one is absent, and treats a missing value
     * as true. Only the exact strings "0", "false", "off" and "none" count as false. The check is
     * case-sensitive and untrimmed, so "False" or " 0" counts as true.
     */
    public final boolean getBoolean(String name) {
        String value = (String)this.attributes.get(name);
        if (value == null) {
            value = (String)this.attributes.get("val");
            if (value == null) {
                return true;
            }
        }

        return !value.equals("0") && !value.equals("false") && !value.equals("off") && !value.equals("none");
    }

    /**
     * Takes the first child with the matching tag at each step. An empty path returns this node,
     * and any missing step returns null. For example, ("a", "b") finds a b only under the first a,
     * even if a later a has one.
     */
    public final ElementNode getByPath(String... path) {
        ElementNode current = this;
        int index = 0;

        for(int length = path.length; index < length; ++index) {
            String step = path[index];
            ElementNode child = current.getChild(step);
            if (child == null) {
                return null;
            }

            current = child;
        }

        return current;
    }

    public final String getText() {
        StringBuilder builder = this.text;
        if (builder != null) {
            return builder.toString();
        }
        return "";
    }

    public ElementNode(String tag, Map attributes) {
        tag.getClass();
        this.tag = tag;
        this.attributes = attributes;
        // Starts with an empty child list and no text buffer.
        this.children = new ArrayList(0);
    }
}
