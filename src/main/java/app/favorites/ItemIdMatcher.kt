/*
 * Returns true only for rows of type 1 whose item has the same itemId as the given item.
 */
package app.favorites

import app.list.ListItem
import com.app.tgtg.model.remote.item.response.Item

class ItemIdMatcher(private val item: Item) : (ListItem<Item>) -> Boolean {
    override fun invoke(listItem: ListItem<Item>): Boolean {
        return listItem.type == 1 && listItem.item?.information?.itemId == item.information.itemId
    }
}
