package unnamed;

/* Stand-in for Compose's ComposerChangeListWriter (Composer.changeListWriter): the change list it writes to. */
public final class ChangeListWriter {
    public final ChangeList changeList = new ChangeList();
}
