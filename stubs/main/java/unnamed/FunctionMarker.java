package unnamed;

/* Stand-in for kotlin.Function: the marker every function type extends. */
public interface FunctionMarker {
}
