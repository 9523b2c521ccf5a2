package unnamed;

/* Stand-in for a holder (minified xc) of cancellable callbacks b; compile-only. */
import java.util.concurrent.CopyOnWriteArrayList;

public final class xc {
    public final CopyOnWriteArrayList<rg> b = new CopyOnWriteArrayList<>();
}
