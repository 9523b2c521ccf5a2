package unnamed;

/* Stand-in for a paragraph-paint argument type (renamed ColorFilterFn): compile-only, no caller paints here. */
public class ColorFilterFn {
}
