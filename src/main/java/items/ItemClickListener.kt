package items

import com.app.tgtg.model.remote.item.response.Item

/** Told when a list row's item card is tapped. */
interface ItemClickListener {
    fun onItemClicked(item: Item)
}
