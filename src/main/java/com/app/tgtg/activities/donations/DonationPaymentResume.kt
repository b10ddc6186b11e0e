package com.app.tgtg.activities.donations

import settings.AppSettings2

/**
 * The payment a screen resumes after the user came back from a payment app (intent extra
 * "resumePaymentFlow"): its method type, item, order and the provider's result details. Each field
 * is null when nothing is stored.
 */
class StoredPaymentInfo(
    val paymentType: String?,
    val itemId: String?,
    val orderId: String?,
    val details: String?,
    val bundleDetails: String?
)

/** Reads the stored pending payment from the app settings ("pendingPayment_*" keys). */
internal fun AppSettings2.getPaymentInfoFromStorage(): StoredPaymentInfo = with(appSettings) {
    StoredPaymentInfo(
        getString("pendingPayment_paymentType", null),
        getString("pendingPayment_itemId", null),
        getString("pendingPayment_orderId", null),
        getString("pendingPayment_details", null),
        getString("pendingPayment_bundleDetails", null)
    )
}
