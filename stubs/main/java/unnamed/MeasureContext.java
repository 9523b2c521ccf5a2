package unnamed;

/* Stand-in for a Compose change-list execution argument; the stand-in passes none. */
public class MeasureContext {
}
