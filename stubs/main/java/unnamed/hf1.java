package unnamed;

/* Stand-in for the node visitor interface (minified hf1) TargetMatcher implements; compile-only. */
public interface hf1 {
    void a(gf1 event, Object payload);
}
