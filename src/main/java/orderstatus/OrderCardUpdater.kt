package orderstatus

import app.order.card.BaseOrderCard

/** Redraws order cards from the order each last showed (cards not bound yet are skipped). */
class OrderCardUpdater {
    fun update(cards: List<BaseOrderCard>) {
        cards.forEach { card -> card.order?.let { card.bind(it) } }
    }
}
