package com.app.tgtg.activities.orderview

import app.order.card.OrderReminderCardView
import app.order.card.OrderWhatsNextView
import com.app.tgtg.model.remote.Order

/**
 * The first order shown on the order screen: the screen builds its cards for it, with
 * [reminderCard] among them when pickup is far enough away.
 */
internal fun OrderWhatsNextView.prepare(order: Order, reminderCard: OrderReminderCardView) {
    (context as OrderActivity).showOrder(order, reminderCard)
}

/** A later emission of the order: the screen shows the new data and state. */
internal fun OrderWhatsNextView.updateOrderData(order: Order) {
    (context as OrderActivity).showOrder(order)
}
