/*
 * Hosts the bottom-navigation home screen: it builds the view, navigator and presenter in
 * onCreate, picks a start destination and swaps the selected tab's fragment through navigateTo.
 * Incoming results, permission answers, back presses and touches are all routed by checking which
 * MainFragment the navigator reports as selected and calling that fragment directly. The presenter
 * and navigator are created from this activity and depend on each other, so everything below
 * assumes onCreate has run first. refreshPending links onActivityReenter and onActivityResult so
 * one returned result is not applied twice, and the destination name saved in onSaveInstanceState
 * is read back in onCreate.
 */
package com.app.tgtg.activities.main

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import app.browse.BrowseFragment
import callbacks.BooleanCallback
import callbacks.ScreenRefreshable
import com.app.tgtg.R
import app.browse.map.BrowseMapFragment as BrowseMap
import app.map.BrowseListFragment as BrowseList
import com.app.tgtg.customview.AlertBanner
import com.app.tgtg.customview.GenericErrorView
import app.util.MainNavigator as HomeScreenNavigationBuilder
import com.app.tgtg.util.SimpleAnimatorListener
import app.util.setStatusBarColor
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.discover3.DiscoverFragment
import app.favorites.FavoritesFragment
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.fragment.MainFragment
import app.fragment.MyStoreWebFragment
import app.main.MainActivityBase
import app.main.MainNavigationListener
import app.main.MainNavigatorImpl
import app.main.MainPresenter
import mainscreen.MainSession
import app.main.MainView
import app.main.binding
import app.main.bannerContent
import app.browse.map.hide
import app.manufacturer.ManufacturerFragment
import app.model.SearchFilter
import app.model.UiAction
import app.morestuff.MoreStuffFragment
import settings.AppSettings2
import app.ui.SnackbarHelper
import update.UpdateCheckState
import app.data.local.FilterDefaults
import app.data.local.UserDataManager
import timber.log.Timber

class MainActivity : MainActivityBase(), BooleanCallback, ScreenRefreshable {
    /**
     * Enabled from the start, so it takes every back press: the web store tab walks back through
     * its page history and then closes the activity, Discover closes the activity, and any other
     * tab jumps to a home tab instead.
     */
    val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val curFragment = navigator.getSelectedOrder()
            if (curFragment is MyStoreWebFragment) {
                val webFragment = navigator.getSelectedOrder() as MyStoreWebFragment
                if (webFragment.binding.webView.canGoBack()) {
                    webFragment.binding.webView.goBack()
                } else {
                    this@MainActivity.finish()
                }
            } else if (curFragment is DiscoverFragment) {
                finish()
            } else {
                var destination: Int
                // Business users go to the store tab only while the stored "isBusinessMode" flag
                // is on, where a missing flag falls back to the user's isBusiness value; everyone
                // else goes to Discover.
                destination = if (userDataManager.getUserSettings().isBusiness) {
                    if (AppSettings2.settings.getBoolean("isBusinessMode", UserDataManager.getUserSettings().isBusiness)) {
                        R.id.item_my_store
                    } else {
                        R.id.item_discover
                    }
                } else {
                    R.id.item_discover
                }
                // Setting selectedItemId fires the bottom bar's selection handling, so the tab
                // switch runs through the same path as a user tap.
                view.findViewCached<BottomNavigationView>(R.id.bottomNavigationBar).selectedItemId = destination
            }
        }
    }

    /**
     * Handed to MainPresenter in onCreate, so it must be injected before that line runs.
     */
    @Inject
    public lateinit var mainModel: MainSession

    @Inject
    lateinit var userDataManager : UserDataManager

    @Inject
    lateinit var eventTrackingManager : EventTrackingManager

    /**
     * Read from the FROM_WIDGET extra in onCreate and false otherwise.
     */
    var fromWidget: Boolean = false

    /**
     * Registered in onCreate; reading it, or requestPermissionLauncher, before then throws because
     * it is lateinit.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<String>

    /**
     * Set by onActivityReenter when it has already applied a returned result, so that
     * onActivityResult skips the same extras; onActivityResult clears it again every time it runs.
     */
    var refreshPending: Boolean = false

    /** The launcher the navigator asks for the notification permission with. */
    val requestPermissionLauncher: ActivityResultLauncher<String> get() = permissionLauncher

    companion object {
        /**
         * Shared flag set to true here whenever a returned result or a refresh reloads Discover,
         * Favorites or the manufacturer list; nothing in this class sets it back to false.
         */
        @JvmField
        var favoritesRefreshed: Boolean = false
    }

    /**
     * All three are created in onCreate in this order, and the presenter receives the view and the
     * navigator, so none can be used earlier.
     */
    lateinit var view: MainView
    lateinit var presenter: MainPresenter
    lateinit var navigator: MainNavigatorImpl

    /**
     * Hands the presenter out typed as MainNavigationListener, which is the interface the
     * favorites overlay code uses.
     */
    fun getMainPresenter(): MainNavigationListener = presenter

    fun getMainView(): MainView = view

    /**
     * Builds the fragment for a destination, picks the bottom bar item that matches it and passes
     * both to presenter.updateOrder, which makes the swap; the fragment is also returned to the
     * caller.
     */
    fun navigateTo(destination: HomeScreenNavigationBuilder.Destination): MainFragment {
        // True only when the stored location name is exactly "No selected location" and onboarding
        // is done; the name is then replaced with "Your location" before any fragment is built.
        var navigateLocalStores: Boolean = AppSettings2.getSelectedLocationName() == "No selected location" && presenter.isOnboardingDone()

        if (navigateLocalStores) {
            AppSettings2.setSelectedLocationName("Your location")
        }

        val fragment: MainFragment
        // Stays item_discover unless a branch below changes it, which covers DISCOVER and the
        // fallback branch when it builds Discover.
        var navigationAction = R.id.item_discover
        when (destination) {
            HomeScreenNavigationBuilder.Destination.MY_STORE -> {
                fragment = MyStoreWebFragment.newInstance(userDataManager.getUserSettings().myStoreUrl)
                navigationAction = R.id.item_my_store
            }
            HomeScreenNavigationBuilder.Destination.DISCOVER -> {
                fragment = DiscoverFragment()
            }
            HomeScreenNavigationBuilder.Destination.BROWSE,
            HomeScreenNavigationBuilder.Destination.LIST,
            HomeScreenNavigationBuilder.Destination.MAP -> {
                // LIST opens Browse on page 0 and MAP on page 1; plain BROWSE reads the per-user
                // key, for example "42_browseStartPage" for user 42, and uses 0 when nothing is
                // stored.
                val startPage = when (destination) {
                    HomeScreenNavigationBuilder.Destination.LIST -> 0
                    HomeScreenNavigationBuilder.Destination.MAP -> 1
                    else -> {
                        val userId = UserDataManager.getUser().userId
                        AppSettings2.usersettings.getInt(userId + "_browseStartPage", 0)
                    }
                }
                fragment = BrowseFragment()
                val arguments = Bundle()
                arguments.putInt("STARTPAGE", startPage)
                fragment.arguments = arguments
                navigationAction = R.id.item_browse
            }
            HomeScreenNavigationBuilder.Destination.FAVORITES -> {
                fragment = FavoritesFragment()
                navigationAction = R.id.item_favourites
            }
            HomeScreenNavigationBuilder.Destination.MORE -> {
                fragment = MoreStuffFragment()
                navigationAction = R.id.item_more
            }
            HomeScreenNavigationBuilder.Destination.MANUFACTURER -> {
                fragment = ManufacturerFragment()
                navigationAction = R.id.item_manufacturer
            }
            else -> {
                // Any other destination becomes the web store tab when the presenter says it
                // should show, and Discover otherwise.
                fragment = if (presenter.shouldShowMyStore()) {
                    navigationAction = R.id.item_my_store
                    MyStoreWebFragment.newInstance(userDataManager.getUserSettings().myStoreUrl)
                } else {
                    DiscoverFragment()
                }
            }
        }
        presenter.updateOrder(fragment, navigationAction)
        return fragment
    }

    /**
     * Forwards the for-sale toggle straight to checkFavoritesOverlay.
     */
    override fun onFavoritesForSaleChanged(enabled: Boolean) {
        checkFavoritesOverlay(enabled)
    }

    /**
     * The flag always goes to setRefreshing, but it reaches setNavigationEnabled only when more
     * than seven days have passed since the per-user overlay timestamp.
     */
    public fun checkFavoritesOverlay(isUserScrollingVertically: Boolean) {
        getMainPresenter().setRefreshing(isUserScrollingVertically)

        val currentTime: Long = System.currentTimeMillis()
        val lastShown: Long = AppSettings2.usersettings.getLong("${UserDataManager.getUser().userId}_favoritesForSaleOverlayShown", 0L)
        // Seven days is 604,800,000 ms; with no stored timestamp lastShown is 0, so the check
        // passes for any current clock.
        val lastShownPlus7Days: Long = lastShown + TimeUnit.DAYS.toMillis(7)

        if (currentTime > lastShownPlus7Days) {
            getMainPresenter().setNavigationEnabled(isUserScrollingVertically)
        }
    }

    /**
     * Looks at each touch only while Browse is selected and its pager shows the map page; the
     * event is always handed on to super, so the views still get it.
     */
    public override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val selectedFragment: MainFragment = navigator.getSelectedOrder()
        if (selectedFragment is BrowseFragment && ev != null) {
            val browseFragment = selectedFragment
            val binding = browseFragment.binding
            if (binding != null) {
                val currentItem = binding.viewPager.currentItem

                if (browseFragment.viewPagerAdapter.getFragment(currentItem) is BrowseMap) {
                    val browseMap = browseFragment.viewPagerAdapter.getFragment(currentItem) as BrowseMap

                    // A finger going down hides the map overlay, and when the map shows an error
                    // tied to a back or skip action it brings back the location layout.
                    if (ev.action == MotionEvent.ACTION_DOWN) {
                        browseMap.overlay?.hide()

                        if (browseMap.errorShown && browseMap.errorState != null) {
                            when (browseMap.errorState) {
                                UiAction.BackAction -> {
                                    browseMap.showLocationLayout()
                                }
                                UiAction.SkipAction -> {
                                    browseMap.showLocationLayout()
                                }
                                else -> {}
                            }
                        }
                    }
                    // On lift, a touch above the top edge of the item list fades the list out if
                    // it is visible and not reloading, and otherwise shows it again.
                    if (ev.action == MotionEvent.ACTION_UP) {

                        if (browseMap.findViewCached<RecyclerView>(R.id.itemList) != null
                            && ev.y < browseMap.findViewCached<RecyclerView>(R.id.itemList).y) {
                            // check that we didn't come here because of reloading
                            if (!browseMap.isReloading && browseMap.findViewCached<RecyclerView>(R.id.itemList).visibility == View.VISIBLE) {
                                if (browseMap.findViewCached<RecyclerView>(R.id.itemList) != null && browseMap.findViewCached<RecyclerView>(R.id.itemList) != null) {
                                    // Fades the list to alpha 0 over 250 ms; a cancelled fade puts
                                    // alpha back to 1, and a finished one hides the list while it
                                    // keeps its space.
                                    val animator = browseMap.findViewCached<RecyclerView>(R.id.itemList)
                                        .animate()
                                        .alpha(0f)
                                        .setDuration(250)
                                    val listener = SimpleAnimatorListener()
                                    listener.onCancel = {
                                        browseMap.findViewCached<RecyclerView>(R.id.itemList).alpha = 1f
                                    }
                                    listener.onEnd = {
                                        browseMap.findViewCached<RecyclerView>(R.id.itemList).visibility = View.INVISIBLE
                                    }
                                    animator.setListener(listener)
                                }
                            } else {
                                browseMap.showItemList()
                            }
                        }

                        // Cleared on every lift, so a reload marks at most the next touch.
                        browseMap.isReloading = false
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Pull-to-refresh from the ScreenRefreshable contract goes straight to the presenter.
     */
    override fun refreshContent(){
        presenter.onRefresh()
    }

    /**
     * Only results carrying a "favorite_changed" or "refresh" extra with RESULT_OK are applied;
     * Browse gets the whole intent, while Discover marks favorites as refreshed and refreshes from
     * it.
     */
    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null && (data.hasExtra("favorite_changed") || data.hasExtra("refresh"))) {

            // Tells the next onActivityResult that this result has already been applied.
            refreshPending = true
            val selectedFragment: MainFragment = navigator.getSelectedOrder()

            if (selectedFragment is BrowseFragment) {
                selectedFragment.handleResultIntent(data)
            } else if (selectedFragment is DiscoverFragment) {
                favoritesRefreshed = true
                selectedFragment.handleRefresh(data)
            }
        }
    }

    /**
     * First applies favorite or refresh extras unless onActivityReenter already did, then
     * dispatches on the request code to refresh whichever tab is selected.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if(refreshPending == false && resultCode == Activity.RESULT_OK && data != null && (data.hasExtra("favorite_changed") || data.hasExtra("refresh"))) {
            val selectedFragment: MainFragment = navigator.getSelectedOrder()

            if (selectedFragment is BrowseFragment) {
                selectedFragment.handleResultIntent(data)
            } else if (selectedFragment is DiscoverFragment) {
                favoritesRefreshed = true
                selectedFragment.handleRefresh(data)
            } else if (selectedFragment is FavoritesFragment) {
                // reload favorites
                if (data.getBooleanExtra("refresh", false)) {
                    favoritesRefreshed = true
                    selectedFragment.resetPaging()
                    val viewModel = selectedFragment.getViewModel()
                    // After resetPaging the current page is read, marked as the end when past
                    // totalPages, advanced by one and then loaded; for example page 3 with 2 total
                    // pages sets endReached, stores 4 and loads page 3.
                    var page = viewModel.page
                    if (page > viewModel.totalPages) {
                        viewModel.endReached = true
                    }
                    viewModel.page = page + 1
                    selectedFragment.loadPage(page)
                }
            }else if (selectedFragment is ManufacturerFragment) {
                if (data.getBooleanExtra("refresh", false)) {
                    favoritesRefreshed = true
                    // Follows the same paging steps as Favorites, but loads through the fragment's
                    // view model with its load listener.
                    selectedFragment.reloadManufList()
                    val viewModel = selectedFragment.getViewModel()
                    var page = viewModel.page
                    if (page > viewModel.totalPages) {
                        viewModel.endReached = true
                    }
                    viewModel.page = page + 1
                    selectedFragment.getViewModel().loadPage(page, selectedFragment.loadListener)
                }
            }
        }
        // Cleared here whatever path ran above, so a reentered result suppresses at most one
        // onActivityResult.
        refreshPending = false

        // Each tab reloads in its own way: Browse refreshes its current page, Discover reloads
        // buckets, Favorites shows loading and resets paging, and the manufacturer tab hides its
        // error view and shows its list and title before reloading.
        if (requestCode == 222 && resultCode == Activity.RESULT_OK) {
            val selectedFragment: MainFragment = navigator.getSelectedOrder()
            if (selectedFragment is BrowseFragment) {
                selectedFragment.refreshCurrentFragment()
            } else if (selectedFragment is DiscoverFragment) {
                selectedFragment.reloadBuckets()
            } else if (selectedFragment is FavoritesFragment) {
                selectedFragment.run {
                    showLoading()
                    this.resetPaging()
                }
            }else if (selectedFragment is ManufacturerFragment) {
                selectedFragment.run {
                    this.binding!!.errorView.visibility = View.GONE
                    this.binding!!.manufacturerList.visibility = View.VISIBLE
                    this.binding!!.titleView.visibility = View.VISIBLE
                    this.reloadManufList()
                }
            }
        } else if (requestCode == 654 && resultCode == Activity.RESULT_OK && data != null) {
            val selectedFragment: MainFragment = navigator.getSelectedOrder()
            if (selectedFragment is BrowseFragment) {
                val browseFragment: BrowseFragment = selectedFragment
                browseFragment.refreshCurrentFragment()
                // Refreshes the current Browse page and then redraws the filter chips with
                // updateFilters(false).
                browseFragment.binding!!.filterList.updateFilters(false)
            }
        } else if (requestCode == 223) {
            val selectedFragment: MainFragment = navigator.getSelectedOrder()
            if (selectedFragment is BrowseFragment) {
                selectedFragment.refreshCurrentFragment()
            } else if (selectedFragment is DiscoverFragment) {
                selectedFragment.reloadBuckets()
            }
        } else if (requestCode == 1212 && resultCode == Activity.RESULT_OK) {
            // The location picker saved a place or radius: Discover loads its feed there (Browse
            // reloads through the picker's "refresh" extra above).
            val selectedFragment: MainFragment = navigator.getSelectedOrder()
            if (selectedFragment is DiscoverFragment) {
                selectedFragment.reloadBuckets()
            }
        } else if (requestCode == 1234) {
            // The snackbar shows only for this exact custom result code.
            if (resultCode == 1267) {
                val helper = SnackbarHelper(this)
                helper.message = getString(R.string.webview_message_sent)
                helper.activity = this
                helper.duration = 600L
                helper.show()
            }
        } else if (requestCode == 1000) {
            if (resultCode == 1002) {
                // This result acts like a user back press, so it goes through backPressCallback.
                onBackPressedDispatcher.onBackPressed()
            }
            if (resultCode == 1001) {
                val helper = SnackbarHelper(this)
                helper.message = getString(R.string.contact_us_message_sent)
                helper.activity = this
                helper.duration = 600L
                helper.show()
            }

        } else if(requestCode == 710){
            if (resultCode == Activity.RESULT_OK) {
                // Updates the bottom navigation and then opens the home screen on the store
                // destination.
                presenter.updateBottomNavigation(true)
                val navigationBuilder = HomeScreenNavigationBuilder(this)
                navigationBuilder.setDestination(HomeScreenNavigationBuilder.Destination.MY_STORE)
                // The main task is kept, so this activity stays underneath the launched home
                // screen.
                // clearTask is left at the builder's default, false.
                navigationBuilder.launch()
            }
        } else if(requestCode == 656){
            if (resultCode == Activity.RESULT_OK && data != null) {

                val selectedFragment: MainFragment = navigator.getSelectedOrder()
                if (selectedFragment is DiscoverFragment) {
                    // Members get recommendationPending set on Discover and see no tooltip.
                    if (selectedFragment.userDataManager.membership.enabled) {
                        selectedFragment.recommendationPending = true
                    } else {
                        val mainView = getMainView()
                        // only show the tooltip when no other popup, tooltip or expanded banner covers it
                        if (mainView.findViewCached<ConstraintLayout>(R.id.clPopupBackground).visibility != View.VISIBLE
                            && mainView.findViewCached<FrameLayout>(R.id.tooltipContainer).visibility != View.VISIBLE
                            && (mainView.findViewCached<AlertBanner>(R.id.alertBanner).visibility != View.VISIBLE
                                    || mainView.findViewCached<AlertBanner>(R.id.alertBanner).binding.bannerContent.visibility == View.VISIBLE)) {
                            // The guideline moves the tooltip fully to the edge in business mode
                            // and to 96% of the width otherwise.
                            val guideline: Guideline? = mainView.findViewCached(R.id.moreRecommendationGuideline)
                            guideline?.setGuidelinePercent(if (mainView.isBusinessMode) 1.0f else 0.96f)
                            val tooltip = mainView.findViewCached<View>(R.id.moreMenuRecommendationTooltip)
                            // The tooltip starts hidden and 20 px above its place, then fades and
                            // slides in over 400 ms; a click handler that hides it is set only
                            // once the animation ends.
                            tooltip.alpha = 0f
                            tooltip.translationY = -20f
                            tooltip.visibility = View.VISIBLE
                            val animator = tooltip.animate()
                            animator.duration = 400L
                            animator.alpha(1f)
                            animator.translationY(0f)
                            animator.startDelay = 0L
                            animator.withEndAction {
                                tooltip.setOnClickListener { it.visibility = View.GONE }
                            }
                            animator.start()
                        }
                    }
                    // Discover reloads its buckets whether or not the tooltip was shown.
                    selectedFragment.reloadBuckets()
                }
            }
        }
    }

    /**
     * The order matters: the view, navigator and presenter must exist before setContentView and
     * setupNavigation, and the start destination is chosen only after the launch extras have been
     * read.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarColor(
            window,
            this,
            com.app.tgtg.R.color.surfaces_10
        )

        view = MainView(this)
        navigator = MainNavigatorImpl(this)
        presenter = MainPresenter(view, mainModel, this, navigator)

        // Registered during onCreate, since the activity result API rejects registering once the
        // activity is started.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        }

        setContentView(getMainView())

        onBackPressedDispatcher.addCallback(backPressCallback)

        presenter.setupNavigation()

        var intent = intent
        // A non-null TOKEN extra is stored as the presenter's pendingEmail and the splash-hidden
        // step runs at once.
        if (intent.hasExtra("TOKEN") && intent.getStringExtra("TOKEN") != null) {
            presenter.pendingEmail = intent.getStringExtra("TOKEN")!!
            presenter.onSplashHidden()
        }
        if (intent.hasExtra("FROM_WIDGET")) {
            fromWidget = intent.getBooleanExtra("FROM_WIDGET", false)
        }

        val action : HomeScreenNavigationBuilder.Action? =
            if (intent.hasExtra("ACTION")) {
                // A present ACTION extra is cast to Action, so a value of another type would throw
                // here.
                intent.getSerializableExtra("ACTION") as HomeScreenNavigationBuilder.Action
            } else {
                null
            }

        var discoverRequested = false

        when(action){
            HomeScreenNavigationBuilder.Action.SHOW_SPLASH -> {
                val mainView = getMainView()
                // The splash action shows the profile, asks the update manager for update info,
                // hands any result to the view and marks the update check as done.
                mainView.presenter.showProfile()
                val appUpdateInfo = mainView.updateManager.appUpdateInfo
                appUpdateInfo.addOnSuccessListener { updateInfo -> mainView.onAppUpdateInfo(updateInfo) }
                UpdateCheckState.isChecked = true
            }
            HomeScreenNavigationBuilder.Action.FORCE_SHOW_DISCOVER -> {
                discoverRequested = true
            }
            HomeScreenNavigationBuilder.Action.PURCHASE_COMPLETE -> {
                presenter.enableBanner()
            }
            HomeScreenNavigationBuilder.Action.MNU_PURCHASE_COMPLETE -> {
                // The ID extra is read as a nullable string, and the banner is turned off.
                val token: String? =
                    if (getIntent().hasExtra("ID")) { getIntent().getStringExtra("ID") } else {null}
                presenter.disableBanner()
            }
            else -> {
            }
        }

        // retrieve last used filter, if MainActivity killed
        var filters: SearchFilter? =
                if (savedInstanceState != null) {
                    // A saved filter takes priority over one passed in the intent; whichever is
                    // found replaces the default filters and is saved to settings.
                    savedInstanceState.getParcelable("FILTER")
            } else if (intent.hasExtra("FILTER")) {
        intent.getParcelableExtra<SearchFilter>("FILTER")
        } else {null}
        if (filters != null) {
            FilterDefaults.filters = filters
            AppSettings2.saveFilter(filters)
        }

        // restore last used destination, if MainActivity killed
       var destination: HomeScreenNavigationBuilder.Destination =
                if (savedInstanceState != null) {
                    // The saved destination name, or "DEFAULT" when none was stored, is turned
                    // back into the enum by valueOf and wins over everything else; next comes a
                    // forced Discover, then the intent's DESTINATION, then BROWSE.
                    HomeScreenNavigationBuilder.Destination.valueOf(
                        savedInstanceState.getString("CURRENT_FRAGMENT_TAG") ?: "DEFAULT"
                    )
                } else if (discoverRequested) {
                    HomeScreenNavigationBuilder.Destination.DISCOVER
                } else if (intent.hasExtra("DESTINATION")) {
                    intent.getSerializableExtra("DESTINATION") as HomeScreenNavigationBuilder.Destination
                }else {HomeScreenNavigationBuilder.Destination.BROWSE}

        // Builds and shows the first tab, which also selects its bottom bar item through
        // updateOrder.
        navigateTo(destination)

        val topView: View = getMainView().findViewCached<View>(R.id.topView)

        val bottomNavigationView = getMainView().findViewCached<BottomNavigationView>(R.id.bottomNavigationBar)

        // Pads the content against the top view and the bottom bar before the ready event is sent
        // and the tutorial is offered.
        applyPadding(topView, bottomNavigationView)
        eventTrackingManager.trackEventWithProperties(AnalyticsAction.CORE_APP_READY, null)
        presenter.maybeShowTutorial()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback was added without a lifecycle owner, so it stays registered until it is
        // removed here.
        backPressCallback.remove()
    }

    public override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every permission answer is handled for whichever tab is selected, whatever the request
        // code is.
        val curFragment: MainFragment = navigator.getSelectedOrder()
        Timber.d("onRequestPermissionResults: curFragment = " + curFragment + ",   grantResults = " + grantResults.contentToString())

        if (curFragment is BrowseFragment) {
            var browseFragment = curFragment
            browseFragment.run {
                    // Browse always switches its location label and icon to the current location;
                    // an empty grantResults array, as after a cancelled request, counts as not
                    // granted.
                    val locationLabel = this@MainActivity.getString(R.string.location_picker_your_location)
                    this.binding!!.locationView.setLocationName(locationLabel)
                    this.binding!!.locationView.setLocationIcon(R.drawable.ic_map_marker)
                    AppSettings2.setSelectedLocationName("Your location")
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        var currentItem = binding!!.viewPager.currentItem

                            // we are on the list
                            if (viewPagerAdapter.getFragment(currentItem) is BrowseList) {
                                var selectedFragment = viewPagerAdapter.getFragment(currentItem) as BrowseList
                                selectedFragment.findViewCached<GenericErrorView>(R.id.errorView).visibility = View.GONE
                            } else if (viewPagerAdapter.getFragment(currentItem) is BrowseMap) {
                                var selectedFragment = viewPagerAdapter.getFragment(currentItem) as BrowseMap
                                selectedFragment.showLocationLayout()
                            }
                    }
                    refreshCurrentFragment()
            }
        } else if (curFragment is DiscoverFragment) {
                // Discover stores "Your location" and reloads its buckets.
                AppSettings2.setSelectedLocationName("Your location")
                curFragment.reloadBuckets()
        } else if (curFragment is FavoritesFragment) {
            curFragment.resetPaging()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume and leaves the presenter to decide whether the login screen is
        // needed.
        getMainPresenter().showLoginScreen()
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the enum name under the key that onCreate passes to valueOf, so a recreated
        // activity reopens the same destination.
        outState.putString("CURRENT_FRAGMENT_TAG", MainNavigatorImpl.currentDestination.name)
    }

}
