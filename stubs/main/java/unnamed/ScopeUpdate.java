package unnamed;

/* Stand-in for Compose's ScopeUpdateScope (renamed ScopeUpdate). */
public class ScopeUpdate extends u51 {
    public Object updateBlock;
}
