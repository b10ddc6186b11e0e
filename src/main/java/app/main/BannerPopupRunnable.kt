package app.main

import android.view.View
import kotlinx.android.synthetic.main.main_view.view.alertBanner
import kotlinx.android.synthetic.main.main_view.view.clPopupBackground

/**
 * Runs after [MainView.showBanner] has prepared the banner: the banner moves into place (it starts
 * one banner height lower, or transparent, on its first showing) and the explanation popup, left
 * VISIBLE at alpha 0 for a new or barcode order, fades in.
 */
internal class BannerPopupRunnable(
    private val view: MainView,
    private val isFirstTime: Boolean,
    private val isBarcodeOrder: Boolean
) : Runnable {
    override fun run() {
        view.alertBanner.animate()
            .translationY(0f)
            .alpha(1f)
            .setDuration(300)
            .start()

        if ((isFirstTime || isBarcodeOrder) && view.clPopupBackground.visibility == View.VISIBLE) {
            view.clPopupBackground.animate()
                .alpha(1f)
                .setDuration(300)
                .start()
        }
    }
}
