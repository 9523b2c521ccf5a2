package unnamed;

import java.util.HashMap;

/**
 * The text styles of a .ppt master (TxMasterStyleAtom records): for each text type (0 title,
 * 1 body, 2 notes, 4 other, 5 centre body, 6 centre title, 7 half body, 8 quarter body) the list of
 * its indent levels, each a Pair of paragraph properties (PptParagraphStyle) and character
 * properties (StyleOverrides).
 */
public final class TextMasterStyles {
    public final HashMap values = new HashMap();
}
