package unnamed;

/* Stand-in for the density source a text-field state is built with; compile-only. */
public interface DensityProvider {
}
