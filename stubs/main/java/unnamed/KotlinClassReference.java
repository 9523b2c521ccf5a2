package unnamed;

/* Stand-in for Kotlin's Reflection.getOrCreateKotlinClass: a() is the class's simple name. */
public final class KotlinClassReference {
    private final Class<?> type;

    private KotlinClassReference(Class<?> type) {
        this.type = type;
    }

    public static KotlinClassReference getOrCreateKotlinClass(Class<?> type) {
        return new KotlinClassReference(type);
    }

    public String getSimpleName() {
        return type.getSimpleName();
    }
}
