package unnamed;

/* Stand-in for Compose's ComposableLambdaImpl; the class every lambda factory returns. */
public class ProfileScheme extends ComposableLambdaImpl {
    public ProfileScheme(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}
