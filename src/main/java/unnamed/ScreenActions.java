package unnamed;

/* Compile-only stand-in for the app's screen actions (what themedScreen's controls call); the app writes it over the loader. */
public class ScreenActions {
}
