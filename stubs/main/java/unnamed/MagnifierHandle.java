package unnamed;

/* Stand-in for Compose foundation's PlatformMagnifier (renamed MagnifierHandle); compile-only. */
public interface MagnifierHandle {
}
