package unnamed;

/* Stand-in for kotlin.jvm.internal.Reflection with its ReflectionFactory, without kotlin-reflect. */
public class ReflectionFactory {
    public static final ReflectionFactory instance = new ReflectionFactory();

    public static ClassReference getOrCreateKotlinClass(Class jClass) {
        return new ClassReference(jClass);
    }
}
