package unnamed;

/* Stand-in for Compose's ScopeUpdateScope. */
public class ScopeUpdate extends ScopeUpdateScope {
    public Object updateBlock;
}
