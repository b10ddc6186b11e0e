package com.app.tgtg.activities.itemview

import settings.AppSettings2

/**
 * The Adyen session of a payment the item screen resumes (intent extra "resumePaymentFlow"): what
 * CheckoutFragment.create needs to rebuild the payment step. Each field is null when nothing is
 * stored.
 */
class PendingPaymentConfig(
    val sessionToken: String?,
    val currencyCode: String?,
    val sessionId: String?,
    val returnUrl: String?,
    val merchantAccount: String?
)

/** Reads the stored pending payment session from the app settings ("pendingPayment_*" keys). */
fun AppSettings2.paymentConfig(): PendingPaymentConfig = with(appsettings) {
    PendingPaymentConfig(
        getString("pendingPayment_sessionToken", null),
        getString("pendingPayment_currencyCode", null),
        getString("pendingPayment_sessionId", null),
        getString("pendingPayment_returnUrl", null),
        getString("pendingPayment_merchantAccount", null)
    )
}

/** Stores [config] as the pending payment session; null forgets it. */
fun AppSettings2.setPendingPaymentFlow(config: PendingPaymentConfig?) {
    appsettings.edit()
        .putString("pendingPayment_sessionToken", config?.sessionToken)
        .putString("pendingPayment_currencyCode", config?.currencyCode)
        .putString("pendingPayment_sessionId", config?.sessionId)
        .putString("pendingPayment_returnUrl", config?.returnUrl)
        .putString("pendingPayment_merchantAccount", config?.merchantAccount)
        .apply()
}
