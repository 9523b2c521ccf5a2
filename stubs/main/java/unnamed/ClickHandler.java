package unnamed;

/* Stand-in for foundation's PaddingValues as a menu item takes them: not used, there is no layout. */
public class ClickHandler {
}
