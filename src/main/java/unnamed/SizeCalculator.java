/*
 * Strategy that computes a packed long size from limits, a measurable target and the current size
 * state.
 */
package unnamed;

public interface SizeCalculator {
    long calculate(long maxSize, long availableWidth, MeasureTarget measurable, SizeState currentSize);
}
