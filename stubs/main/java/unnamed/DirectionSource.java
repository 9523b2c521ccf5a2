package unnamed;

/* Stand-in for the layout-direction source a text-field state is built with; compile-only. */
public interface DirectionSource {
}
