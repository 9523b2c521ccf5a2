package unnamed;

/* Stand-in for Compose's LaunchedEffectImpl. */
public class EffectLauncher extends LaunchedEffectImpl {
    public EffectLauncher(TaskContext parentContext, Func2 block) {
        super(parentContext, block);
    }
}
