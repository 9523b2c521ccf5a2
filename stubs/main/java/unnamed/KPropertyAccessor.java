package unnamed;

/* Stand-in for kotlin.reflect.KCallable (renamed KPropertyAccessor); the real one comes with kotlin.jvm.internal.PropertyReference0. */
public interface KPropertyAccessor {
}
