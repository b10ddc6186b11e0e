package androidx.appcompat.widget

import android.app.Activity
import android.view.View
import android.widget.Toast
import app.helpdesk2.ConfirmationPopup
import app.morestuff.MoreStuffFragment
import app.order.card.OrderStatusView
import com.app.tgtg.R
import com.app.tgtg.customview.MessageBarView

/**
 * Runs one of several small posted actions on [target]; [kind] selects which one (the same shape
 * as androidx.activity.k_2). Kinds 3 and 8 are posted by checkout and the share sheet; their
 * actions are not known here yet.
 */
class v1_2(
    val kind: Int,
    val target: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            4 -> {
                // The popup has been dismissed; its follow-up runs like the email-confirmed one.
                (target as ConfirmationPopup).dismissListener?.run()
            }
            5 -> {
                // A second after the account-mode switch, the loading overlay shown at the click
                // goes away.
                (target as MoreStuffFragment).settings?.hide()
            }
            7 -> {
                // The countdown has faded and collapsed; the collect hint fades in in its place.
                val collectView = (target as OrderStatusView).binding.collectView
                collectView.alpha = 0f
                collectView.visibility = View.VISIBLE
                collectView.animate().alpha(1f).setDuration(300L).start()
            }
            9 -> {
                // The bar has faded out and moved up; it leaves the layout.
                (target as MessageBarView).visibility = View.GONE
            }
            10 -> {
                // A token refresh failed for another reason than 401/403: the user is told.
                Toast.makeText(target as Activity, R.string.generic_err_undefined_error, Toast.LENGTH_LONG).show()
            }
            else -> throw UnsupportedOperationException("v1_2 kind $kind is not known")
        }
    }
}
