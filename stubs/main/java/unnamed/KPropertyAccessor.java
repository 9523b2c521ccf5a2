package unnamed;

/* Stand-in for kotlin.reflect.KCallable; the real one comes with kotlin.jvm.internal.PropertyReference0. */
public interface KPropertyAccessor {
}
