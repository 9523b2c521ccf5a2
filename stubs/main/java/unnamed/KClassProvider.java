package unnamed;

/* Stand-in for kotlin.reflect.KClass with ClassBasedDeclarationContainer, as ClassReference implements it. */
public interface KClassProvider {
}
