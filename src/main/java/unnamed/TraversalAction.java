/*
 * Declares three constants; their ordinals follow declaration order, with ContinueTraversal first.
 */
package unnamed;

public enum TraversalAction {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal;
}
