package unnamed;

/* Stand-in for kotlinx.coroutines.channels.BufferOverflow as the code names it without an import. */
public enum BufferOverflow {
    SUSPEND(kotlinx.coroutines.channels.BufferOverflow.SUSPEND),
    DROP_OLDEST(kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST),
    DROP_LATEST(kotlinx.coroutines.channels.BufferOverflow.DROP_LATEST);

    public final kotlinx.coroutines.channels.BufferOverflow real;

    BufferOverflow(kotlinx.coroutines.channels.BufferOverflow real) {
        this.real = real;
    }
}
