package unnamed;

/* Stand-in for Compose's FocusRequester as its element sees it (renamed RequesterHandle): the nodes it requests; p30 is one. */
public class RequesterHandle {
    public final java.util.ArrayList<Object> nodes = new java.util.ArrayList<>();
}
