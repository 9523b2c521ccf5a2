package unnamed;

/**
 * The fields a converted document shows with a live value: the page number and the page count.
 */
public enum FieldKind {
    PAGE,
    NUM_PAGES
}
