package app.ui.itemcards

import app.discover2.DiscoverItemCardView

/**
 * Forwards a favorite click on a card to the adapter's item callback.
 */
class FavoriteClickAction(val owner: ItemListAdapter.ItemViewHolder): () -> Unit {
    /**
     * Does nothing when no callback is set or the card holds no item.
     */
    override fun invoke() {
        val onItemClick = owner.adapter.onItemClick
        if (onItemClick != null) {
            val card = owner.card
            if(card is DiscoverItemCardView && card.item != null)
                onItemClick.invoke(owner.card.item!!)
        }
    }

}
