package unnamed;

/* Stand-in for kotlinx.coroutines' Incomplete job state marker. */
public interface IncompleteState {
}
