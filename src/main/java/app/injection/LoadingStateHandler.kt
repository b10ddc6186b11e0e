/*
 * Shows the loading popup anchored to the screen's root view when given true and hides it when
 * given false. A null value is ignored.
 */
package app.injection

import com.app.tgtg.activities.tabmorestuff.moneysaved.MoneySavedActivity

class LoadingStateHandler(private val activity: MoneySavedActivity) : (Boolean?) -> Unit {
    override fun invoke(bool: Boolean?) {
        val value = bool ?: return
        if (value) {
            activity.loadingPopup.showAnchored(activity.binding.root)
        } else {
            activity.loadingPopup.hide()
        }
    }
}
