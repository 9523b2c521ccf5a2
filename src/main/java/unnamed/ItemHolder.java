/*
 * Holds a raw ArrayList of items, stored by reference as given.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemHolder {
    public final ArrayList items;

    public ItemHolder(ArrayList items) {
        this.items = items;
    }
}
