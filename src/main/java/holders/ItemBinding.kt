package holders

import app.databinding.OrderDetailBindingBase
import app.manufacturer.ItemChangedCallback
import com.app.tgtg.model.remote.item.response.Item

/**
 * What a manufacturer list row's clicks need: the row's item (null for the rows without one), the
 * row's binding and the list's callback (also read as the row's item click listener).
 */
class ItemBinding(
    val item: Item?,
    val binding: OrderDetailBindingBase,
    val callback: ItemChangedCallback
) {
    val listener: ItemChangedCallback get() = callback
}

/** The same row holder, under the name the shared click listener reads it by. */
typealias ItemHolder = ItemBinding
