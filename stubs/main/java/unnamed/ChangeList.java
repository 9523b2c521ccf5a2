package unnamed;

/* Stand-in for Compose's ChangeList: c holds its operations. */
public final class ChangeList {
    public final Operations operations = new Operations();
}
