package unnamed;

/* Stand-in for the type SavedLocal of a continuation's saved local. */
public class SavedLocal {
}
