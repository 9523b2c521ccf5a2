package unnamed;

/* Stand-in for a remeasure hook a text-field state keeps; compile-only. */
public interface RemeasureRequester {
}
