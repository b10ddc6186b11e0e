package items;

import com.mikepenz.fastadapter.IItem;

/**
 * No members; Item only has to be an IItem subtype.
 */
public final class ItemBase<Item extends IItem> {
}
