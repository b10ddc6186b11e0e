/*
 * Wraps a PaymentMethodDeleteTask, held as a Runnable, in a Kotlin function type so the confirm
 * popup can invoke it.
 */
package app.payment.detail

class RunnableAdapter(task: PaymentMethodDeleteTask) : () -> Unit {
    private val runnable: Runnable? = task

    override fun invoke() = runnable!!.run()
}
