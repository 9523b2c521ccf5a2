/*
 * Declares an empty abstract base that only inherits from UiHelpersKt.
 */
package unnamed;

public abstract class BaseStyleNode extends UiHelpersKt {
}
