package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/* Stand-in for kotlinx.coroutines' MutexImpl: its owner slot, which DelegatingCollector clears. */
public class CollectorState {
    public static final AtomicReferenceFieldUpdater<CollectorState, Object> OWNER =
            AtomicReferenceFieldUpdater.newUpdater(CollectorState.class, Object.class, "owner");

    public volatile Object owner;
}
