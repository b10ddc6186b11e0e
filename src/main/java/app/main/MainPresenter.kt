package app.main

import app.model.SearchFilter
import app.fragment.MainFragment
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.voucher.response.VoucherDetails

/**
 * Presenter for the main screen. The lifecycle methods are meant to mirror the host's callbacks.
 */
interface MainNavigator {
    fun onSignOut()

    fun onPullToRefresh()

    fun attachView(view: MainNavigationListener)

    fun onDataLoaded()

    fun onOrderAction(order: Order, action: String?)

    fun loadVouchers()

    fun showPurchaseSuccess()

    fun onLocationSelected(location: SearchFilter)

    fun onBackPressed()

    fun showVoucherDetails(voucher: VoucherDetails)

    fun onStop()
    fun onPause()
    fun onResume()
    fun onStart()
    fun onDestroy()

    fun onRetry()
    /**
     * selectedOrder can be reassigned, while activeOrder is read-only.
     */
    fun setSelectedOrder(fragment: MainFragment)
    fun getCurrentFragment(): MainFragment?
    fun getActiveOrder(): MainFragment?
}
