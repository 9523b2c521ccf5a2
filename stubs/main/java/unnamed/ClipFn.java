package unnamed;

/* Stand-in for a paragraph-paint argument type (renamed ClipFn): compile-only, no caller paints here. */
public class ClipFn {
}
