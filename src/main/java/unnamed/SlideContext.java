package unnamed;

/**
 * What the shapes of one .ppt slide are read with: the colour scheme in force, the master's text
 * styles, and the slide's texts from the SlideListWithText (an ItemHolder of Triple entries:
 * text type, text, style record).
 */
public final class SlideContext {
    public ColorScheme scheme;
    public TextMasterStyles styles;
    public ItemHolder holder;
}
