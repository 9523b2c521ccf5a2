package unnamed;

import java.util.HashMap;
import java.util.Map;

import kotlin.text.StringsKt;

/* Stand-in for the name tables of Kotlin's ClassReference (merged under the name ColorKt): a JVM class name to its Kotlin name. */
public final class ColorKt {
    private static final Map<String, String> KOTLIN_NAMES = new HashMap<>();

    static {
        String[] names = {
                "boolean", "java.lang.Boolean", "kotlin.Boolean", "char", "java.lang.Character", "kotlin.Char",
                "byte", "java.lang.Byte", "kotlin.Byte", "short", "java.lang.Short", "kotlin.Short",
                "int", "java.lang.Integer", "kotlin.Int", "float", "java.lang.Float", "kotlin.Float",
                "long", "java.lang.Long", "kotlin.Long", "double", "java.lang.Double", "kotlin.Double"};
        for (int i = 0; i < names.length; i += 3) {
            KOTLIN_NAMES.put(names[i], names[i + 2]);
            KOTLIN_NAMES.put(names[i + 1], names[i + 2]);
        }
        String[] classes = {
                "java.lang.Object", "kotlin.Any", "java.lang.String", "kotlin.String",
                "java.lang.CharSequence", "kotlin.CharSequence", "java.lang.Throwable", "kotlin.Throwable",
                "java.lang.Cloneable", "kotlin.Cloneable", "java.lang.Number", "kotlin.Number",
                "java.lang.Comparable", "kotlin.Comparable", "java.lang.Enum", "kotlin.Enum",
                "java.lang.annotation.Annotation", "kotlin.Annotation", "java.lang.Iterable", "kotlin.collections.Iterable",
                "java.util.Iterator", "kotlin.collections.Iterator", "java.util.Collection", "kotlin.collections.Collection",
                "java.util.List", "kotlin.collections.List", "java.util.Set", "kotlin.collections.Set",
                "java.util.ListIterator", "kotlin.collections.ListIterator", "java.util.Map", "kotlin.collections.Map",
                "java.util.Map$Entry", "kotlin.collections.Map.Entry"};
        for (int i = 0; i < classes.length; i += 2) {
            KOTLIN_NAMES.put(classes[i], classes[i + 1]);
        }
        // Kotlin's ClassReference also maps each primitive's kotlin.jvm.internal CompanionObject
        // class to its Companion name, but this stub has no such entries, so those names give null
        // here.
        for (Object entry : ClassReference.builtinClassIds.entrySet()) {
            Map.Entry function = (Map.Entry) entry;
            KOTLIN_NAMES.put(((Class) function.getKey()).getName(), "kotlin.Function" + function.getValue());
        }
    }

    private ColorKt() {
    }

    /** The Kotlin name of a JVM class name, or null where it has none of its own. */
    public static String mapQualifiedName(String jvmName) {
        return KOTLIN_NAMES.get(jvmName);
    }

    public static String mapSimpleName(String jvmName) {
        String name = KOTLIN_NAMES.get(jvmName);
        return name == null ? null : StringsKt.substringAfterLast(name, '.', name);
    }
}
