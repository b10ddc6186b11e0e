/*
 * Defines the main screen's view contract with MainNavigationListener as its presenter type. It
 * covers empty and loading states, the order and fallback banners, snackbars, dialogs, the splash,
 * and installing the drawer and bottom-bar listeners. MainPresenter calls these members and
 * reaches the view through setPresenter.
 */
package app.main

import app.model.SearchFilter
import base.BaseView
import com.app.tgtg.model.remote.Order
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import functions.NullaryFunction

interface MainView2 : BaseView<MainNavigationListener> {
    fun showEmptyState()

    fun hideEmptyState()

    fun showEmptyOrders()

    fun hideEmptyOrders()

    fun showLocation(location: SearchFilter)

    fun showTitle(title: String?)

    fun showDialog(title: Int, message: Int, btnAction: Int, okAction: (() -> Unit)?, cancelAction: (() -> Unit)?)

    fun refreshView()

    fun showOrder(order: Order, listener: OpenTimeChangedOrderAction?, timeChangedOkAction: TimeChangedOkAction?)

    fun onError(error: Throwable)

    fun showLoading()

    fun hideLoading()

    fun isLoggedIn():Boolean

    /**
     * The presenter passes 0 when My Store is the home tab and 1 otherwise.
     */
    fun setBottomNavigation(i: Int)

    fun setDrawerItemSelectedListener(listener: NavigationView.OnNavigationItemSelectedListener)

    fun setOnNavBarItemReselectedListener(listener: BottomNavigationView.OnNavigationItemReselectedListener)

    fun setOnNavBarItemSelectedListener(listener: BottomNavigationView.OnNavigationItemSelectedListener)

    /**
     * The presenter passes hasExpiredPaymentMethods as the first argument and, as the second,
     * whether My Store is not the home tab.
     */
    fun setTabsEnabled(enabled: Boolean, animate: Boolean)
    fun setDebugMenuVisibility(visibility: Boolean)

    fun showSplash()
    fun isActive(): Boolean
    fun hideSplash()

    /**
     * All three Int arguments are string resource ids in the presenter's calls.
     */
    fun showSnackbar(text: Int, actionText:Int,  color: Int, action: () -> Unit)

    fun showAlert(title: String?,  message: String?, action: AlertAction?)
    /**
     * Used for two or more orders; its click callback opens the order list.
     */
    fun showMessage(title: String?,
                    showButton: Boolean,
                    showProgress: Boolean, btnText: String?, description: String?, bannerOnClick: FallbackBannerClick?)

    /**
     * Used for exactly one order; its click callback opens that order.
     */
    fun showNotification(title: Int, status: String?, timeText: String?, hasError: Boolean, showInProgress: Boolean, listener:String?,bannerShowIcon: Boolean,  bannerOnClick: OrderBannerClick?)
    fun hideNotification()

    /**
     * Takes a menu item id, which updateOrder passes to select that tab.
     */
    fun setBottomNavigation2(i: Int)

    fun setRefreshEnabled(enable: Boolean)

    fun showProgress()

    fun showRetry()

    fun hideProgress()

    /**
     * Called from the presenter's init block with the presenter itself.
     */
    fun setPresenter(presenter: MainPresenter)

    /** Hides the tooltip container. */
    fun hideRetry()

    /** Offers the restart when an in-app update has already been downloaded. */
    fun checkUpdateDownloaded()


}
