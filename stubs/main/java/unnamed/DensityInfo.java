package unnamed;

/* Stand-in for Compose's Density; compile-only. */
public interface DensityInfo {
}
