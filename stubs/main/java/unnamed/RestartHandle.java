package unnamed;

/* Stand-in for Compose's ScopeUpdateScope. */
public class RestartHandle extends ScopeUpdate {
    public Object block;
}
