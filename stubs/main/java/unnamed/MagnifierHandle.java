package unnamed;

/* Stand-in for Compose foundation's PlatformMagnifier; compile-only. */
public interface MagnifierHandle {
}
