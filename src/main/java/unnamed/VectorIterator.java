/*
 * Iterates a list stored as a tree of full 32-element blocks under root, plus a separate tail
 * array. Positions inside the tree are delegated to a LeafIterator, and positions past it are read
 * from the tail directly. The index inherited from ListIteratorBase counts positions across both
 * parts.
 */
package unnamed;

public final class VectorIterator extends ListIteratorBase {

    public final Object[] tail;
    public final LeafIterator leafIterator;

    @Override
    public final Object next() {
        if (!this.hasNext()) {
            Errors.noSuchElement();
            return null;
        }

        LeafIterator leaf = this.leafIterator;
        if (leaf.hasNext()) {
            super.index++;
            return leaf.next();
        } else {
            Object[] tailArray = this.tail;
            int position = super.index++;
            // Once the leaf part is exhausted, subtracting the leaf iterator's size from the index
            // gives the tail slot.
            return tailArray[position - leaf.size];
        }
    }

    @Override
    public final Object previous() {
        if (!this.hasPrevious()) {
            Errors.noSuchElement();
            return null;
        }

        // Indexes above the leaf iterator's size belong to the tail, so the index is decremented
        // first and then offset into the tail.
        if (super.index > this.leafIterator.size) {
            return this.tail[--super.index - this.leafIterator.size];
        } else {
            super.index--;
            return this.leafIterator.previous();
        }
    }

    public VectorIterator(Object[] root, Object[] tail, int index, int size, int shift) {
        super(index, size);
        this.tail = tail;
        // start of the last 32-element block
        int leafLimit = size - 1 & -32;
        // For size 40, (40 - 1) & -32 is 32, so the tree part covers 32 elements and the rest sit
        // in the tail. For size 32 it is 0, so all elements are in the tail. Larger start indexes
        // are clamped to the limit.
        this.leafIterator = new LeafIterator(root, index > leafLimit ? leafLimit : index, leafLimit, shift);
    }
}
