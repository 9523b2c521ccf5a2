/*
 * Contract computing a long offset from two long values and a layout direction.
 */
package unnamed;

public interface OffsetResolver {
    long resolveOffset(long size, long within, Direction layoutDirection);
}
