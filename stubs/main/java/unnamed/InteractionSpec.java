package unnamed;

/* Stand-in for Material 3's MenuItemColors (renamed InteractionSpec): not used, nothing is drawn. */
public class InteractionSpec {
}
