/*
 * Runs once after layout to check whether the payment icon row fits. If the first or last icon is
 * not visible on screen, or the two differ in width, it rebuilds the row. The new row has one
 * equally weighted icon per Adyen payment method.
 */
package app.payment.detail

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity
import com.app.tgtg.model.remote.payment.PaymentMethods
import app.ui.PaymentOptionIconView

class PaymentMethodsLayoutListener(private val layoutView: LinearLayout, private val activity: PaymentDetailActivity, private val paymentMethods: List<PaymentMethods?>) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Unregistering first makes the check run once, even though the rebuild below triggers a
        // new layout pass.
        layoutView.viewTreeObserver.removeOnGlobalLayoutListener(this)

        val firstItemRect = Rect()
        val lastItemRect = Rect()
        val layout = activity.binding.iconsLayout
        val firstIndex = 0
        // The row must have at least one child. An empty row gives index -1, and getChildAt
        // returns null.
        val lastIndex = layout.childCount - 1
        val firstItem = layout.getChildAt(firstIndex)
        val lastItem = layout.getChildAt(lastIndex)

        // For example, three visible 40px icons leave the row as it is. A clipped last icon, or
        // widths of 40 and 32, trigger the rebuild.
        if (!firstItem.getLocalVisibleRect(firstItemRect) || !lastItem.getLocalVisibleRect(lastItemRect) || firstItem.width != lastItem.width) {
            activity.binding.iconsLayout.removeAllViews()
            paymentMethods.forEach {
                // Only methods whose providerType is adyenPaymentMethod get an icon, and their
                // paymentType must be non-null.
                if (it?.providerType == "adyenPaymentMethod") {
                    val iconResId = it!!.paymentType!!.iconResId
                    PaymentOptionIconView(activity, iconResId).apply {
                        // Wrap-content width with weight 1.0 splits the leftover row space equally
                        // among the icons.
                        this.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            1.0f
                        )
                        activity.binding.iconsLayout.addView(this)
                    }
                }
            }
        }
    }
}
