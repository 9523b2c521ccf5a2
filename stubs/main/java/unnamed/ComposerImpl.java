package unnamed;

/* Stand-in for Compose's ComposerImpl: the one class that is instantiated, so every alias cast holds. */
public class ComposerImpl extends ComposeContext {
    public ComposerImpl(TaskContext effectContext) {
        super(effectContext);
    }
}
