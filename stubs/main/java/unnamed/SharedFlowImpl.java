package unnamed;

/* Stand-in for kotlinx.coroutines' SharedFlowImpl: it carries a real MutableSharedFlow. */
public final class SharedFlowImpl {
    public final kotlinx.coroutines.flow.MutableSharedFlow<Object> flow;

    public SharedFlowImpl(int replay, int bufferCapacity, BufferOverflow overflow) {
        this.flow = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(replay, bufferCapacity - replay, overflow.real);
    }
}
