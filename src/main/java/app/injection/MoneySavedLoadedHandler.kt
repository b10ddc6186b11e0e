/*
 * Switches the screen into its loaded layout when the money-saved response arrives. It stores the
 * total in the saved impact settings, shows the total in the header and fills the list when the
 * response has entries. Views are made visible before BindingLayoutListener is registered, so that
 * listener's check after the next layout may hide the hint and subtitle again.
 */
package app.injection

import android.view.View
import android.view.ViewTreeObserver
import settings.AppSettings2
import app.widget.favourites.FavouritesWidgetHelper
import com.app.tgtg.activities.tabmorestuff.moneysaved.MoneySavedActivity
import com.app.tgtg.model.remote.user.response.MoneySavedResponse
import com.app.tgtg.model.remote.user.response.MonthlyMoneySaved

class MoneySavedLoadedHandler(private val activity: MoneySavedActivity) :
    (MoneySavedResponse) -> Unit {
    override fun invoke(moneySavedResponse: MoneySavedResponse) {
        activity.loadingPopup.hide()
        activity.binding.dividerView.visibility = View.VISIBLE
        activity.binding.inputLayout.visibility = View.GONE
        activity.binding.errorView.visibility = View.VISIBLE
        activity.binding.titleView.visibility = View.VISIBLE
        activity.binding.hintView.visibility = View.VISIBLE
        activity.binding.subtitleView.visibility = View.VISIBLE
        activity.binding.header.infoView.visibility = View.GONE
        val observer: ViewTreeObserver = activity.binding.hintView.viewTreeObserver
        // Adding a listener to an observer that is no longer alive throws, so registration happens
        // only while it is alive.
        if (observer.isAlive) {
            observer.addOnGlobalLayoutListener(BindingLayoutListener(activity.binding))
        }

        // A missing total throws here, before the settings or the header change.
        val moneySavedTotal = moneySavedResponse.moneySavedTotal!!
        // Loads the stored impact, replaces only its moneySaved value and saves it back.
        val userImpact = AppSettings2.loadImpact().apply {
            moneySaved = moneySavedTotal
        }
        AppSettings2.saveImpact(userImpact)
        activity.binding.header.totalView.text =
            FavouritesWidgetHelper.formatPrice(moneySavedTotal, 1)

        // update savings list
        if (moneySavedResponse.moneySavedList.isNotEmpty()) {
            // update adapter
            val savings: List<MonthlyMoneySaved> = moneySavedResponse.moneySavedList
            // Setting items does not redraw the list, so a full refresh follows. An empty list
            // leaves the previous rows and header text in place.
            activity.adapter.items = savings
            activity.adapter.notifyDataSetChanged()

            // update header
            activity.updateSavedText(0)
        }
    }
}
