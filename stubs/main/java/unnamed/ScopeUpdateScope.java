package unnamed;

/* Stand-in for Compose's ScopeUpdateScope (d is the update block). */
public class ScopeUpdateScope {
    public Object restartBlock;
}
