package unnamed;

/* Stand-in for Compose's ComposerChangeListWriter (Composer.M): b is the change list it writes to. */
public final class ChangeListWriter {
    public final ChangeList b = new ChangeList();
}
