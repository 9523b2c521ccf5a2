/*
 * A final ContinuationWrapper subclass whose constructor only passes its continuation to the
 * superclass.
 */
package unnamed;

public final class WrapperHolder extends ContinuationWrapper {
    public WrapperHolder(ContinuationTarget continuation) {
        super(continuation);
    }
}
