package unnamed;

/* Stand-in for kotlin.reflect.KClass with ClassBasedDeclarationContainer (renamed KClassProvider), as ClassReference implements it. */
public interface KClassProvider {
}
