package unnamed;

/* Stand-in for Compose's ScopeUpdateScope (renamed RestartHandle). */
public class RestartHandle extends ScopeUpdate {
    public Object block;
}
