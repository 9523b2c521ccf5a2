package unnamed;

/* Stand-in for kotlin.reflect.KProperty0; the real one comes with kotlin.jvm.internal.PropertyReference0. */
public interface KPropertyDelegate {
}
