package app.morestuff

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import analytics.AnalyticsAction
import app.data.local.UserDataManager
import app.helpers.openWebView
import app.util.isNetworkConnected
import app.ui.LoadingPopupWindow
import app.widget.favourites.FavouritesWidgetHelper
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.AccountDetailsActivity
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListActivity
import settings.AppSettings2

/*
 * The More tab's own rows of shrinker-merged click groups (app.checkout.ClickRouter kind 4,
 * app.observers.ViewClickListener kind 5, app.itemview.MultiClickListener kind 6, app.itemview.ClickHandler
 * kind 4 with the steps it posts,
 * androidx.activity.k_2 kind 5 and androidx.appcompat.widget.v1_2 kind 5), as separate listeners so
 * the tab does not wait on those groups' other kinds.
 */

/** "Orders": the order list, whose result comes back to the activity under request code 1000. */
class OpenOrderListClick(private val fragment: MoreStuffFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = fragment.requireActivity()
        activity.startActivityForResult(Intent(activity, OrderListActivity::class.java), 1000)
        activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }
}

/** "Account details". */
class OpenAccountDetailsClick(private val fragment: MoreStuffFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = fragment.requireActivity()
        activity.startActivity(Intent(activity, AccountDetailsActivity::class.java))
        activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }
}

/**
 * Switches between business and consumer mode: the loading overlay shows at once (created on the
 * first click, then reused), the mode flips half a second later and the overlay goes a second after
 * the click.
 */
class BusinessModeClick(private val fragment: MoreStuffFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.settings == null) {
            fragment.settings = LoadingPopupWindow(fragment.requireContext())
        }
        fragment.settings?.showAnchored(fragment.view)
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ toggleMode() }, 500L)
        handler.postDelayed({ fragment.settings?.hide() }, 1000L)
    }

    private fun toggleMode() {
        // With nothing stored yet, the account type is the base, so the first switch gives its opposite.
        val businessMode = !AppSettings2.settings.getBoolean("isBusinessMode", UserDataManager.getUserSettings().isBusiness)
        // apply() writes in the background, so the menu, widgets and navigation use the local value.
        AppSettings2.settings.edit().putBoolean("isBusinessMode", businessMode).apply()
        fragment.updateModeMenu(businessMode)
        FavouritesWidgetHelper.refreshWidgets(fragment.requireContext())
        // Only the main screen has the bottom navigation that depends on the mode.
        (fragment.activity as? MainActivity)?.presenter?.updateBottomNavigation(businessMode)
    }
}

/** "Blog": the blog page in the web view; offline, only the connection error shows. */
class OpenBlogClick(private val fragment: MoreStuffFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.requireContext().isNetworkConnected()) {
            fragment.viewModel.analytics.trackEventWithProperties(AnalyticsAction.SCREEN_BLOG, null)
            fragment.requireActivity().openWebView(
                "blog",
                fragment.viewModel.settingsRepository.getSettings().blogUrl,
                R.string.webview_blog_title,
                false
            )
        } else {
            fragment.showNetworkError(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later)
        }
    }
}
