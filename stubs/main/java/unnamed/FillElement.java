package unnamed;

/* Stand-in for foundation's FillElement (fillMaxWidth / fillMaxSize). */
public class FillElement extends ModifierElement {
    public FillElement(String name) {
        super(name);
    }
}
