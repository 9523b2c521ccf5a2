package unnamed;

/* Stand-in for Compose's ScopeUpdateScope under its minified name u51 (d is the update block). */
public class u51 {
    public Object d;
}
