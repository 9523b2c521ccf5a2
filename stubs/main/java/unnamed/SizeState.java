package unnamed;

/* Stand-in for the size state a SizeCalculator callback receives (renamed SizeState); compile-only. */
public interface SizeState {
}
