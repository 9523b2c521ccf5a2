package unnamed;

/* Stand-in for a paragraph-paint argument type (renamed BlendFn): compile-only, no caller paints here. */
public class BlendFn {
}
