package unnamed;

/* Stand-in for a paragraph-paint argument type: compile-only, no caller paints here. */
public class ColorFilterFn {
}
