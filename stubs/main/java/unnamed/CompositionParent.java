package unnamed;

/* Stand-in for Compose's CompositionContext: what compositions run under. */
public abstract class CompositionParent {
    /** The context the compositions' effects launch in. */
    public abstract TaskContext effectContext();

    public abstract void register(ContentComposition composition);

    public abstract void unregister(ContentComposition composition);
}
