/*
 * Lists the two ways a snackbar can end: dismissed, or its action performed.
 */
package unnamed;

public enum SnackbarOutcome {

    Dismissed,
    ActionPerformed
}
