/*
 * Switches the money-saved screen into its error layout, hides the loading popup and passes the
 * action to inputLayout.showError.
 */
package app.injection

import android.view.View
import app.model.UiAction
import com.app.tgtg.activities.tabmorestuff.moneysaved.MoneySavedActivity

class ErrorStateHandler(private val activity: MoneySavedActivity) : (UiAction) -> Unit {
    /**
     * Sets each of the same seven views to the opposite visibility from MoneySavedLoadedHandler,
     * so switching between the two states leaves nothing from the other state visible.
     */
    override fun invoke(error: UiAction) {
        activity.loadingPopup.hide()
        activity.binding.dividerView.visibility = View.GONE
        activity.binding.inputLayout.visibility = View.VISIBLE
        activity.binding.errorView.visibility = View.GONE
        activity.binding.titleView.visibility = View.GONE
        activity.binding.hintView.visibility = View.GONE
        activity.binding.subtitleView.visibility = View.GONE
        activity.binding.header.infoView.visibility = View.VISIBLE
        activity.binding.inputLayout.showError(error)
    }
}
