/*
 * Drives the main screen. Menu and bottom-bar selections become tab fragments shown through
 * MainNavigator, debug menu entries reset opt-in and latency settings, and the order list becomes
 * a banner or an opt-in prompt. MainPresenter registers itself with the navigator and the view
 * when it is built; setupNavigation then installs it as the drawer and bottom-bar listener. The
 * flags bannerEnabled, showPrompts, navigating and busy, plus the shared startupChecked, decide
 * whether banners appear with their extras and whether a navigation refresh must wait.
 */
package app.main

import app.model.SearchFilter
import app.fragment.MainFragment
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.voucher.response.VoucherDetails
import analytics.EventTrackingManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.core.app.NotificationManagerCompat
import app.browse.BrowseFragment
import app.data.local.AppSettingsManager
import app.data.local.FilterDefaults
import app.data.local.UserDataManager
import app.favorites.FavoritesFragment
import app.fragment.MyStoreWebFragment
import app.manufacturer.ManufacturerFragment
import app.morestuff.MoreStuffFragment
import app.remote.api.ApiClient
import settings.AppSettings2
import com.app.tgtg.R
import app.discover3.DiscoverFragment
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Opens the main screen's other screens and switches its tabs.
 */
interface MainNavigator {
    fun showPushExplanation()

    fun showNewsletterOptIn()

    /**
     * The MainPresenter init block calls this once with the presenter itself, before the view
     * receives the presenter.
     */
    fun attachView(view: MainNavigationListener)

    fun showEmailExplanation()

    /**
     * The single-order banner's click calls this with the source "Order_Banner".
     */
    fun onOrderAction(order: Order, action: String?)

    fun showEmailPrompt()

    fun showPurchaseSuccess()

    /**
     * onLocationChanged and onLocationSelected both forward their filter here unchanged.
     */
    fun showFilters(filter: SearchFilter)

    fun showPushOptIn()

    fun showVoucherDetails(voucher: VoucherDetails)

    fun showOrderList()
    fun showPhoneExplanation()
    fun showServerMessage()
    fun requestNotificationPermissionIfMissing()
    fun showLocationPicker()

    fun showDrareFen()
    /** Shows a tab's fragment; findMyStoreFragment finds My Store again while it is kept. */
    fun showTab(fragment: MainFragment)
    /**
     * The presenter reads this to gate setNavigationEnabled and My Store reselection, and to reach
     * the Discover fragment's verify-email banner.
     */
    fun getCurrentFragment(): MainFragment?
    fun findMyStoreFragment(): MainFragment?

    /** Opens the reservations (the order list). */
    fun showHome()

    /** Selects the home tab: My Store when the presenter shows it, else Discover. */
    fun onHomeSelected()

    /** Asks for the notification permission (API 33 and above). */
    fun requestNotificationPermission()

    /** The banner for two or more orders was clicked: opens the order list. */
    fun onFallbackBanner()

    /** Opens the order whose state changed, tracking [source]. */
    fun showOrderStateChangedPopup(order: Order, source: String?)
}

/**
 * The constructor takes a MainViewImpl but stores it as MainView. Every coroutine the presenter
 * starts, including those in processOrders, is launched in the given scope.
 */
class MainPresenter internal constructor(
  view: MainViewImpl,
  accountService: AppDataSource,
  scope: CoroutineScope,
  navigator: MainNavigator
) : MainNavigationListener {

  /**
   * When true, the order banner is shown in its enabled form. enableBanner sets it, and
   * disableBanner clears it, as does any banner shown while navigating is false.
   */
  private var bannerEnabled = false

  /**
   * Starts true and is cleared together with bannerEnabled; it is also cleared when either of the
   * first two orders is a MANUFACTURER order.
   */
  private var showPrompts = true

  /**
   * Set by disableBanner and cleared by enableBanner and showHome; no code here reads it.
   */
  var menuPending = false

  /**
   * While true, banners are shown with both extras off and the banner flags are left untouched for
   * a later call.
   */
  var navigating = false

  /**
   * Raised in showLoginScreen; while it is true, setNavigationEnabled(true) is put off and
   * retried.
   */
  var verifyEmailPending = false

  /**
   * True only while the zero-order path waits for checkVouchers, so navigation refreshes are
   * deferred during that time.
   */
  private var busy = false
  /**
   * A non-null value makes onSplashHidden request a login code for this address.
   */
  var pendingEmail: String? = null

  val view: MainView
  val accountService: AppDataSource
  val appSettings = AppSettings2
  val analyticsState = EventTrackingManager
  val navigator: MainNavigator
  val scope: CoroutineScope
  /**
   * The fields are assigned before the presenter hands itself to the navigator and the view, so
   * their callbacks can already use it.
   */
  init {
    this.view = view
    this.accountService = accountService
    this.scope = scope
    this.navigator = navigator
    navigator.attachView(this)
    view.setPresenter(this)
  }

  override fun onNavigationItemSelected(item: MenuItem): Boolean {
    onMenuItemSelected(item)
    // Returning true marks the tapped item as selected, whatever branch onMenuItemSelected took.
    return true
  }

  override fun onNavigationItemReselected(item: MenuItem) {
    onNavBarReselected(item)
  }

  /**
   * Opens the account section: the More tab, where the profile lives.
   */
  override fun showProfile() {
    // Opens a new MoreStuffFragment and selects item_more, the same path as tapping that item.
    updateOrder(MoreStuffFragment(), R.id.item_more)
  }

  fun onNavBarReselected(menuItem: MenuItem) {
    // My Store reselected while another page shows (a start page its menu has no tab for) opens it.
    if (menuItem.itemId == R.id.item_my_store && navigator.getCurrentFragment() !is MyStoreWebFragment) onMenuItemSelected(menuItem)

  }

  override fun onFragmentCommitted(fragment: MainFragment) {

  }

  override fun showOrderDetail(fragment: MainFragment) {

  }

  fun onMenuItemSelected(item: MenuItem) {
    // Handles debug entries and tab items alike; every branch, including the fallback, ends with
    // the three view calls after the when.
    when (item.itemId) {
      R.id.clearPushSeen -> {
        appSettings.setPushPromptSeen(false)
        view.showTitle("Push re-opt-in has been reset")
      }

      R.id.clearEmailSeen -> {
        appSettings.setEmailPromptSeen(false)
        view.showTitle("Email re-opt-in has been reset")
      }

      R.id.clearTimestampOptIn -> {
        // Setting both timestamps to four days back puts them outside the 3-day window in
        // processOrders, because now minus (now - 4 days) is 4 days, which is more than 3. The
        // prompts become eligible again, provided their seen flags are also false.
        appSettings.setPushPromptSeenAt(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(4))
        appSettings.setEmailPromptSeenAt(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(4))
        view.showTitle("Timestamp cleared")
      }

      R.id.goToPhoneExplanationActivity -> {
        navigator.showPhoneExplanation()
      }

      R.id.goToNewSuccessAnimation -> {
        navigator.showPurchaseSuccess()
      }

      R.id.goToMessageActivity -> {
        navigator.showServerMessage()
      }

      R.id.goToPushExplanationActivity -> {
        navigator.showPushExplanation()
      }

      R.id.goToEMailPromptView -> {
        navigator.showEmailPrompt()
      }

      R.id.goToDrareFenView -> {
        navigator.showDrareFen()
      }

      R.id.goToEmailExplanationActivity -> navigator.showEmailExplanation()
      R.id.highLatency -> run {
        // Each tap adds 500, so two taps leave 1000, and that number is put into the message as it
        // stands.
        ApiClient.retryCount += 500
        val latency: String = String.format(
          "Set artificial network latency to %s second(s)",
          ApiClient.retryCount
        )
        view.showTitle(latency)
      }

      R.id.normalLatency -> run {
        ApiClient.retryCount = 0
        view.showTitle("Removed artificial network latency")
      }

      R.id.item_favourites -> {
        updateOrder(FavoritesFragment(), R.id.item_favourites)
      }

      R.id.item_manufacturer -> {
        updateOrder(ManufacturerFragment(), R.id.item_manufacturer)
      }
      R.id.item_more -> {
        updateOrder(MoreStuffFragment(), R.id.item_more)
      }
      R.id.item_discover -> {
        updateOrder(DiscoverFragment(), R.id.item_discover)
      }

      R.id.item_browse -> {
        // The start page is stored per user under userId + "_browseStartPage" with 0 as the
        // default, and it reaches BrowseFragment as the "STARTPAGE" argument.
        val startPage = appSettings.mainSharedPrefs().getInt(
          UserDataManager.getUser().userId + "_browseStartPage",
          0
        )
        val browseFragment = BrowseFragment()
        val args = Bundle()
        args.putInt("STARTPAGE", startPage)
        browseFragment.setArguments(args)
        updateOrder(browseFragment, R.id.item_browse)
      }

      R.id.item_my_store -> {
        // A My Store fragment that the navigator still holds is reused; only when none exists is a
        // new one built from the user's myStoreUrl, so the !! below always gets a non-null value.
        var fragment = navigator.findMyStoreFragment()
        if (fragment == null) {
          val fragmentUrl = UserDataManager.getUserSettings().myStoreUrl
          fragment = MyStoreWebFragment.newInstance(fragmentUrl)
        }
        updateOrder(fragment!!, R.id.item_my_store)
      }

      else -> {
        // Any other id falls back to the home tab: My Store when shouldShowMyStore is true,
        // otherwise Discover.
        if (shouldShowMyStore()) {
          val url =
            UserDataManager.getUserSettings().myStoreUrl
          updateOrder(
            MyStoreWebFragment.newInstance(url),
            R.id.item_my_store
          )
        } else {
          updateOrder(DiscoverFragment(), R.id.item_discover)
        }
      }

    }

    // These calls run after every menu selection, debug entries included.
    view.hideProgress()
    view.hideEmptyOrders()
    view.showRetry()
  }

  /** The delayed retry of [setNavigationEnabled] (posted while a check is still running). */
  fun performRefresh(enabled: Boolean) = setNavigationEnabled(enabled)

  override fun setNavigationEnabled(enabled: Boolean) {
    // The method acts only while Discover is the current tab. A call with enabled set to false
    // never does anything.
    if (navigator.getCurrentFragment() !is DiscoverFragment) {
      return
    }
    if (enabled && (verifyEmailPending || busy)) {
      // While an email check or the voucher check is still running, a RefreshRunnable for this
      // presenter and value is posted on the main looper with a 1000 ms delay instead of acting
      // now.
      Handler(Looper.getMainLooper()).postDelayed(RefreshRunnable(this, enabled), 1000)
    } else if (enabled && view.isActive()) {
      val now = System.currentTimeMillis()
      // The current time is stored under userId + "_favoritesForSaleOverlayShown", only when the
      // view reports itself active.
      appSettings.mainSharedPrefs()
        .edit()
        .putLong(UserDataManager.getUser().userId + "_favoritesForSaleOverlayShown", now)
        .apply()
    }
  }

  override fun setRefreshing(enabled: Boolean) {
    view.setRefreshEnabled(enabled)
  }

  override fun showLoginScreen() {
    view.showEmptyOrders()
    // The first call after start runs CheckBannerOrdersAction; later calls take the verify branch
    // at most once, until startupChecked is reset.
    if (!startupChecked) {
      scope.launch {
        CheckBannerOrdersAction(this@MainPresenter).execute()
      }
    } else if (!verifyEmailPending) {
      if (!view.isLoggedIn() && startupChecked) {
        // verifyEmailPending is raised before the launch so setNavigationEnabled defers from now
        // on. startupChecked goes back to false, so the next call takes the first branch again.
        verifyEmailPending = true
        startupChecked = false
        scope.launch(Dispatchers.Main) {
          checkReceipts()
        }
      }
    }

    scope.launch {
      // Runs on every call, whichever branch above was taken.
      CheckPushTokenAction(this@MainPresenter).execute()
    }

    // The second argument is true only when My Store is not the home tab.
    view.setTabsEnabled(
      UserDataManager.getUserSettings().hasExpiredPaymentMethods,
      !shouldShowMyStore()
    )

    view.showSplash()
  }

  fun onSplashHidden() {
    // Copying the field to a local lets the null check smart-cast; nothing happens when no email
    // is pending.
    val email = pendingEmail
    if (email != null) {
      scope.launch{
        val result = accountService.requestLoginCode(email)
        // On success, the snackbar's action hides Discover's verify-email banner if Discover is
        // current, and user settings are refreshed in a separate coroutine; on failure, an error
        // snackbar with an OK button is shown.
        if (result.isSuccess()) {
          view.showSnackbar(
            R.string.verify_email_title,
            R.string.verify_email_description,
            R.string.verify_email_btn_positive
          ) {
            if (navigator.getCurrentFragment() is DiscoverFragment) {
              (navigator.getCurrentFragment() as DiscoverFragment).hideVerifyEmailBanner()
            }

          }
          scope.launch { getUpdatedUserSettings() }
        } else {
          view.showSnackbar(
            R.string.verify_email_title_error,
            R.string.verify_email_description_error,
            android.R.string.ok
          ) { }
        }
      }
    }
  }

  override fun showHome() {
    menuPending = false
  }

  override fun onLocationChanged(filter: SearchFilter) {
    navigator.showFilters(filter)
  }

  override fun updateOrder(fragment: MainFragment, itemId: Int) {
    // Every tab switch goes through here: the navigator shows the fragment and the bottom bar
    // marks itemId as selected.
    navigator.showTab(fragment)
    view.setBottomNavigation2(itemId)
  }

  override fun onAccountClicked() {
    view.hideEmptyState()
    // The location view always receives FilterDefaults.filters, not a filter passed in by the
    // caller.
    val filter = FilterDefaults.filters
    view.showLocation(filter)
  }

  override fun onHomeClicked() {
    navigator.onHomeSelected()
  }

  fun maybeShowTutorial() {
    // Progress is shown only when the data source's isInternetConnected reports true.
    if (accountService.isInternetConnected()) {
      view.showProgress()
    }
  }

  fun isOnboardingDone(): Boolean {
    // The result is the data source's isLocationEnabled answer.
    return accountService.isLocationEnabled()
  }

  fun updateBottomNavigation(changed: Boolean) {
    // true maps to 0 and false to 1; setupNavigation passes shouldShowMyStore, so a My Store user
    // gets 0.
    view.setBottomNavigation(if (changed) 0 else 1)
  }

  fun shouldShowMyStore(): Boolean {
    // My Store is the home tab of a business user whose stored business mode is on; the mode
    // defaults to isBusiness when it was never stored.
    val userSettings = UserDataManager.userSettings ?: return false
    // Example: isBusiness true with isBusinessMode never stored gives true; a stored false gives
    // false; isBusiness false gives false whatever is stored; null settings returned false above.
    return userSettings.isBusiness &&
      appSettings.settings.getBoolean("isBusinessMode", userSettings.isBusiness)
  }

  fun enableBanner() {
    // Re-arms the next order banner with its extras and clears menuPending.
    bannerEnabled = true
    showPrompts = false
    menuPending = false
  }

  fun onRefresh() {
    view.hideNotification()
  }

  fun disableBanner() {
    // Turns both banner extras off and raises menuPending.
    bannerEnabled = false
    showPrompts = false
    menuPending = true
  }

  /** The popup over the banner was dismissed (background or close icon): it is hidden. */
  fun dismissPopup() {
    view.hideSplash()
  }

  /** A tooltip was tapped or closed: the tooltip container is hidden. */
  fun onRetryClick() {
    view.hideRetry()
  }

  /** The "restart" action of the update-downloaded snackbar installs the downloaded update. */
  fun onSnackbarUpdateClick() {
    view.updateManager.completeUpdate()
  }

  /** A second after the voucher banner appeared: its popup box is fitted to the laid-out screen. */
  fun onResumeAlert() {
    view.showEmptyOrders()
  }

  /** The location view asked to change the search area: the filter screen opens. */
  fun onLocationSelected(filter: SearchFilter) {
    navigator.showFilters(filter)
  }

  /** Ten minutes after the reservation ended: the order banner is taken down. */
  fun onBottomSheetResumed() {
    view.hideLoading()
  }

  /** [processOrders] for this presenter. */
  fun processOrders(allOrders: List<Order>) {
    processOrders(this, allOrders)
  }

  fun setupNavigation() {
    // The debug menu is hidden and the drawer listener is set before the bottom bar is configured;
    // the bar's listeners are attached last.
    view.setDebugMenuVisibility(false)
    view.setDrawerItemSelectedListener(this)
    updateBottomNavigation(shouldShowMyStore())
    view.showEmptyState()
    view.setOnNavBarItemSelectedListener(this)
    view.setOnNavBarItemReselectedListener(this)
  }

  companion object {
    @JvmField
    var startupChecked = false

    @JvmStatic
    fun processOrders(presenter: MainPresenter, allOrders: List<Order>) {
      when (allOrders.size) {

        // Has No Orders - Check To Show Other Banners or Dialogs
        0 -> presenter.scope.launch(Dispatchers.Main) {

          // Check User For Vouchers
          var showVoucherBanner = false
          val userSettings = UserDataManager.getUserSettings()
          if (userSettings.hasAnyVouchers) {
            // busy stays true until join returns, so setNavigationEnabled keeps deferring while
            // checkVouchers runs.
            presenter.busy = true
            presenter.scope.launch(Dispatchers.Main) {
              val shownAlert = Ref.BooleanRef()
              // checkVouchers writes whether it showed an alert into shownAlert; that value is
              // read only after the join below.
              presenter.checkVouchers(shownAlert)
              showVoucherBanner = shownAlert.element
            }.join()
            presenter.busy = false
          }

          // A voucher alert shown here ends this run, so no opt-in prompt follows it.
          if (showVoucherBanner) {
            return@launch
          }

          // Do Nothing If The User Is A Business
          if (UserDataManager.getUserSettings().isBusiness) {
            return@launch
          }

          // Both opt-in prompts have already been shown
          if (presenter.appSettings.isEmailPromptSeen() && presenter.appSettings.isPushPromptSeen()) {
            return@launch
          }

          if (AppSettingsManager.needsOptInPrompt(
              UserDataManager.getUser().countryIso ?: ""
            )
          ) {
            // True means no email prompt is needed, because the user already wants the newsletter
            // or has no email.
            val emailOptIn = UserDataManager.getUser().wantsNewsletter() ||
                    UserDataManager.getUser().email.isNullOrEmpty()

            // True means no push prompt is needed, because notifications are on or the stored
            // "_googlePlayAvailable" flag is false or missing.
            val pushOptIn = presenter.accountService.areNotificationsEnabled() ||
                    !presenter.appSettings.appsettings.getBoolean("_googlePlayAvailable", false)

            if (!emailOptIn || !pushOptIn) {
              // Email opt-in is asked again only if it was never shown or more than 3 days ago
              if (!emailOptIn && !presenter.appSettings.isEmailPromptSeen() &&
                (presenter.appSettings.getEmailPromptSeenAt() == 0L ||
                        System.currentTimeMillis() - presenter.appSettings.getEmailPromptSeenAt() > TimeUnit.DAYS.toMillis(3))
              ) {
                // The seen flag is set before the delayed post, so a second run does not queue the
                // prompt again. The return limits each run to one prompt.
                presenter.appSettings.setEmailPromptSeen(true)
                Handler(Looper.getMainLooper()).postDelayed(
                  { presenter.navigator.showNewsletterOptIn() },   // the newsletter re-opt-in
                  2000L
                )
                return@launch
              }

              if (!pushOptIn && !presenter.appSettings.isPushPromptSeen()) {
                // Push opt-in is asked again only if it was never shown or more than 3 days ago
                if (presenter.appSettings.getPushPromptSeenAt() != 0L &&
                  System.currentTimeMillis() - presenter.appSettings.getPushPromptSeenAt() <= TimeUnit.DAYS.toMillis(3)
                ) {
                  // Example: a push prompt seen 1 day ago is within 3 days, so the run stops here;
                  // one seen 4 days ago, or never, goes on.
                  return@launch
                }

                presenter.appSettings.setPushPromptSeen(true)
                // A user who wants push on Android 13 (API 33) or later gets the runtime
                // permission request instead of the opt-in screen; otherwise the screen is posted
                // after 2000 ms.
                if (UserDataManager.getUser().wantsPushNotifications()) {
                  UserDataManager.context?.let {
                    NotificationManagerCompat.from(it).areNotificationsEnabled()
                  }
                  if (Build.VERSION.SDK_INT >= 33) {
                    presenter.navigator.requestNotificationPermission()
                    return@launch
                  }
                }

                Handler(Looper.getMainLooper()).postDelayed(
                  { presenter.navigator.showPushOptIn() }, 2000L   // the push re-opt-in
                )
              }
            }
          }
        }



        // Has only one order
        1 -> {

          // The title depends on whether the order is a MANUFACTURER order. The pickup start and
          // end are forced non-null. The enabled flag needs bannerEnabled while not navigating,
          // and the second flag also needs showPrompts and a non-manufacturer order. The logo
          // prefers the item logo and falls back to the store logo.
          val order = allOrders[0]
          presenter.view.showNotification(
            if ("MANUFACTURER" == order.orderType)
              R.string.banner_your_magic_parcel
            else
              R.string.banner_your_order,
            order.pickupInterval?.intervalStart!!,
            order.pickupInterval!!.intervalEnd!!,
            !presenter.navigating && presenter.bannerEnabled,
            "MANUFACTURER" != order.orderType && !presenter.navigating && presenter.showPrompts,
            order.itemLogo?.currentUrl ?: order.storeLogo?.currentUrl,
            "MANUFACTURER" == order.orderType
          ) {
            presenter.view.hideSplash()
            presenter.view.hideLoading()
            presenter.navigator.onOrderAction(order, "Order_Banner")
          }

          // Disable Banner After Showing
          if (!presenter.navigating) {
            presenter.bannerEnabled = false
            presenter.showPrompts = false
          }
        }

        else -> {

          // Only the first two orders are used; with three orders, the third is ignored.
          val bandOrder = allOrders[0]
          val itemOrder = allOrders[1]

          if ("MANUFACTURER" == bandOrder.orderType || "MANUFACTURER" == itemOrder.orderType) {
            // This runs before displayTop10OfferBanner is computed, so a MANUFACTURER order among
            // the two turns the second flag off.
            presenter.showPrompts = false
          }
          // The time shown is the first order's pickup end, forced non-null.
          val time = bandOrder.pickupInterval?.intervalEnd!!
          val enableBanner =
            !presenter.navigating && presenter.bannerEnabled
          val displayTop10OfferBanner =
            !presenter.navigating && presenter.showPrompts
          val url = bandOrder.itemLogo?.currentUrl ?: bandOrder.storeLogo?.currentUrl
          val s = itemOrder.itemLogo?.currentUrl ?: itemOrder.storeLogo?.currentUrl

          presenter.view.showMessage(
            time,
            enableBanner,
            displayTop10OfferBanner,
            url,
            s
          ) {
            presenter.view.hideSplash()
            presenter.view.hideLoading()
            // Clicking hides the splash and loading views, then opens the order list through the
            // navigator.
            presenter.navigator.onFallbackBanner()
          }

          // Disable Banner After Showing
          if (!presenter.navigating) {
            // The flags are cleared the same way as in the single-order branch.
            presenter.bannerEnabled = false
            presenter.showPrompts = false
          }

        }
      }
    }
  }

}
