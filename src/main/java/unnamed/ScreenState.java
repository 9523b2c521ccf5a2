package unnamed;

/* Compile-only stand-in for the app's screen state (what themedScreen shows); the app writes it over the loader's state. */
public class ScreenState {
}
