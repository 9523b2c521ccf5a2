/*
 * Declares three constants, On, Off and Indeterminate, in this ordinal order.
 */
package unnamed;

public enum ToggleState {
    On,
    Off,
    Indeterminate;
}
