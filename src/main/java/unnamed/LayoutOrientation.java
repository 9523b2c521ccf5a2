/*
 * Names the two axes a layout can run along: horizontal and vertical.
 */
package unnamed;

public enum LayoutOrientation {

    Horizontal,
    Vertical
}
