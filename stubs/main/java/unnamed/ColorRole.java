package unnamed;

/* Stand-in for Material 3's ColorSchemeKeyTokens (renamed ColorRole). */
public enum ColorRole {
    Primary, Secondary, OnSurface, OnSurfaceVariant, SurfaceContainerHigh
}
