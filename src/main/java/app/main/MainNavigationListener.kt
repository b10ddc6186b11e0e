/*
 * Joins the drawer's item-selected listener with the bottom bar's item-selected and
 * item-reselected listeners, and adds the main screen's own events. One object, MainPresenter, can
 * therefore be registered in all three listener slots, and MainNavigator and the view can call it
 * back.
 */
package app.main

import app.fragment.MainFragment
import app.model.SearchFilter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView

interface MainNavigationListener : NavigationView.OnNavigationItemSelectedListener,
    BottomNavigationView.OnNavigationItemSelectedListener,
    BottomNavigationView.OnNavigationItemReselectedListener {
    fun onLocationChanged(location: SearchFilter)

    fun setNavigationEnabled(enabled: Boolean)

    fun showOrderDetail(order: MainFragment)

    fun showHome()

    fun updateOrder(order: MainFragment, action: Int)

    fun setRefreshing(refreshing: Boolean)

    fun onHomeClicked()

    fun onAccountClicked()

    fun showLoginScreen()

    fun showProfile()

    /** The navigator committed [fragment] as the shown tab. */
    fun onFragmentCommitted(fragment: MainFragment)

}
