/*
 * Click handler that flips an item's favorite flag, redraws the card's icon from the new value,
 * then reports the item to its callback.
 */
package app.favorites

import android.view.View

class FavoriteToggleAction(val itemState: FavoriteItemState) : (View) -> Unit {
    override fun invoke(view: View) {
        val item = itemState.item
        item.favorite = !item.favorite
        itemState.itemBinding.favIcon.updateFavoriteIcon(itemState.item.favorite, true, true)
        itemState.itemChangedCallback.onItemChanged(itemState.item)
    }
}
