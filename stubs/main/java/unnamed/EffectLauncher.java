package unnamed;

/* Stand-in for Compose's LaunchedEffectImpl (renamed EffectLauncher). */
public class EffectLauncher extends kf0 {
    public EffectLauncher(TaskContext parentContext, Func2 block) {
        super(parentContext, block);
    }
}
