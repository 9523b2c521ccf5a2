package unnamed;

/* Stand-in for a holder of cancellable callbacks; compile-only. */
import java.util.concurrent.CopyOnWriteArrayList;

public final class CancellableHolder {
    public final CopyOnWriteArrayList<Cancellable> cancellables = new CopyOnWriteArrayList<>();
}
