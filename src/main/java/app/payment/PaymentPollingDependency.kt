package app.payment

/**
 * The payment the status-polling worker follows; set before the work is enqueued.
 */
object PaymentPollingDependency {
    @Volatile
    var paymentId: String? = null
}
