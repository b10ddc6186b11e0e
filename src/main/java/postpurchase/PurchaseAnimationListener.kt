package postpurchase

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity

/** The purchase success animation has loaded: the screen shows and plays it. */
class PurchaseAnimationListener(val activity: PurchaseSuccessActivity) : LottieListener<LottieComposition> {
    override fun onResult(result: LottieComposition?) {
        if (result != null) {
            activity.showSuccessAnimation(result)
        }
    }
}
