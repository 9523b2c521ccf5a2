package unnamed;

/* Stand-in for foundation's FillElement (fillMaxWidth / fillMaxSize) under its minified name g10. */
public class g10 extends ModifierElement {
    public g10(String name) {
        super(name);
    }
}
