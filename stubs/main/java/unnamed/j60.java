package unnamed;

/* Stand-in for kotlin.Function (minified name j60): the marker every function type extends. */
public interface j60 {
}
