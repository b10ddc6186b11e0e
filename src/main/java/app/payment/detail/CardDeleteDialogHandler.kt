/*
 * Hooks clicks on the delete control of saved-card rows and asks for confirmation with a popup.
 * Only the popup's positive action runs the delete task, through RunnableAdapter.
 */
package app.payment.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity
import app.ui.ConfirmPopupBuilder
import com.mikepenz.fastadapter.FastAdapter
import app.payment.detail.GenericItem

class CardDeleteDialogHandler(private val activity: PaymentDetailActivity) : ClickEventHook<GenericItem>() {
    /**
     * The hook attaches only to SavedCardViewHolder rows. Other view holders get null and so no
     * click hook.
     */
    override fun onBind(viewHolder: RecyclerView.ViewHolder) = if (viewHolder is SavedCardAdapter.SavedCardViewHolder) viewHolder.deleteView else null

    override fun onClick(view: View, position: Int, fastAdapter: FastAdapter<GenericItem>, item: GenericItem) {
        // The item is assumed to be a SavedCardAdapter. The task is built on every click but only
        // runs if the user confirms.
        val card = item as SavedCardAdapter
        val task = PaymentMethodDeleteTask(
            activity,
            position,
            card
        )
        ConfirmPopupBuilder(activity).apply {
            this.setDescriptionRes(R.string.payment_detail_alert_box_message)
            this.setPositiveTextRes(R.string.payment_detail_alert_box_positive_text)
            this.setPositiveAction(RunnableAdapter(task))
            this.setNegativeTextRes(R.string.payment_detail_alert_box_negative_text)
            this.show()
        }
    }
}
