/*
 * Presents the characters of a CharSequence from 0 up to endIndex as a
 * java.text.CharacterIterator, with the cursor kept in the mutable index field. Each positioning
 * call moves index first and then reads the character there. DONE comes back when the cursor sits
 * at endIndex.
 */
package unnamed;

import java.text.CharacterIterator;

public final class CharSequenceIterator implements CharacterIterator {
    public final CharSequence text;
    public final int endIndex;
    public int index;

    public CharSequenceIterator(CharSequence charSequence, int endIndex) {
        this.text = charSequence;
        this.endIndex = endIndex;
        this.index = 0;
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone makes a shallow copy, so a clone shares text but moves its own index.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    @Override
    public final char current() {
        return this.index == this.endIndex ? CharacterIterator.DONE : this.text.charAt(this.index);
    }

    @Override
    public final char first() {
        this.index = 0;
        return current();
    }

    @Override
    public final int getBeginIndex() {
        return 0;
    }

    @Override
    public final int getEndIndex() {
        return this.endIndex;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final char last() {
        // With endIndex 0 there is no last character, so the cursor stays at the end and DONE is
        // returned.
        if (this.endIndex == 0) {
            this.index = this.endIndex;
            return CharacterIterator.DONE;
        }
        this.index = this.endIndex - 1;
        return this.text.charAt(this.index);
    }

    @Override
    public final char next() {
        this.index++;
        // Stepping past the end clamps index back to endIndex. Repeated next calls keep returning
        // DONE, and a following previous call yields the last character.
        if (this.index >= this.endIndex) {
            this.index = this.endIndex;
            return CharacterIterator.DONE;
        }
        return this.text.charAt(this.index);
    }

    @Override
    public final char previous() {
        if (this.index <= 0) {
            return CharacterIterator.DONE;
        }
        this.index--;
        return this.text.charAt(this.index);
    }

    @Override
    public final char setIndex(int position) {
        if (position > this.endIndex || position < 0) {
            Failures.failArgument("invalid position");
            return 0;
        }
        this.index = position;
        return current();
    }
}
