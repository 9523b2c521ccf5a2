package unnamed;

/* Stand-in for Compose animation's EnterExitState under its minified name cz. */
public enum cz {
    PreEnter,
    Visible
}
