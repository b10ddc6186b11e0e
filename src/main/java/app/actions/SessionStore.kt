package app.actions

import payment.PendingPayment
import settings.AppSettings2

/**
 * The payment the current checkout has started and not finished (its id, its order and when it was
 * started), kept in the app settings ("pendingPayment_*" keys) so a checkout that comes back from a
 * payment app, even in a new process, can find it again. Reset once the order is paid, cancelled or
 * given up.
 */
object SessionStore {
    private const val PAYMENT_ID = "pendingPayment_paymentId"
    private const val ORDER_ID = "pendingPayment_orderId"
    private const val TIMESTAMP = "pendingPayment_timestamp"

    @JvmStatic
    fun start(paymentId: String, orderId: String?) {
        AppSettings2.appSettings.edit()
            .putString(PAYMENT_ID, paymentId)
            .putString(ORDER_ID, orderId)
            .putLong(TIMESTAMP, System.currentTimeMillis())
            .apply()
    }

    @JvmStatic
    fun getPendingPayment(): PendingPayment = with(AppSettings2.appSettings) {
        PendingPayment(getString(PAYMENT_ID, null), getLong(TIMESTAMP, 0L))
    }

    @JvmStatic
    fun reset() {
        AppSettings2.appSettings.edit().remove(PAYMENT_ID).remove(ORDER_ID).remove(TIMESTAMP).apply()
    }
}
