/*
 * Wraps a Java Class and answers name and instance questions about it without full reflection
 * support. getSimpleClassName and getQualifiedName both return null for anonymous classes. For
 * arrays of primitives they return a mapped element name plus "Array", and for other arrays a
 * fixed array name; for any other class they try the ColorKt mapping before falling back to the
 * Java name. Equality and hashing both go through KClassCache.toJavaClass. isInstance2 checks the
 * static builtinClassIds table, which is built once when the class loads, before falling back to
 * Class.isInstance.
 */
package unnamed;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.functions.Function9;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.functions.Function12;
import kotlin.jvm.functions.Function13;
import kotlin.jvm.functions.Function14;
import kotlin.jvm.functions.Function15;
import kotlin.jvm.functions.Function16;
import kotlin.jvm.functions.Function17;
import kotlin.jvm.functions.Function18;
import kotlin.jvm.functions.Function19;
import kotlin.jvm.functions.Function20;
import kotlin.jvm.functions.Function21;
import kotlin.jvm.functions.Function22;

public final class ClassReference implements KClassProvider {

    /**
     * Keys are the classes Function0 to Function22 and values are their positions in the static
     * list (0 to 22); only isInstance2 reads it.
     */
    public static final Map builtinClassIds;

    public final Class jClass;

    public ClassReference(Class jClass) {
        // Calling getClass on a null argument throws NullPointerException, so a reference can
        // never hold a null class.
        jClass.getClass();
        this.jClass = jClass;
    }

    public final String getSimpleClassName() {
        String simpleName;
        Class jClass = this.jClass;
        jClass.getClass();
        // Anonymous classes have no usable simple name, so the method returns null for them.
        boolean anonymous = jClass.isAnonymousClass();
        if (anonymous) {
            return null;
        }
        boolean local = jClass.isLocalClass();
        if (local) {
            // For a local class, the enclosing method's name followed by '$' is passed to
            // Splitter.substringAfter, or else the enclosing constructor's name followed by '$'.
            // With neither, the text after the last '$' is taken, with jClassName itself as the
            // fallback argument.
            String jClassName = jClass.getSimpleName();
            Method enclosingMethod = jClass.getEnclosingMethod();
            if (enclosingMethod != null) {
                return Splitter.substringAfter(jClassName, enclosingMethod.getName() + '$');
            }
            Constructor enclosingConstructor = jClass.getEnclosingConstructor();
            if (enclosingConstructor != null) {
                return Splitter.substringAfter(jClassName, enclosingConstructor.getName() + '$');
            }
            return Splitter.substringAfterLast(jClassName, '$', jClassName);
        }
        if (jClass.isArray()) {
            Class elementKlass = jClass.getComponentType();
            // Only a primitive element type gets a specific name: its mapped name with "Array"
            // appended. Object arrays, and primitives without a mapping, fall through to the plain
            // "Array".
            if (elementKlass.isPrimitive()) {
                String mapSimpleName = ColorKt.mapSimpleName(elementKlass.getName());
                if (mapSimpleName != null) {
                    simpleName = mapSimpleName.concat("Array");
                } else {
                    simpleName = null;
                }
                if (simpleName != null) {
                    return simpleName;
                }
            }
            return "Array";
        }
        // A mapping hit wins; the Java simple name is used only when ColorKt.mapSimpleName returns
        // null.
        String simpleName2 = ColorKt.mapSimpleName(jClass.getName());
        if (simpleName2 == null) {
            simpleName2 = jClass.getSimpleName();
        }
        return simpleName2;
    }

    public final String getQualifiedName() {
        String qualifiedName;
        String qualifiedName2;
        Class jClass = this.jClass;
        jClass.getClass();
        boolean anonymous = jClass.isAnonymousClass();
        if (anonymous) {
            return null;
        }
        boolean local = jClass.isLocalClass();
        // Unlike the simple name, a local class gets no qualified name at all.
        if (local) {
            return null;
        }
        if (jClass.isArray()) {
            Class elementKlass = jClass.getComponentType();
            // This follows the same array rule as the simple name, but uses mapQualifiedName and
            // the fallback "kotlin.Array".
            if (elementKlass.isPrimitive()) {
                String mapQualifiedName = ColorKt.mapQualifiedName(elementKlass.getName());
                if (mapQualifiedName != null) {
                    qualifiedName2 = mapQualifiedName.concat("Array");
                } else {
                    qualifiedName2 = null;
                }
                if (qualifiedName2 != null) {
                    return qualifiedName2;
                }
            }
            return "kotlin.Array";
        }
        String qualifiedName3 = ColorKt.mapQualifiedName(jClass.getName());
        if (qualifiedName3 != null) {
            qualifiedName = qualifiedName3;
        } else {
            // getCanonicalName can itself return null, for example for a member of a local or
            // anonymous class, so callers must accept null here too.
            qualifiedName = jClass.getCanonicalName();
        }
        return qualifiedName;
    }

    public final boolean equals(Object other) {
        // Any argument that is not a ClassReference, including null, yields false because the
        // instanceof test fails first.
        return (other instanceof ClassReference) && KClassCache.toJavaClass(this).equals(KClassCache.toJavaClass((ClassReference) other));
    }

    public final int hashCode() {
        // This hashes the same value that equals compares, which keeps the two consistent.
        return KClassCache.toJavaClass(this).hashCode();
    }

    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }

    public final boolean isInstance2(Object value) {
        Class klass = this.jClass;
        klass.getClass();
        // A table hit means the class is one of the Function0 to Function22 interfaces; its index
        // goes to ArrayUtils.isInstanceOf instead of a plain isInstance check.
        Integer primitiveKotlinClassId = (Integer) builtinClassIds.get(klass);
        if (primitiveKotlinClassId != null) {
            int id = primitiveKotlinClassId.intValue();
            return ArrayUtils.isInstanceOf(id, value);
        }
        // A primitive class such as int.class is routed through ReflectionFactory and KClassCache
        // before the check, because Class.isInstance on a primitive class is always false; other
        // classes are checked directly.
        Class jvmClass = klass.isPrimitive() ? KClassCache.toJavaClass(ReflectionFactory.getOrCreateKotlinClass(klass)) : klass;
        return jvmClass.isInstance(value);
    }

    // Maps each class to its position in the list.
    static {
        // Function0 gets id 0 and Function1 to Function22 get ids 1 to 22.
        // Reordering this list changes the ids.
        Iterable primitiveClasses = ArrayUtils.listOf(new Class[]{
                Function0.class,
                Function1.class,
                Function2.class,
                Function3.class,
                Function4.class,
                Function5.class,
                Function6.class,
                Function7.class,
                Function8.class,
                Function9.class,
                Function10.class,
                Function11.class,
                Function12.class,
                Function13.class,
                Function14.class,
                Function15.class,
                Function16.class,
                Function17.class,
                Function18.class,
                Function19.class,
                Function20.class,
                Function21.class,
                Function22.class
        });
        // The list is sized from the element count, then each class is paired with its running
        // index.
        ArrayList pairs = new ArrayList(CollectionUtil.count(primitiveClasses));
        int index = 0;
        Iterator iterator = primitiveClasses.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            int i = index;
            index++;
            // This check can only trip if the int counter wraps negative, which would take more
            // than Integer.MAX_VALUE elements; throw null ends the branch even if the helper
            // returns.
            if (i < 0) {
                ArrayUtils.throwIndexOverflow();
                throw null;
            }
            pairs.add(new Pair((Class) element, Integer.valueOf(i)));
        }
        // For example, Function3.class maps to 3.
        builtinClassIds = MapUtils.toMap(pairs);
    }
}
