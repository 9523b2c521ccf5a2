package unnamed;

/* Stand-in for Compose's FocusRequester as its element sees it: the nodes it requests; FocusRequester is one. */
public class RequesterHandle {
    public final java.util.ArrayList<Object> nodes = new java.util.ArrayList<>();
}
