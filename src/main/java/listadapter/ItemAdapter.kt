package listadapter

import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter

/**
 * A list's FastAdapter with its one item adapter, in the form the bucket screen uses it: it is the
 * RecyclerView adapter, [itemList] takes a new list of rows and [clearItems] empties it.
 */
open class ItemAdapter<Item : IItem<*, *>> : FastItemAdapter<Item>() {

    /** The rows of this adapter. */
    val itemList: com.mikepenz.fastadapter.adapters.ItemAdapter<Item> get() = itemAdapter

    fun clearItems() {
        clear()
    }
}
