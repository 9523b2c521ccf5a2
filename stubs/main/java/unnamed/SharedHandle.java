package unnamed;

/* Stand-in for a library singleton (held in UiHelpersKt's static fields; no caller uses it). */
public final class SharedHandle {
}
