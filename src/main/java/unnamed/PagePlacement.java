package unnamed;

import java.util.Locale;

/*
 * Where the page list puts a page on the screen (its top left corner and size, in pixels), as a
 * lazy list's layout would; the stand-in lays nothing out, so the screen printout shows it.
 */
public final class PagePlacement extends ModifierElement {
    public final float x;
    public final float y;
    public final float width;
    public final float height;

    public PagePlacement(float x, float y, float width, float height) {
        super(String.format(Locale.US, "placed(%.0f, %.0f, %.0f x %.0f)", x, y, width, height));
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    void applyTo(UiNode node) {
        node.props.put("at", String.format(Locale.US, "%.0f,%.0f", x, y));
        node.props.put("size", String.format(Locale.US, "%.0fx%.0f", width, height));
    }
}
