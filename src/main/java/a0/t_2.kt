package a0

import android.view.animation.Animation
import app.actions.containerView
import app.databinding.LottieButtonHolder

/**
 * Runs one of several small posted actions over the manufacturer purchase-success views
 * ([binding], PurchaseSuccessActivity.bindingManufacturer); [kind] selects which one.
 * Kind 1 (posted by ActionRunnable kind 14, 2.8 s after the success screen starts its animation)
 * starts [animation] (the overshooting release after the squash) on the picture's container.
 * No other kind is posted anywhere, so their actions are not known.
 */
class t_2(
    val binding: LottieButtonHolder,
    val kind: Int,
    val animation: Animation,
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> binding.containerView.startAnimation(animation)
            else -> throw UnsupportedOperationException("t_2 kind $kind is not known")
        }
    }
}
