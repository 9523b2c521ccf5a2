package unnamed;

/* Stand-in for the density source a text-field state is built with (renamed DensityProvider); compile-only. */
public interface DensityProvider {
}
