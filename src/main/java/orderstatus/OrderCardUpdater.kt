package orderstatus

import app.order.card.BaseOrderCard
import app.orderstatus.ManufacturerOrderBaseActivity

/**
 * Puts [cards] in their screen's card list (the manufacturer order screen's orderList), where the
 * list binds them with the order it holds; cards of another screen are redrawn from the order each
 * last showed (cards not bound yet are skipped).
 */
class OrderCardUpdater {
    fun update(cards: List<BaseOrderCard>) {
        val screen = cards.firstOrNull()?.context as? ManufacturerOrderBaseActivity
        if (screen != null) {
            screen.adapter.setItems(cards)
            return
        }
        cards.forEach { card -> card.order?.let { card.bind(it) } }
    }
}
