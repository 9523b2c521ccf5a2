package unnamed;

/* Stand-in for Compose's Density (renamed DensityInfo); compile-only. */
public interface DensityInfo {
}
