package unnamed;

/* Stand-in for kotlinx.coroutines.NonDisposableHandle (Handles.NO_OP). */
public final class Handles {
    /**
     * Not a ChildHandle here, unlike NonDisposableHandle.
     */
    public static final DisposableHandle NO_OP = new DisposableHandle() {
        @Override
        public String toString() {
            return "NonDisposableHandle";
        }
    };

    private Handles() {
    }
}
