package unnamed;

/* Stand-in for Compose's ScopeUpdateScope (restartBlock is the update block). */
public class ScopeUpdateScope {
    public Object restartBlock;
}
