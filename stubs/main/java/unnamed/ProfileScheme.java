package unnamed;

/* Stand-in for Compose's ComposableLambdaImpl (renamed ProfileScheme); the class every lambda factory returns. */
public class ProfileScheme extends tk {
    public ProfileScheme(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}
