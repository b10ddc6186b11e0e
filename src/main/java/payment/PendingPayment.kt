package payment

/**
 * A payment the user is completing in another app: its id and when it was started (0 when none is
 * pending).
 */
class PendingPayment(
    @JvmField val paymentId: String?,
    @JvmField val timestamp: Long
)
