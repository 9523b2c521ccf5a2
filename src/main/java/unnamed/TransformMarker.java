/*
 * A subtype of Transform that adds no members of its own.
 */
package unnamed;

public interface TransformMarker extends Transform {
}
