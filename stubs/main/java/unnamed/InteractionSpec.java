package unnamed;

/* Stand-in for Material 3's MenuItemColors: not used, nothing is drawn. */
public class InteractionSpec {
}
