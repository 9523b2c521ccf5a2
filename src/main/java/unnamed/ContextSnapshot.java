/*
 * A UI element that holds a NodeCallback. createState builds a SnapshotNode carrying that
 * callback, with a CallbackNode delegate around it. restoreState pushes this element's callback
 * into an existing node. Equality and hashing go by the callback instance, so two elements
 * wrapping the same callback compare equal.
 */
package unnamed;

final class ContextSnapshot extends UiNodeElement {
   public final NodeCallback source;

   public ContextSnapshot(NodeCallback source) {
      this.source = source;
   }

   @Override
   public final NodeBase createState() {
      SnapshotNode state = new SnapshotNode();
      state.source = this.source;
      NodeLambda callback = new NodeLambda(state, (byte) 2);
      CallbackNode moder = new CallbackNode();
      moder.callback = callback;
      state.addDelegate(moder);
      return state;
   }

   @Override
   public final int hashCode() {
      return this.source.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ContextSnapshot) {
            NodeCallback otherSource = ((ContextSnapshot) other).source;
            if (this.source == otherSource) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final void restoreState(NodeBase state) {
      ((SnapshotNode) state).source = this.source;
   }
}
