/*
 * Bundles one favorite item with its card binding and the callback told when the item changes.
 */
package app.favorites

import com.app.tgtg.model.remote.item.response.Item
import app.databinding.ProductCardBaseBinding

class FavoriteItemState(
    val item: Item,
    val itemBinding: ProductCardBaseBinding,
    val itemChangedCallback: FavoriteItemCallback
)
