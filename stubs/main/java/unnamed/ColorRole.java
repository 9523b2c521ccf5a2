package unnamed;

/* Stand-in for Material 3's ColorSchemeKeyTokens. */
public enum ColorRole {
    Primary, Secondary, OnSurface, OnSurfaceVariant, SurfaceContainerHigh
}
