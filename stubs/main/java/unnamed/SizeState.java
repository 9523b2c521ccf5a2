package unnamed;

/* Stand-in for the size state a SizeCalculator callback receives; compile-only. */
public interface SizeState {
}
