package items;

import listing.ListItem;

/**
 * No members; Item only has to be a ListItem subtype.
 */
public final class ItemBase<Item extends ListItem> {
}
