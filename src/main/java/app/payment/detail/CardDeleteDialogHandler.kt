package app.payment.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import items.a_2
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity
import app.ui.ConfirmPopupBuilder
import wj.b_2
import wj.j_2

class CardDeleteDialogHandler(private val activity: PaymentDetailActivity) : a_2<j_2>() {
    /**
     * Only saved-card rows supply a delete view; any other holder returns null.
     */
    override fun a(viewHolder: RecyclerView.ViewHolder) = if (viewHolder is SavedCardAdapter.SavedCardViewHolder) viewHolder.deleteView else null

    override fun c(view: View, position: Int, fastAdapter: b_2<j_2>, item: j_2) {
        val card = item as SavedCardAdapter
        // The task is built now but runs only from the positive button; the negative button
        // deletes nothing.
        val task = PaymentMethodDeleteTask(
            activity,
            position,
            card
        )
        ConfirmPopupBuilder(activity).apply {
            this.setMessage(R.string.payment_detail_alert_box_message)
            this.setPositiveButton(R.string.payment_detail_alert_box_positive_text)
            this.setPositiveAction(RunnableAdapter(task))
            this.setNegativeButton(R.string.payment_detail_alert_box_negative_text)
            this.show()
        }
    }
}
