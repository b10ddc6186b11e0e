package redeem

import android.app.job.JobScheduler
import android.content.Context
import com.app.tgtg.model.remote.Order

/**
 * Effects of an order that became redeemed while its screen was open (app/checkout/OrderObserver,
 * both order screens). One instance serves the process; the screen that first needs it creates it.
 *
 * The pending "check if unredeemed" job (id 2, see OrderRepository.scheduleRedeemReminder) exists to
 * mark an order unredeemed once its redeem window has closed; for this order it is no longer
 * needed, so it is cancelled. A job scheduled for another order (JobScheduler keeps one job per
 * id) is left alone.
 */
class RedeemHandler(context: Context) {

    // The application context, so the shared instance does not hold on to the screen that made it.
    private val appContext: Context = context.applicationContext

    fun handle(order: Order) {
        val scheduler = appContext.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        val pending = scheduler.getPendingJob(UNREDEEMED_CHECK_JOB_ID) ?: return
        if (pending.extras.getString("ORDER_ID") == order.orderId) {
            scheduler.cancel(UNREDEEMED_CHECK_JOB_ID)
        }
    }

    companion object {
        /** The job id OrderRepository.scheduleRedeemReminder schedules its check under. */
        private const val UNREDEEMED_CHECK_JOB_ID = 2

        @JvmField
        var instance: RedeemHandler? = null
    }
}
