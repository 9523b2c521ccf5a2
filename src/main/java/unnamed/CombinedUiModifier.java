/*
 * Chains two UiModifier values into one, with outer visited before inner by folding, predicate
 * checks and equality.
 */
package unnamed;

public final class CombinedUiModifier implements UiModifier {
    public final UiModifier outer;
    public final UiModifier inner;

    public CombinedUiModifier(UiModifier outer, UiModifier inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public final Object foldIn(Combiner operation, Object initial) {
        // The result of folding outer is the starting value for inner, so with a as outer and b as
        // inner the operation sees a's elements first, then b's.
        return this.inner.foldIn(operation, this.outer.foldIn(operation, initial));
    }

    @Override
    public final boolean all(UnaryFunction predicate) {
        return this.outer.all(predicate) && this.inner.all(predicate);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof CombinedUiModifier) && this.outer.equals(((CombinedUiModifier) obj).outer) && UiHelpersKt.safeEquals(this.inner, ((CombinedUiModifier) obj).inner);
    }

    @Override
    public final int hashCode() {
        return this.outer.hashCode() + (this.inner.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("[");
        // The builder is the fold's starting value, and the fold's result is cast back to
        // StringBuilder before the closing bracket is added.
        return ((StringBuilder) foldIn(new ChainLambda((byte) 1), builder)).append("]").toString();
    }
}
