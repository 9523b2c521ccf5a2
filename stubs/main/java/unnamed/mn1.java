package unnamed;

/* Stand-in for a library singleton the minifier named mn1 (held in UiHelpersKt's static fields; no caller uses it). */
public final class mn1 {
}
