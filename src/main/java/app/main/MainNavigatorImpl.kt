/*
 * Drives screen changes for the main activity. Most show methods start another activity with the
 * extras that screen reads, followed by a slide transition, while showTab swaps tab fragments in
 * the content frame. The tab in view is kept in the shared companion field currentDestination:
 * showTab writes it, and getCurrentFragment reads it as the fragment tag. When that lookup misses,
 * the error is logged and the activity navigates there again. A listener set through attachView is
 * told when a tab transaction commits, and order and voucher actions hand off to AppSettings2
 * helpers.
 */
package app.main

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.collection.CollectionUtils
import app.fragment.MainFragment
import app.manufacturer.ManufacturerFragment
import app.model.SearchFilter
import settings.AppSettings2
import settings.openVoucherDetails
import app.util.MainNavigator.Destination
import app.util.logError
import com.app.tgtg.R
import com.app.tgtg.activities.ServerMessageActivity
import com.app.tgtg.activities.filter.FilterActivity
import com.app.tgtg.activities.locationpicker.LocationPickerActivity
import com.app.tgtg.activities.login.optin.OptInActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.postpurchase.email.EmailPromptActivity
import com.app.tgtg.activities.postpurchase.emailexplanation.EmailExplanationActivity
import com.app.tgtg.activities.postpurchase.notification.SolleTiaActivity
import com.app.tgtg.activities.postpurchase.phone.DrareFenActivity
import com.app.tgtg.activities.postpurchase.phoneexplanation.PhoneExplanationActivity
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListActivity
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.voucher.response.VoucherDetails
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import app.lottie.compositions.OptInContext
import app.data.local.AppSettingsManager

class MainNavigatorImpl(private val activity: MainActivity) : MainNavigator {

    /**
     * Stays null until attachView runs; until then showTab's commit callback notifies no one.
     */
    private var presenter: MainNavigationListener? = null

    override fun attachView(presenter: MainNavigationListener) {
        this.presenter = presenter
    }

    /**
     * BLOCK_APP carries AppSettingsManager's isBlockingMessage flag as it stands when the intent
     * is built.
     */
    override fun showServerMessage() {

        activity.startActivity(Intent(activity, ServerMessageActivity::class.java)
            .apply {
                putExtra(
                    "MESSAGE_URL",
                    "https://google.com/"
                )

                putExtra(
                    "BLOCK_APP",
                    AppSettingsManager.instance.isBlockingMessage
                )
            })

    }

    /**
     * Launches the request only on Android 13 (TIRAMISU) and above, and only when
     * POST_NOTIFICATIONS is not yet granted; below 13 that runtime permission does not exist, so
     * nothing happens.
     */
    override fun requestNotificationPermissionIfMissing() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)) {
            activity.requestPermissionLauncher.launch((android.Manifest.permission.POST_NOTIFICATIONS))
        }
    }

    /**
     * The result returns to the activity under request code 1000, and the slide from right to left
     * is applied straight after the start.
     */
    override fun showOrderList() {
        activity.startActivityForResult(
            Intent(activity, OrderListActivity::class.java),
            1000
        )
        activity.overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.slide_out_from_right_to_left
        )

    }

    /**
     * Passes an empty DESTINATIONS list, whereas each explanation and prompt screen below gets a
     * one-entry list naming its step.
     */
    override fun showPurchaseSuccess() {

        activity.startActivity(Intent(activity, PurchaseSuccessActivity::class.java)
            .putExtra("RECEIPT_ID", "145dfsf8sdf51")
            .putExtra("SHARING_URL", "www.google.com")
            .putStringArrayListExtra("DESTINATIONS", arrayListOf())
        )
        activity.overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.slide_out_from_right_to_left
        )
    }

    /**
     * Each post-purchase screen gets a DESTINATIONS list naming its step, together with RECEIPT_ID
     * and STORE_NAME extras.
     */
    override fun showPhoneExplanation() {

        activity.startActivity(Intent(activity, PhoneExplanationActivity::class.java)
            .putStringArrayListExtra("DESTINATIONS", CollectionUtils.asArrayList("PHONE_EXPLANATION"))
            .putExtra("RECEIPT_ID", "receiptId")
            .putExtra("STORE_NAME", "storeName"))
        activity.overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.slide_out_from_right_to_left
        )
    }

    override fun showDrareFen() {

        activity.startActivity(Intent(activity, DrareFenActivity::class.java)
            .putStringArrayListExtra("DESTINATIONS", CollectionUtils.asArrayList("DrareFenActivity"))
            .putExtra("RECEIPT_ID", "receiptId")
            .putExtra("STORE_NAME", "storeName"))
        activity.overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.slide_out_from_right_to_left
        )
    }

    /**
     * Opens the opt-in screen with the newsletter type in the REOPTIN context, sliding it up from
     * the bottom while the main screen stays put.
     */
    override fun showNewsletterOptIn() {

        activity.startActivity(Intent(activity, OptInActivity::class.java)
            .apply {
                putExtra(
                    "OPT_IN_TYPE",
                    "newsletter"
                )
                putExtra(
                    "OPT_IN_CONTEXT",
                    OptInContext.REOPTIN
                )
            })
        activity.overridePendingTransition(R.anim.slide_in_from_bottom_to_top, R.anim.stay)
    }

    /**
     * Same as showNewsletterOptIn, except that the type is push.
     */
    override fun showPushOptIn() {

        val currentOptInType = "push"
        val currentOptInContext = OptInContext.REOPTIN

        activity.startActivity(Intent(activity, OptInActivity::class.java)
            .apply {
                putExtra(
                    "OPT_IN_TYPE",
                    currentOptInType
                )
                putExtra(
                    "OPT_IN_CONTEXT",
                    currentOptInContext
                )
            })
        activity.overridePendingTransition(R.anim.slide_in_from_bottom_to_top, R.anim.stay)

    }

    /**
     * Opens the location picker with IS_ONBOARDING set to false; the chosen result returns under
     * request code 1212.
     */
    override fun showLocationPicker() {
        activity.startActivityForResult(
            Intent(activity, LocationPickerActivity::class.java)
                .putExtra("IS_ONBOARDING", false),
            1212
        )
        activity.overridePendingTransition(R.anim.slide_in_from_bottom_to_top, R.anim.stay)
    }

    override fun showEmailExplanation() {

        activity.startActivity(Intent(activity, EmailExplanationActivity::class.java)
            .putStringArrayListExtra("DESTINATIONS", CollectionUtils.asArrayList("EMAIL_EXPLANATION"))
            .putExtra("RECEIPT_ID", "receiptId")
            .putExtra("STORE_NAME", "storeName"))
        activity.overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.slide_out_from_right_to_left
        )
    }

    override fun showEmailPrompt() {

        activity.startActivity(Intent(activity, EmailPromptActivity::class.java)
            .putStringArrayListExtra("DESTINATIONS", CollectionUtils.asArrayList("EmailPromptActivity"))
            .putExtra("RECEIPT_ID", "receiptId")
            .putExtra("STORE_NAME", "storeName"))
        activity.overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.slide_out_from_right_to_left
        )
    }

    override fun showPushExplanation() {

        activity.startActivity(Intent(activity, SolleTiaActivity::class.java)
            .putStringArrayListExtra("DESTINATIONS", CollectionUtils.asArrayList("NOTIFICATION_EXPLANATION"))
            .putExtra("RECEIPT_ID", "receiptId")
            .putExtra("STORE_NAME", "storeName"))
        activity.overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.slide_out_from_right_to_left
        )
    }

    /**
     * Records ACTION_SEE_ORDER with the source, which may be null, and a manufacturer flag, then
     * opens the order through AppSettings2.openOrder. For example, a successful cancel arrives
     * here with source "Collection_Time_Changed_Popup".
     */
    override fun onOrderAction(order: Order, source: String?) {
        val isManufacturer = "MANUFACTURER" == order.orderType

        EventTrackingManager.trackEventWithProperties(
            AnalyticsAction.ACTION_SEE_ORDER,
            mapOf("Source" to source, "Manufacturers_Item" to isManufacturer)
        )
        AppSettings2.openOrder(activity, order, null)
    }

    /**
     * The slide from right to left is applied after the voucher screen has been opened.
     */
    override fun showVoucherDetails(voucher: VoucherDetails) {
        AppSettings2.openVoucherDetails(activity, voucher, true, false)
        activity.overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.slide_out_from_right_to_left
        )
    }

    /**
     * Puts a copy of the filter in the intent rather than the caller's instance; the result
     * returns under request code 654.
     */
    override fun showFilters(filter: SearchFilter) {
        activity.startActivityForResult(Intent(activity, FilterActivity::class.java)
            .apply {
                putExtra("filter", filter.copy())
            }, 654)
        activity.overridePendingTransition(R.anim.slide_in_from_bottom_to_top, R.anim.stay)
    }

    override fun showTab(fragment: MainFragment) {
        // Moving from the manufacturer tab to Discover, Browse, Favorites or More first sets that
        // fragment refreshing, but only if the fragment in view really is a ManufacturerFragment.
        if (currentDestination == Destination.MANUFACTURER && (fragment.destination == Destination.DISCOVER || fragment.destination == Destination.BROWSE || fragment.destination == Destination.FAVORITES || fragment.destination == Destination.MORE) && getCurrentFragment() is ManufacturerFragment) {
            (getCurrentFragment() as ManufacturerFragment).setRefreshing(true)
        }

        val transaction = activity.supportFragmentManager.beginTransaction()

        // Leaving My Store, the next tab is added over it instead of replacing it, so My Store is
        // kept and findMyStoreFragment() finds it again.
        if (currentDestination == Destination.MY_STORE) {
            // Every fragment is tagged with its destination name, which is how
            // getCurrentFragment() and findMyStoreFragment() find it again.
            transaction.add(R.id.content_frame, fragment, fragment.destination.name)
        } else {
            transaction.replace(R.id.content_frame, fragment, fragment.destination.name)
        }

        // The destination is updated before the transaction has run. A getCurrentFragment call in
        // between looks up the new tag, may miss it, and then takes its logging and re-navigation
        // path.
        currentDestination = fragment.destination

        transaction.commit()
        transaction.runOnCommit { presenter?.onFragmentCommitted(fragment) }
    }

    /**
     * Looks the fragment up by currentDestination's name tag. On a miss it logs a
     * NullPointerException whose message names the tag and lists every fragment the manager holds,
     * one per line. It then returns whatever activity.navigateTo gives for that destination. For
     * example, with BROWSE current and nothing tagged BROWSE, the message names BROWSE and the
     * Browse tab is rebuilt.
     */
    override fun getCurrentFragment(): MainFragment? {
        var fragment =
            activity.supportFragmentManager.findFragmentByTag(currentDestination.name) as MainFragment?

        if (fragment == null) {
            val missingFragmentException = NullPointerException(
                ("MainNavigator.getCurrentFragment() gave a null fragment with tag %s while "
                        + "these fragments were available {\n%s\n}").format(
                    currentDestination.name,
                    activity.supportFragmentManager.fragments
                        .fold(StringBuilder()) { b, f -> b.append(f.toString()).append("\n") }
                        .toString()))

            logError(missingFragmentException)

            fragment = activity.navigateTo(currentDestination)

        }
        return fragment
    }

    /**
     * The tab shown now; getCurrentFragment() rebuilds it when the lookup misses.
     */
    fun getSelectedOrder(): MainFragment = getCurrentFragment()!!

    /** The tab shown now, as [getCurrentFragment] finds it. */
    fun currentFragment(): MainFragment? = getCurrentFragment()

    /**
     * A My Store tab survives leaving it because showTab adds the next tab over it. Going from
     * MY_STORE to DISCOVER keeps it, but a later replace, such as DISCOVER to BROWSE, clears the
     * frame and this then returns null.
     */
    override fun findMyStoreFragment(): MainFragment? {
        return activity.supportFragmentManager.findFragmentByTag("MY_STORE") as MainFragment?
    }

    override fun showHome() {
        // The reservations are the order list that showOrderList() opens (result under request code 1000).
        showOrderList()
    }

    /**
     * Goes through activity.navigateTo with the DEFAULT destination rather than calling showTab
     * directly.
     */
    override fun onHomeSelected() {
        activity.navigateTo(Destination.DEFAULT)
    }

    /**
     * Unlike requestNotificationPermissionIfMissing, this skips the granted check and launches on
     * every device running Android 13 or later.
     */
    override fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun onFallbackBanner() {
        showOrderList()
    }

    /**
     * A changed-state popup is handled like any order action: the analytics event is recorded,
     * then the order opens.
     */
    override fun showOrderStateChangedPopup(order: Order, source: String?) {
        onOrderAction(order, source)
    }

    companion object {
        /**
         * Living in the companion, the value is shared by every instance and outlives the
         * activity, so a new navigator starts from the tab the last one left, or BROWSE if none
         * was ever shown.
         */
        var currentDestination = Destination.BROWSE
    }
}
