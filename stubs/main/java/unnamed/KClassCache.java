package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;

/* Stand-in for Kotlin's KClass.javaObjectType (merged under the name KClassCache): the class, primitives boxed. */
public final class KClassCache {
    private KClassCache() {
    }

    public static Class toJavaClass(ClassReference kClass) {
        return JvmClassMappingKt.getJavaObjectType(Reflection.getOrCreateKotlinClass(kClass.jClass));
    }
}
