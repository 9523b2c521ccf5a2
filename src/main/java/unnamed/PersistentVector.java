/*
 * Persistent list stored as a 32-way trie plus a separate tail buffer. Updates copy only the nodes
 * along the touched path and return a new vector, so the receiver's arrays are never written. The
 * tail holds the last 1 to 32 elements, and the trie holds everything below tailOffset. Removal
 * that leaves 32 elements in a single-leaf trie yields a SmallVector. Batch edits go through a
 * TableOwner builder seeded with this vector's arrays.
 */
package unnamed;

import java.util.Arrays;
import java.util.ListIterator;
import java.util.Objects;

public final class PersistentVector extends PersistentListBase {
    /**
     * Trie nodes hold child arrays; leaves hold elements. When shift is 0, the root itself is a
     * single 32-element leaf.
     */
    public final Object[] root;
    public final Object[] tail;
    /**
     * Bits to shift an index right at the root level; it drops by 5 per level down. Depth is shift
     * / 5 + 1.
     */
    public final int shift;
    public final int size;

    public PersistentVector(Object[] root, Object[] tail, int size, int shift) {
        this.root = root;
        this.tail = tail;
        this.size = size;
        this.shift = shift;
        // The trie form needs more than 32 elements; smaller lists fail here.
        if (!(getSize() > 32)) {
            Preconditions.fail("Trie-based persistent vector should have at least 33 elements, got " + getSize());
        }
        // Dereferences the tail, so a null tail fails here.
        int tailLength = tail.length;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final PersistentListBase insert(int index, Object element) {
        // An index equal to size is allowed and becomes an append.
        int size = this.size;
        CollectionUtils.checkPositionIndex(index, size);
        if (index == size) {
            return append(element);
        }
        int tailOffset = tailOffset();
        if (index >= tailOffset) {
            return insertIntoTail(this.root, index - tailOffset, element);
        }
        ValueHolder valueHolder = new ValueHolder(null);
        // Inserting inside the trie shifts later trie elements right. The trie's last element is
        // carried in valueHolder and inserted at tail slot 0. For size 40, insert at 10 moves old
        // element 31 to the front of the tail.
        return insertIntoTail(insertIntoTree(this.root, this.shift, index, element, valueHolder), 0, valueHolder.value);
    }

    @Override
    public final PersistentListBase append(Object element) {
        // i counts tail elements. At size 64, tailOffset is 32 and i is 32, so the tail is full
        // and moves into the trie.
        int i = this.size - tailOffset();
        if (i < 32) {
            Object[] newTail = Arrays.copyOf(this.tail, 32);
            newTail[i] = element;
            return new PersistentVector(this.root, newTail, this.size + 1, this.shift);
        }
        Object[] tailNode = new Object[32];
        tailNode[0] = element;
        return addTailNode(this.root, this.tail, tailNode);
    }

    @Override
    public final TableOwner builder() {
        return new TableOwner(this, this.root, this.tail, this.shift);
    }

    @Override
    public final PersistentListBase mutate(ListMutator mutator) {
        TableOwner builder = new TableOwner(this, this.root, this.tail, this.shift);
        // The builder applies every mutation, then build produces the result list.
        builder.applyMutator(mutator);
        return builder.build();
    }

    @Override
    public final PersistentListBase removeAt(int index) {
        CollectionUtils.checkElementIndex(index, getSize());
        int tailOffset = tailOffset();
        if (index >= tailOffset) {
            // Removing from the tail leaves the trie as it is.
            return sliceFrom(this.root, tailOffset, this.shift, index - tailOffset);
        }
        ValueHolder valueHolder = new ValueHolder(this.tail[0]);
        // tail[0] is pulled into the trie's last slot as trie elements shift left. The removed
        // element ends in the holder, and tail slot 0 is then dropped.
        return sliceFrom(removeTail(this.root, this.shift, index, valueHolder), tailOffset, this.shift, 0);
    }

    public final int tailOffset() {
        // Rounds size-1 down to a multiple of 32. Size 33 gives 32, size 64 gives 32, and size 65
        // gives 64.
        return (this.size - 1) & -32;
    }

    @Override
    public final Object get(int index) {
        CollectionUtils.checkElementIndex(index, getSize());
        Object[] buffer;
        if (tailOffset() <= index) {
            buffer = this.tail;
        } else {
            buffer = this.root;
            // Each level takes the next 5-bit index segment, and the leaf slot is the low 5 bits.
            for (int i = this.shift; i > 0; i -= 5) {
                Object obj = buffer[TrieUtils.indexSegment(index, i)];
                buffer = (Object[]) obj;
            }
        }
        return buffer[index & 31];
    }

    @Override
    public final PersistentListBase replaceAt(int index, Object element) {
        int size = this.size;
        CollectionUtils.checkElementIndex(index, size);
        if (tailOffset() <= index) {
            Object[] newTail = Arrays.copyOf(this.tail, 32);
            newTail[index & 31] = element;
            return new PersistentVector(this.root, newTail, size, this.shift);
        }
        // Copies only the nodes on the path to the leaf; the tail is shared.
        return new PersistentVector(assocLeaf(this.root, this.shift, index, element), this.tail, size, this.shift);
    }

    public final PersistentVector insertIntoTail(Object[] tree, int insertionIndex, Object element) {
        int i = this.size - tailOffset();
        Object[] newTail = Arrays.copyOf(this.tail, 32);
        if (i < 32) {
            // Copies tail[insertionIndex, i) one slot right to open a gap.
            ArrayUtils.copyRange(this.tail, newTail, insertionIndex + 1, insertionIndex, i);
            newTail[insertionIndex] = element;
            return new PersistentVector(tree, newTail, this.size + 1, this.shift);
        }
        // A full tail spills its last element into a new one-element tail, and the shifted 32-slot
        // array is pushed into the trie.
        Object lastElement = this.tail[31];
        ArrayUtils.copyRange(this.tail, newTail, insertionIndex + 1, insertionIndex, i - 1);
        newTail[insertionIndex] = element;
        Object[] tailNode = new Object[32];
        tailNode[0] = lastElement;
        return addTailNode(tree, newTail, tailNode);
    }

    public final PersistentVector addTailNode(Object[] vector, Object[] tail, Object[] tailNode) {
        int size = this.size;
        int shift = this.shift;
        // The root is full when the trie already holds 32^(shift/5) leaves. With shift 5 and size
        // 1056, 33 > 32, so the old root becomes child 0 of a new root and shift grows to 10.
        if ((size >> 5) > (1 << shift)) {
            Object[] newRoot = new Object[32];
            newRoot[0] = vector;
            shift += 5;
            return new PersistentVector(pushTail(shift, newRoot, tail), tailNode, size + 1, shift);
        }
        return new PersistentVector(pushTail(shift, vector, tail), tailNode, size + 1, shift);
    }

    @Override
    public final ListIterator listIterator(int index) {
        CollectionUtils.checkPositionIndex(index, this.size);
        return new VectorIterator(this.root, this.tail, index, this.size, (this.shift / 5) + 1);
    }

    public final Object[] pushTail(int shift, Object[] vector, Object[] tailNode) {
        // The pushed tail covers indexes up to size-1, so that index chooses its path. Missing
        // intermediate nodes are created empty.
        int segment = TrieUtils.indexSegment(getSize() - 1, shift);
        Object[] newNode = vector != null ? Arrays.copyOf(vector, 32) : new Object[32];
        if (shift == 5) {
            newNode[segment] = tailNode;
        } else {
            newNode[segment] = pushTail(shift - 5, (Object[]) newNode[segment], tailNode);
        }
        return newNode;
    }

    public final Object[] removeTail(Object[] tree, int shift, int indexToRemove, ValueHolder tailHolder) {
        int segment = TrieUtils.indexSegment(indexToRemove, shift);
        int lastIndex = 31;
        if (shift == 0) {
            // With segment 0 every slot is overwritten, so a fresh array replaces the copy.
            Object[] newNode = segment == 0 ? new Object[32] : Arrays.copyOf(tree, 32);
            ArrayUtils.copyRange(tree, newNode, segment, segment + 1, 32);
            // The carried value fills slot 31, and the leaf's element at segment is handed on
            // through the holder.
            newNode[31] = tailHolder.value;
            tailHolder.value = tree[segment];
            return newNode;
        }
        // A node with a free last slot is not full. Only children up to the one holding
        // tailOffset-1 are shifted.
        if (tree[31] == null) {
            lastIndex = TrieUtils.indexSegment(tailOffset() - 1, shift);
        }
        Object[] newNode = Arrays.copyOf(tree, 32);
        // Works right to left, so each child takes its right neighbour's first element into slot
        // 31 and passes its own first element left.
        for (int i = lastIndex; i >= segment + 1; i--) {
            Object obj = newNode[i];
            newNode[i] = removeTail((Object[]) obj, shift - 5, 0, tailHolder);
        }
        Object obj2 = newNode[segment];
        newNode[segment] = removeTail((Object[]) obj2, shift - 5, indexToRemove, tailHolder);
        return newNode;
    }

    public final PersistentListBase sliceFrom(Object[] root, int tailOffset, int shift, int index) {
        Object[] buffer;
        // i is the number of elements in the tail. If more than one remains, the tail shrinks in
        // place and the trie is shared.
        int i = this.size - tailOffset;
        if (i != 1) {
            Object[] newTail = Arrays.copyOf(this.tail, 32);
            int i2 = i - 1;
            if (index < i2) {
                ArrayUtils.copyRange(this.tail, newTail, index, index + 1, i);
            }
            newTail[i2] = null;
            return new PersistentVector(root, newTail, tailOffset + i - 1, shift);
        }
        // At shift 0 the root is one leaf of 32 elements, so removing the last tail element leaves
        // exactly that leaf.
        if (shift == 0) {
            if (root.length == 33) {
                buffer = Arrays.copyOf(root, 32);
            } else {
                buffer = root;
            }
            return new SmallVector(buffer);
        }
        ValueHolder valueHolder = new ValueHolder(null);
        // The last trie leaf becomes the new tail.
        Object[] popLeaf = popLeaf(root, shift, tailOffset - 1, valueHolder);
        Objects.requireNonNull(popLeaf);
        Object obj = valueHolder.value;
        Objects.requireNonNull(obj);
        Object[] newTail = (Object[]) obj;
        // If only child 0 remains, the root drops one level and shift falls by 5.
        if (popLeaf[1] == null) {
            Object obj2 = popLeaf[0];
            return new PersistentVector((Object[]) obj2, newTail, tailOffset, shift - 5);
        }
        return new PersistentVector(popLeaf, newTail, tailOffset, shift);
    }

    /**
     * At a leaf, elements from segment onward shift right, and the element pushed out of slot 31
     * goes into valueHolder. In an inner node, the carried value is inserted at index 0 of each
     * later child, up to the first null one, rippling the overflow rightward.
     */
    public static Object[] insertIntoTree(Object[] tree, int shift, int index, Object element, ValueHolder valueHolder) {
        int segment = TrieUtils.indexSegment(index, shift);
        if (shift == 0) {
            // A segment of 0 rewrites every slot, so no copy of the old leaf is needed.
            Object[] newNode = segment == 0 ? new Object[32] : Arrays.copyOf(tree, 32);
            ArrayUtils.copyRange(tree, newNode, segment + 1, segment, 31);
            valueHolder.value = tree[31];
            newNode[segment] = element;
            return newNode;
        }
        Object[] newNode = Arrays.copyOf(tree, 32);
        int childShift = shift - 5;
        Object obj2 = tree[segment];
        newNode[segment] = insertIntoTree((Object[]) obj2, childShift, index, element, valueHolder);
        int i = segment;
        do {
            i++;
            if (i >= 32 || newNode[i] == null) {
                return newNode;
            }
            Object obj3 = tree[i];
            newNode[i] = insertIntoTree((Object[]) obj3, childShift, 0, valueHolder.value, valueHolder);
        } while (i != 32);
        return newNode;
    }

    /**
     * Returns a copy of the node on each level of the path with the element replaced; siblings are
     * shared.
     */
    public static Object[] assocLeaf(Object[] vector, int shift, int index, Object element) {
        int segment = TrieUtils.indexSegment(index, shift);
        Object[] newNode = Arrays.copyOf(vector, 32);
        if (shift == 0) {
            newNode[segment] = element;
        } else {
            Object obj = newNode[segment];
            newNode[segment] = assocLeaf((Object[]) obj, shift - 5, index, element);
        }
        return newNode;
    }

    /**
     * Extracts the leaf on the path of index into poppedValue. A node that ends up with no child
     * at slot 0 returns null, so its parent clears that slot.
     */
    public static Object[] popLeaf(Object[] vector, int shift, int index, ValueHolder poppedValue) {
        Object[] child;
        int segment = TrieUtils.indexSegment(index, shift);
        if (shift == 5) {
            poppedValue.value = vector[segment];
            child = null;
        } else {
            Object obj = vector[segment];
            child = popLeaf((Object[]) obj, shift - 5, index, poppedValue);
        }
        if (child == null && segment == 0) {
            return null;
        }
        Object[] newNode = Arrays.copyOf(vector, 32);
        newNode[segment] = child;
        return newNode;
    }
}
