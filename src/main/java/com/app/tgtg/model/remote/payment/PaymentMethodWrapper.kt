/*
 * Pairs optional payment methods with a row kind, and getItemType turns that kind into an integer
 * code: PAYMENT_OPTION gives 0 and HEADER gives 1.
 */
package com.app.tgtg.model.remote.payment

class PaymentMethodWrapper(
    val paymentMethods: PaymentMethods? = null,
    private val itemType: ListOptionType
) {
    fun getItemType(): Int {
        return when (itemType) {
            ListOptionType.PAYMENT_OPTION -> 0
            ListOptionType.HEADER -> 1
        }
    }
}
