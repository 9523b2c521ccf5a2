package unnamed;

/* Stand-in for a suspend function of one argument (Function2 with its continuation), renamed SuspendBlock. */
public interface SuspendBlock extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    @Override
    Object invoke(Object argument, Object continuation);
}
