package unnamed;

/* Stand-in for a Compose change-list execution argument (renamed MeasureContext); the stand-in passes none. */
public class MeasureContext {
}
