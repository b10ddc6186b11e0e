@file:JvmName("MultiActionCalls")

package app.checkout

import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.lifecycleScope
import app.ui.RatingBottomSheet
import app.voucher.ContinueClickedCoroutine
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.addvoucher.AddVoucherActivity
import kotlinx.coroutines.launch

/** Helpers MultiActionConsumer (Java) calls where the Kotlin side has no Java-callable form. */

/** Adds the typed voucher code (the continue click of the add-voucher screen). */
fun continueVoucher(activity: AddVoucherActivity, voucherCode: String) {
    activity.lifecycleScope.launch { ContinueClickedCoroutine(activity, voucherCode).continueClicked() }
}

/** The rating sheet's root view. */
fun ratingSheetRoot(sheet: RatingBottomSheet): View = sheet.binding.root

/**
 * Once the rating sheet's root has been laid out (only the first pass): its height is stored as
 * the sheet's rootHeight, then [onEnd] runs (the same steps as app.ui.LayoutReadyListener).
 */
fun onRatingSheetLaidOut(sheet: RatingBottomSheet, root: View, onEnd: () -> Unit) {
    root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            sheet.rootHeight = root.height
            onEnd()
        }
    })
}
