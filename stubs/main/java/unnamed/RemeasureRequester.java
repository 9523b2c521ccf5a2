package unnamed;

/* Stand-in for a remeasure hook a text-field state keeps (renamed RemeasureRequester); compile-only. */
public interface RemeasureRequester {
}
