/*
 * Builds and runs the app's main screen: it inflates the main layout and drives the bottom
 * navigation bar, the order and voucher alert banner with its explainer popup, the tooltip popups
 * and the in-app update snackbar. The presenter calls the contract methods to change what is
 * shown, and user taps go back to the presenter, so the presenter must be assigned before any tap
 * can arrive. The banner methods share one pending timer in `disposable` and the flag
 * `bannerIsActive`. Each method that shows or hides a banner first disposes the old timer, so at
 * most one countdown or timeout runs at a time. Two first-time flags make the banner's entrance
 * offsets apply only on the first banner of each kind.
 */
package app.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import app.data.local.ResultCallback
import app.data.local.UserDataManager
import app.util.setOnSafeClickListener as setClickAction
import app.manufacturer.ManufacturerFragment
import app.model.SearchFilter
import settings.AppSettings2
import app.ui.ConfirmPopupBuilder
import app.util.AnimatorCallbacks
import app.util.CustomTypefaceSpan
import app.util.DateFormatter
import app.util.MainNavigator
import app.util.dpToPx
import app.util.hideKeyboard
import app.util.isPopupDisabled
import app.util.showError
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.Order
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.main_view.view.*
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Serves as the view side of the MainView2 contract, and as the Play Core listener that reports
 * the install state of a flexible update.
 */
class MainView(context: Context) : ConstraintLayout(context), MainView2, InstallStateUpdatedListener {
    /**
     * Starts as false and is set to true while an order or voucher banner is up.
     * calculateBottomInset reads it with `!!`, so it must never hold null.
     */
    val bannerIsActive = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Assumes the hosting context is MainActivity; the cast throws ClassCastException if it is
     * not.
     */
    private val mainActivity = context as MainActivity
    /**
     * Gives both the launch-time update request and the later download checks one manager to use.
     */
    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)

    /**
     * Makes the voucher banner's first appearance start from its offset positions; later voucher
     * banners keep whatever positions the views already have.
     */
    private var isFirstVoucherBanner = true
    /**
     * Gives only the first order banner the one-second start delay and the initial offset or
     * alpha, in showBanner.
     */
    private var isFirstBannerAnimation = true

    // setPresenter is the view contract's method; the property's own setter gets another JVM name.
    @set:JvmName("assignPresenter")
    lateinit var presenter: MainPresenter
    /**
     * Records whether the manufacturer (delivery) tab is offered. It is written by
     * setManufacturerFeature and ManufacturerToggleListener, and read by the tooltip, guideline
     * and discover-redirect logic.
     */
    private var deliveryAvailable = false

    /**
     * Holds the one pending banner timer: either the per-second countdown from showNotification or
     * the timeout from showMessage. It is disposed and cleared whenever a banner is shown or
     * hidden.
     */
    private var disposable: Disposable? = null

    /**
     * The listeners set here call `presenter`, which is lateinit. A tap that arrives before
     * setPresenter has run would throw UninitializedPropertyAccessException.
     */
    init {
        // Inflates main_view with this view as its parent, so the synthetic view properties used
        // below resolve inside this layout.
        View.inflate(mainActivity, R.layout.main_view, this)

        // A tap on the dimmed popup background closes the popup through the presenter.
        clPopupBackground.setOnClickListener {
            presenter.dismissPopup()
        }
        ivClose.setOnClickListener {
            presenter.onRetryClick()
        }

        favoritesForSaleTooltip.setOnTouchListener(HideOnTouchListener())
        // A null tint list turns off the bar's icon tinting, so the dot and plain drawables set
        // later show their own colours.
        bottomNavigationBar.itemIconTintList = null

        // Once per launch: an update Play offers is downloaded flexibly, and this view hears its progress.
        if (!update.UpdateCheckState.isChecked) {
            // The flag is set before the asynchronous request answers. A second MainView created
            // in the meantime therefore does not start another check.
            update.UpdateCheckState.isChecked = true
            // Only a successful lookup is handled. The update info goes to ResolutionResultHandler
            // together with this view.
            appUpdateManager.appUpdateInfo.addOnSuccessListener { ResolutionResultHandler(this).invoke(it) }
        }
    }

    override fun showNotification(
        customColor: Int,
        reservedTill: String?,
        pickupStart: String?,
        isActive: Boolean,
        isFirstTime: Boolean,
        iconUrl: String?,
        hasMagicParcel: Boolean,
        alertBannerAction: ((View) -> Unit)?,
    ) {
        // The arguments pass to showBanner by position, so isActive lands in its isFirstTime
        // parameter and isFirstTime in isBarcodeOrder. customColor is then used by setText as a
        // string resource id.
        showBanner(customColor, isActive, isFirstTime, false, iconUrl, alertBannerAction)
        alertBanner.binding.ivStoreLogo2.visibility = GONE
        // Both times become epoch milliseconds. endDate drives the countdown and pickupDate is
        // handed to the runnable.
        val endDate = DateFormatter.parseDateMillis(reservedTill)
        val pickupDate = DateFormatter.parseDateMillis(pickupStart)

        // For example, if reservedTill is 45 minutes away, this gives 2700 s, and the value below
        // becomes 2700 - 1800 = 900 s, the wait before the per-second ticks begin.
        val remainingSecondsTillReservationEnds =
            TimeUnit.MILLISECONDS.toSeconds(endDate - DateFormatter.now())
        val remainingSecondsTillPopUpShown =
            remainingSecondsTillReservationEnds - TimeUnit.MINUTES.toSeconds(30L)

        // A magic parcel returns early, so no countdown is scheduled and `disposable` stays null
        // from showBanner.
        when {
            hasMagicParcel -> {
                alertBanner.binding.run {
                    bannerOne.visibility = GONE
                    bannerTwoText.visibility = VISIBLE
                    bannerTwoText.setText(R.string.banner_your_magic_parcel)
                }
                alertBanner.binding.bannerTime.setText(R.string.banner_tap_here_to_view_it)
                return
            }

            // Sets the starting text only when more than 30 minutes remain. Closer than that, the
            // text is left to the scheduled countdown runnable.
            remainingSecondsTillPopUpShown > 0 -> {
                if (remainingSecondsTillReservationEnds > 0) {
                    val date = DateFormatter.formatDate(context, reservedTill)
                    when {
                        // Picks the string by day: today and tomorrow use only the time, and any
                        // later day also inserts the formatted date.
                        DateFormatter.isToday(reservedTill) -> {
                            alertBanner.setBannerText(
                                resources.getString(
                                    R.string.banner_collection_starts_at_xx_today,
                                    DateFormatter.formatTime(context, reservedTill)
                                )
                            )
                        }

                        DateFormatter.isTomorrow(reservedTill) -> {
                            alertBanner.setBannerText(
                                resources.getString(
                                    R.string.banner_collection_starts_at_xx_tomorrow,
                                    DateFormatter.formatTime(context, reservedTill)
                                )
                            )
                        }

                        else -> {
                            alertBanner.setBannerText(
                                resources.getString(
                                    R.string.banner_collection_starts_at_xx_date,
                                    date,
                                    DateFormatter.formatTime(context, reservedTill)
                                )
                            )
                        }
                    }
                } else {
                    val collectionEndText =
                        if (DateFormatter.isTomorrow(pickupStart))
                            R.string.banner_collection_ends_at_tomorrow
                        else
                            R.string.banner_collection_ends_at_today

                    alertBanner.setBannerText(
                        resources.getString(
                            collectionEndText,
                            DateFormatter.formatTime(context, pickupStart)
                        )
                    )
                }
            }
        }
        // Ticks every second, starting 30 minutes before the collection starts
        disposable = AndroidSchedulers.mainThread().schedulePeriodicallyDirect(
            BannerCountdownRunnable(endDate, pickupDate, this, reservedTill, pickupStart),
            remainingSecondsTillPopUpShown,
            1L,
            TimeUnit.SECONDS
        )
        // Registers the countdown with the activity through addDisposable, as well as keeping it
        // in `disposable`, so either side can dispose of it.
        disposable?.let { mainActivity.addDisposable(it) }
    }

    override fun hideNotification() {
        // Despite the name, runs the message bar's favourite-added animation; the banner itself is
        // not touched here.
        messageBar.showFavoriteAddedAnimation()
    }

    override fun showDialog(
        titleResourceId: Int,
        messageResourceId: Int,
        buttonLabelResModel: Int,
        callback: (() -> Unit)?,
        onCancel: (() -> Unit)?
    ) {
        // Opens a cancellable confirm popup. Only the positive button calls `callback`; the
        // negative button always reads "not now".
        ConfirmPopupBuilder(context as Activity).apply {
            setTitle(titleResourceId)
            setMessage(messageResourceId)
            setPositiveButton(buttonLabelResModel)
            setOnPositive { callback?.invoke() }
            setNegativeButton(R.string.collection_changed_secondary_action_not_now)
            cancelable = true
            canceledOnTouchOutside = true
            show()
        }
    }

    override fun showOrder(
        order: Order,
        openOrderAction: (() -> Unit)?,
        modifyOrderAction: (() -> Unit)?
    ) {
        // Shows nothing for an order without a pickup interval. This check is what makes the `!!`
        // below safe.
        if (order.pickupInterval == null) return

        // Chooses the day wording for the message. For example, an interval starting today becomes
        // the lowercased "today" label; one a week away becomes the full formatted interval.
        val pickupDate = with(order.pickupInterval) {
            when {
                DateFormatter.isToday(this?.intervalStart) -> {
                    context.getString(R.string.generic_collection_time_label_today).lowercase()
                }

                DateFormatter.isTomorrow(this?.intervalStart) -> {
                    context.getString(R.string.generic_collection_time_label_tomorrow).lowercase()
                }

                else -> {
                    DateFormatter.formatPickupInterval(context, order.pickupInterval, null, false)
                }
            }
        }

        val startTime = with(context) {
            val startTime = DateFormatter.formatPickupTime(this, order.pickupInterval!!.intervalStart)
            startTime
        }

        val orderSuccessfullyModifiedMessage =
            context.getString(R.string.collection_changed_popup_body_time)
                .format(order.itemName, startTime, pickupDate)

        // Both onPrimaryClick and setOnPositive are set, so the primary button's behaviour depends
        // on how ConfirmPopupBuilder combines the two.
        ConfirmPopupBuilder(context as Activity).apply {
            setTitle(R.string.collection_changed_popup_title_time_single)
            message = orderSuccessfullyModifiedMessage
            setPositiveButton(R.string.collection_changed_primary_action_yes)
            onPrimaryClick = { openOrderAction?.invoke() }
            setNegativeButton(R.string.collection_changed_secondary_action_cancel)
            setOnPositive(modifyOrderAction)
            canceledOnTouchOutside = true
            cancelable = true
            show()
        }
    }

    override fun showProgress() {
        // Despite the name, turns the browse tab into a map tab by swapping its icon and title.
        val collectionItem =
            bottomNavigationBar.menu.findItem(R.id.item_browse)
        collectionItem.icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_map, null)
        collectionItem.title = context.getString(R.string.bottom_navigation_map)
    }

    override fun showSnackbar(
        title: Int,
        body: Int,
        buttonLabelResModel: Int,
        btnAction: () -> Unit
    ) {
        ConfirmPopupBuilder(context as Activity).apply {
            setTitle(title)
            setMessage(body)
            setPositiveButton(buttonLabelResModel)
            setOnPositive(btnAction)
            show()
        }
    }

    override fun showEmptyOrders() {
        // Caps the popup box so at least 200 dp of the background stays free. For example, with a
        // 1000 px background and 200 dp = 600 px at 3x density, a 500 px box is cut to 400 px. If
        // the background is 600 px or less, nothing changes.
        val remainingPopupHeight =
            clPopupBackground.height - dpToPx(200)

        if (remainingPopupHeight > 0 && svPopupBox.height > remainingPopupHeight) {
            // Reassigning layoutParams, not only mutating them, makes the view request a new
            // layout with the new height.
            svPopupBox.layoutParams = svPopupBox.layoutParams.also {
                it.height = remainingPopupHeight
            }
        }
    }

    override fun hideEmptyOrders() {
        moreMenuRecommendationTooltip.visibility = GONE
    }

    @Suppress("DEPRECATION")
    fun showUpdateSnackbar() {
        // Uppercases the action label with the device's default locale.
        val actionMessage = context.getString(R.string.in_app_update_download_complete_action).uppercase(java.util.Locale.getDefault())
        // Waits for the first inset value from the activity before building the snackbar, so the
        // bottom margin can include the system bar inset.
        val insetsDisposable = mainActivity.observeMargins().firstOrError().subscribe { margins ->
            val snackbar = Snackbar.make(
                bottomNavigationBar,
                bottomNavigationBar.resources.getText(R.string.in_app_update_download_complete_snackbar),
                Snackbar.LENGTH_INDEFINITE
            )

            snackbar.setAction(actionMessage) {
                presenter.onSnackbarUpdateClick()
            }

            val snackbarActionTextColor = ContextCompat.getColor(context, R.color.neutral_10)
            snackbar.setActionTextColor(snackbarActionTextColor)

            val view = snackbar.view
            val params = snackbar.view.layoutParams as ViewGroup.MarginLayoutParams
            // The margins are raw pixels. For example, a bottomNavViewHeight of 168 and a
            // rawBottom of 48 give a bottom margin of 168 + 24 + 48 = 240 px, which keeps the
            // snackbar above the bar and any open banner.
            params.setMargins(
                24, 24, 24, bottomNavViewHeight + 24 + margins.rawBottom
            )

            view.layoutParams = params
            view.background =
                ContextCompat.getDrawable(context, R.drawable.snackbar_bg)

            snackbar.show()
        }
        mainActivity.addDisposable(insetsDisposable)
    }

    override fun checkUpdateDownloaded() {
        // Asks Play for the current update state, and offers the restart only once the download
        // has finished.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                showUpdateSnackbar()
            }
        }
    }

    override fun setDebugMenuVisibility(isVisible: Boolean) {
        // LOCK_MODE_LOCKED_CLOSED keeps the drawer shut and stops swipes from opening it. Unlocked
        // lets the user open it.
        drawerLayout
            .setDrawerLockMode(
                when {
                    isVisible -> {
                        DrawerLayout.LOCK_MODE_UNLOCKED
                    }
                    else -> DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                })
    }

    override fun setDrawerItemSelectedListener(listener: NavigationView.OnNavigationItemSelectedListener) {
        navigationDrawer.setNavigationItemSelectedListener(listener)
    }

    override fun setOnNavBarItemSelectedListener(listener: BottomNavigationView.OnNavigationItemSelectedListener) {
        bottomNavigationBar.setOnNavigationItemSelectedListener(listener)
    }

    override fun setOnNavBarItemReselectedListener(listener: BottomNavigationView.OnNavigationItemReselectedListener) {
        bottomNavigationBar.setOnNavigationItemReselectedListener(listener)
    }

    override fun setRefreshEnabled(isDotEnabled: Boolean) {
        // Swaps the favourites tab between its dot and plain icons.
        bottomNavigationBar.menu.findItem(R.id.item_favourites).icon = when {
            isDotEnabled -> {
                ResourcesCompat.getDrawable(resources, R.drawable.ic_favorites_dot, null)
            }
            else -> {
                ResourcesCompat.getDrawable(resources, R.drawable.ic_favorites, null)
            }
        }

        val isFavouritesTabSelected = bottomNavigationBar.selectedItemId == R.id.item_favourites
        // Marks this whole view as selected exactly when the favourites tab is the current tab.
        isSelected = isFavouritesTabSelected
    }

    override fun setBottomNavigation(userType: Int) {
        // The selection is read before clear(), because clearing and re-inflating the menu loses
        // it.
        val currentNavSelection = bottomNavigationBar.selectedItemId
        bottomNavigationBar.menu.clear()
        // A userType of 0 gets the My Store menu with the manufacturer feature off. Any other
        // value gets the standard menu with the feature evaluated.
        if (userType == 0) {
            bottomNavigationBar.inflateMenu(R.menu.bottom_navigation_mystore)
            setManufacturerFeature(false)
        } else {
            bottomNavigationBar.inflateMenu(R.menu.bottom_navigation)
            setManufacturerFeature(true)
        }

        // Restore current selection
        bottomNavigationBar.selectedItemId = currentNavSelection
    }

    override fun setTabsEnabled(isEnabled: Boolean, showMe: Boolean) {
        bottomNavigationBar.menu.findItem(R.id.item_more).run {
            // Chooses one of four icons. For example, showMe true with isEnabled false gives
            // ic_me, and showMe false with isEnabled true gives ic_more_dot. The title follows
            // showMe alone.
            icon = when {
                showMe -> {
                    when {
                        isEnabled -> {
                            ResourcesCompat.getDrawable(resources, R.drawable.ic_me_dot, null)
                        }
                        else -> ResourcesCompat.getDrawable(resources, R.drawable.ic_me, null)
                    }
                }
                else -> {
                    when {
                        isEnabled -> {
                            ResourcesCompat.getDrawable(resources, R.drawable.ic_more_dot, null)
                        }
                        else -> ResourcesCompat.getDrawable(resources, R.drawable.ic_more, null)
                    }
                }
            }

            title = context.getString(if (showMe) R.string.bottom_navigation_me else R.string.bottom_navigation_more)
        }
    }

    override fun setBottomNavigation2(itemId: Int) {
        val currentMenu = bottomNavigationBar.menu
        // Checks only an item that exists in the current menu, since the two menus hold different
        // ids.
        if (currentMenu.findItem(itemId) != null) {
            currentMenu.findItem(itemId).isChecked = true
        }
    }

    override fun showTitle(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun isActive(): Boolean {
        // Refuses, returning false, while the popup, an order banner (any banner whose voucher
        // line is hidden) or a tooltip is showing. Otherwise it shows the favourites-for-sale
        // tooltip and returns true.
        return if (
            clPopupBackground.visibility == VISIBLE ||
            (alertBanner.visibility == VISIBLE && alertBanner.binding.bannerOne.visibility != VISIBLE) ||
            tooltipContainer.visibility == VISIBLE
        ) {
            false
        } else {
            // Moves the tooltip's guideline further along when the delivery tab is present (0.695
            // versus 0.625), which changes where the tooltip sits.
            tooltipGuideline?.setGuidelinePercent(if (deliveryAvailable) 0.695f else 0.625f)

            favoritesForSaleTooltip.apply {
                // Starts the tooltip 20 px above its place and transparent, then fades and slides
                // it in over 400 ms.
                alpha = 0F
                translationY = -20f
                visibility = VISIBLE

                animate()
                    .setDuration(400)
                    .alpha(1f)
                    .translationY(0f)
                    .setStartDelay(0)
                    .withEndAction { visibility = VISIBLE }.start()
            }
            true
        }
    }

    override fun showAlert(title: String?, description: String?, onClickCallback: ((View) -> Unit)?) {
        // postValue applies the value on a later main-thread pass. A read of bannerIsActive.value
        // straight after this call can still see false.
        bannerIsActive.postValue(true)
        // Cancels any countdown or timeout from an order banner, so it cannot overwrite the
        // voucher banner.
        disposable?.dispose()
        disposable = null

        alertBanner.setClickAction { onClickCallback?.invoke(it) }
        alertBanner.binding.apply {
            bannerOne.visibility = VISIBLE
            bannerTwoText.visibility = GONE
            bannerTime.visibility = GONE
        }
        alertBanner.binding.bannerOne.setText(R.string.active_voucher_banner_title)
        alertBanner.binding.logoImage.setImageResource(R.drawable.ic_voucher_circle)
        alertBanner.visibility = VISIBLE

        tvPopupTitle.setText(R.string.active_voucher_popup_title)
        tvTopText.setText(R.string.active_voucher_popup_description)

        if (isFirstVoucherBanner) {
            isFirstVoucherBanner = false
            // On the first voucher banner only, places the banner one banner-height below its rest
            // position and lifts the popup box and arrow by 32 dp.
            alertBanner.translationY = resources.getDimension(R.dimen.alert_banner_height)
            val bgTranslation = dpToPx(-32).toFloat()
            svPopupBox.translationY = bgTranslation
            ivTriangle.translationY = bgTranslation
        }

        // Lets the presenter continue one second after the voucher banner is set up.
        AndroidSchedulers.mainThread()
            .scheduleDirect(
                { presenter.onResumeAlert() },
                1000L,
                TimeUnit.MILLISECONDS
            )
    }

    fun showBanner(
        customColor: Int,
        isFirstTime: Boolean,
        isBarcodeOrder: Boolean,
        isOpenOrder: Boolean,
        iconUrl: String?,
        alertBannerAction: ((View) -> Unit)?,
    ) {

        // Marks the banner as active and drops any earlier timer before the new banner's content
        // is set.
        bannerIsActive.postValue(true)
        disposable?.dispose()
        disposable = null

        alertBanner.setClickAction { alertBannerAction?.invoke(it) }

        alertBanner.binding.apply {
            bannerOne.visibility = GONE
            bannerTwoText.visibility = VISIBLE
            // bannerTwoText takes customColor as a string resource id.
            bannerTwoText.setText(customColor)
        }
        alertBanner.loadLogo(iconUrl, true)

        var delay = 0L

        // On the first order banner only, waits 1000 ms before the popup runnable and either
        // places the banner one banner-height below or makes it fully opaque. Later calls run the
        // runnable with no delay.
        if (isFirstBannerAnimation) {
            isFirstBannerAnimation = false
            delay = 1000
            val bannerHeight = resources.getDimension(R.dimen.alert_banner_height)

            when (isFirstTime) {
                true -> alertBanner.translationY = bannerHeight
                else -> alertBanner.alpha = 1f
            }
        }

        // Opens the explainer popup only when popups are allowed, when this is a first-time or
        // barcode order, and when no tooltip is on screen.
        if (
            !context.isPopupDisabled() &&
            (isFirstTime || isBarcodeOrder) &&
            !tooltipContainer?.run { visibility == View.VISIBLE }!!
        ) {

            // open PopUp box
            val bgTranslation = (-dpToPx(32)).toFloat()
            svPopupBox.translationY = bgTranslation
            ivTriangle.translationY = bgTranslation

            // Barcode orders hide the bottom title, text and icons, and also the top icon, leaving
            // only the title and the centred description.
            val bottomVisibility = when {
                isBarcodeOrder -> {
                    View.GONE
                }
                else -> View.VISIBLE
            }

            tvBottomText.visibility = bottomVisibility
            ivBottomIcon.visibility = bottomVisibility
            ivTopIcon.visibility = bottomVisibility
            tvBottomTitle.visibility = bottomVisibility

            if (isBarcodeOrder) {
                tvPopupTitle.setText(
                    when {
                        isOpenOrder -> R.string.banner_popup_alt_title_plural
                        else -> R.string.banner_popup_alt_title
                    }
                )
                tvTopText.setText(
                    when {
                        isOpenOrder -> R.string.banner_popup_alt_description_plural
                        else -> R.string.banner_popup_alt_description
                    }
                )
            } else {
                tvPopupTitle.setText(R.string.banner_whats_next)
                tvTopText.setText(R.string.banner_magic_bag_explanation)
                tvBottomTitle.setText(
                    when {
                        isOpenOrder -> R.string.banner_tap_to_get_order_plural
                        else -> R.string.banner_tap_to_get_order
                    }
                )
            }

            tvTopText.gravity = when {
                isBarcodeOrder -> Gravity.CENTER
                else -> Gravity.START
            }

            // The background is made visible but fully transparent. Its later appearance is left
            // to BannerPopupRunnable, which is scheduled below.
            clPopupBackground.apply {
                alpha = 0f
                visibility = VISIBLE
            }
            svPopupBox.visibility = VISIBLE
            ivTriangle.visibility = VISIBLE
        }
        AndroidSchedulers.mainThread()
            .scheduleDirect(BannerPopupRunnable(this, isFirstTime, isBarcodeOrder), delay, TimeUnit.MILLISECONDS)
    }

    override fun showLocation(filter: SearchFilter) {
        // Hides the keyboard before handing the chosen filter to the presenter.
        mainActivity.hideKeyboard()
        presenter.onLocationSelected(filter)
    }

    override fun hideProgress() {
        favoritesForSaleTooltip.visibility = GONE
    }

    override fun hideEmptyState() {
        (context as MainActivity).hideKeyboard()
    }

    /**
     * Also closes the tooltip container, then fades out the popup together with the banner popup's
     * box and arrow.
     */
    override fun hideSplash() {
        hideRetry()

        listOf(svPopupBox, ivTriangle).forEach {
            it.run {
                clearAnimation()
                // Moves each view up by half the banner's height while fading it over 300 ms. For
                // example, with a 200 px banner each view ends at -100 px. GONE is set once the
                // animation finishes.
                animate()
                    .alpha(0f)
                    .translationY(-this@MainView.alertBanner.height / 2f)
                    .setDuration(300)
                    .setInterpolator(AccelerateInterpolator())
                    .setListener(AnimatorCallbacks { visibility = GONE })
                    .start()
            }
        }

        // clearAnimation stops any running view animation before the background starts its own
        // fade.
        clPopupBackground.clearAnimation()
        clPopupBackground.animate()
            .alpha(0f)
            .setDuration(300)
            .setInterpolator(AccelerateInterpolator())
            .setListener(AnimatorCallbacks { clPopupBackground.visibility = GONE })
            .start()
    }

    override fun hideRetry() {
        tooltipContainer?.visibility = GONE
    }

    val bottomNavViewHeight: Int
        get() = calculateBottomInset(false)

    fun calculateBottomInset(isAlertBannerOpened: Boolean): Int {
        // Adds the banner height when a banner is active or the caller says one is opening. For
        // example, a 168 px bar plus a 192 px banner gives 360. The sum is truncated to an Int.
        val navViewHeight = resources.getDimension(R.dimen.bottom_nav_view_height)
        return (
            if (bannerIsActive.value!! || isAlertBannerOpened)
                navViewHeight + resources.getDimension(R.dimen.alert_banner_height)
            else
                navViewHeight
            ).toInt()
    }

    fun showDiscoverIfNeeded() {
        // Leaves the manufacturer screen for Discover once delivery is no longer available, so the
        // user is not left on a tab that is now hidden.
        if (mainActivity.navigator.currentFragment() is ManufacturerFragment && !deliveryAvailable) {
            mainActivity.navigateTo(MainNavigator.Destination.DISCOVER)
        }
    }

    override fun onStateUpdate(installState: InstallState) {
        // Reacts only to the finished download; other install states are ignored.
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar()
        }
    }

    override fun hideLoading() {
        bannerIsActive.value!!
        // Marks the banner as gone and cancels its timer before the slide-out starts, so no tick
        // can change the text while it animates.
        bannerIsActive.postValue(false)
        disposable?.dispose()
        disposable = null

        alertBanner.apply {
            clearAnimation()
            // Slides the banner down by its own height while fading it over 500 ms. The popup is
            // dismissed through the presenter once the animation ends.
            animate()
                .alpha(0f)
                .translationY(height.toFloat())
                .setDuration(500)
                .setInterpolator(AccelerateInterpolator())
                .setListener(AnimatorCallbacks { presenter.dismissPopup() })
                .start()
        }
    }

    override fun onError(throwable: Throwable) {
        context.showError(throwable)
    }

    override fun refreshView() {
        // The manufacturer tooltip applies only when the delivery tab is offered.
        if (!deliveryAvailable) return

        val userId = UserDataManager.getUser().userId
        // The count and the times are stored per user, with keys prefixed by the userId.
        val totalTooltipWasShown =
            AppSettings2.usersettings.getInt("${userId}_manufacturerToolTipShownCount", 0)

        // With a count of 0 the tooltip may show. With a count of 1 it shows again only if the
        // list was never opened and more than 86,400,000 ms (24 h) have passed; for example, last
        // shown 25 h ago qualifies. A count of 2 or more stops it.
        val tooltipDidTimeout = when (totalTooltipWasShown) {
            0 -> true
            1 -> !AppSettings2.usersettings.getBoolean("${userId}_manufacturerListHasBeenShown", false) &&
                    (System.currentTimeMillis() -
                            AppSettings2.usersettings.getLong("${userId}_manufacturerToolTipShownMillis", 0L)) >
                    (1000 * 60 * 60 * 24)
            else -> false
        }

        // Also requires an empty screen: no popup, no tooltip, no recommendation tooltip, and
        // either no banner or only the voucher banner.
        val tooltipCanBeShown =
            tooltipDidTimeout && clPopupBackground.isGone && tooltipContainer.isGone &&
                    (alertBanner.isGone || alertBanner.isVisible && alertBanner.binding.bannerOne.isVisible) &&
                    moreMenuRecommendationTooltip.isGone

        if (tooltipCanBeShown) {
            // Raises the count and stores the show time before inflating, so the next refresh
            // takes the second-show or stop branch.
            AppSettings2.usersettings.edit()
                .putInt("${userId}_manufacturerToolTipShownCount", totalTooltipWasShown + 1).apply()
            AppSettings2.usersettings.edit()
                .putLong("${userId}_manufacturerToolTipShownMillis", System.currentTimeMillis()).apply()

            EventTrackingManager.trackEventWithProperties(AnalyticsAction.SCREEN_DELIVERY_POPUP, null)
            inflatePopup(R.layout.manufacturer_feature_tooltip)
                .findViewById<ConstraintLayout>(R.id.mnuTooltipBackgroundLayout)
                ?.setOnClickListener {
                    presenter.onRetryClick()
                }
        }
    }

    override fun showEmptyState() {
        // Applies the Open Sans regular font to every bottom-bar title by wrapping it in a span
        // over its full length.
        val tf = ResourcesCompat.getFont(context, R.font.open_sans_regular)

        val size = bottomNavigationBar.menu.size()
        for (i in 0 until size) {
            val item = bottomNavigationBar.menu.getItem(i)
            val typeface = tf!!
            val mNewTitle = SpannableString(item.title)
            mNewTitle.setSpan(CustomTypefaceSpan(typeface), 0, mNewTitle.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            item.title = mNewTitle
        }
    }

    /**
     * Assigns the lateinit property that the click listeners from init and the banners depend on.
     */
    override fun setPresenter(presenter: MainPresenter) {
        this.presenter = presenter
    }

    /**
     * The view with [id] inside the main screen, typed as the caller expects.
     */
    fun <T : View> findViewCached(id: Int): T = findViewById(id)

    /**
     * Run as the main screen resumes: offers the restart when an update finished downloading
     * meanwhile.
     */
    override fun showSplash() {
        checkUpdateDownloaded()
    }

    /**
     * Run after each tab selection, with the other tooltips: the tooltip container is closed.
     */
    override fun showRetry() {
        hideRetry()
    }

    /**
     * True while the bottom bar shows the My Store menu (the business user's tabs).
     */
    val isBusinessMode: Boolean
        get() = bottomNavigationBar.menu.findItem(R.id.item_my_store) != null

    /** The in-app update manager the activity asks for the current update state. */
    val updateManager: AppUpdateManager
        get() = appUpdateManager

    /**
     * Offers the restart once an update has been downloaded, as [checkUpdateDownloaded] does.
     */
    fun onAppUpdateInfo(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar()
        }
    }

    override fun isLoggedIn(): Boolean {
        // Despite the name, the answer is only whether the loader container is visible.
        return loaderContainer.visibility == View.VISIBLE
    }

    override fun showMessage(
        reservedTill: String?,
        isActive: Boolean,
        isFirstTime: Boolean,
        iconUrl: String?,
        actionLabel: String?,
        alertBannerAction: ((View) -> Unit)?,
    ) {
        // Uses the "your orders" string as the banner text with isBarcodeOrder set to true. As in
        // showNotification, the positional arguments put isActive into showBanner's isFirstTime
        // slot.
        showBanner(R.string.banner_your_orders, isActive, isFirstTime, true, iconUrl, alertBannerAction)

        alertBanner.setBannerText(resources.getString(R.string.banner_tap_here_to_view_them))
        alertBanner.binding.ivStoreLogo2.visibility = VISIBLE

        // Loads the second logo from actionLabel, with false as the flag where showBanner passes
        // true for the main logo.
        alertBanner.loadLogo(actionLabel, false)
        val endDate = DateFormatter.parseDateMillis(reservedTill)
        // Fires ten minutes after reservedTill. For example, with reservedTill 20 minutes away,
        // the delay is 20 + 10 = 30 minutes until the presenter is called.
        val initialDelay = endDate - DateFormatter.now() + TimeUnit.MINUTES.toMillis(10L)

        val timeoutDisposable = AndroidSchedulers.mainThread().scheduleDirect(
            { presenter.onBottomSheetResumed() },
            initialDelay,
            TimeUnit.MILLISECONDS
        )
        // Kept in `disposable` so that a new banner, the voucher banner or hideLoading cancels
        // this timeout.
        disposable = timeoutDisposable

        mainActivity.addDisposable(timeoutDisposable)
    }

    fun setManufacturerFeature(shouldActivate: Boolean) {
        Timber.d("manufacturerFeatureActivation()   shouldActivate = $shouldActivate")
        if (shouldActivate) {
            val bottomNavLayout = bottomNavigationBar
            // Takes the delivery flag from the user's stored settings and shows or hides the
            // manufacturer tab to match.
            deliveryAvailable = UserDataManager.getUserSettings().showManufacturerItems
            val manufacturerItem = bottomNavLayout.menu.findItem(R.id.item_manufacturer)
            manufacturerItem.isVisible =
                deliveryAvailable
            // Subscribes to later settings results, so the tab and flag follow changes without
            // re-inflating the menu.
            UserDataManager.settingsListener = ManufacturerToggleListener(manufacturerItem, this)
        } else {
            // On the My Store menu there is no delivery tab, so the flag is off and the settings
            // listener is removed.
            deliveryAvailable = false
            UserDataManager.settingsListener = null
        }
        showDiscoverIfNeeded()

        // Reports the final delivery flag as a user attribute on every call, whether the feature
        // is on or off.
        EventTrackingManager.setUserAttributes(mapOf("Delivery_Available" to deliveryAvailable))
    }

    @SuppressLint("InflateParams")
    fun inflatePopup(layout: Int): View {
        // Inflating with no parent means the popup root's layout_ attributes are not applied; the
        // container's defaults are used instead.
        val popupView =
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                layout,
                null
            )

        // Replaces whatever popup the container held, so it holds one popup at a time.
        tooltipContainer.removeAllViews()
        tooltipContainer.addView(popupView)
        tooltipContainer?.visibility = VISIBLE

        // A tap anywhere on the container goes to onRetryClick, while the close icon, where the
        // layout has one, dismisses the popup.
        tooltipContainer?.setOnClickListener {
            presenter.onRetryClick()
        }

        popupView?.findViewById<ImageView>(R.id.ivCloseIcon)?.setOnClickListener {
            presenter.dismissPopup()
        }

        return popupView
    }

    class ManufacturerToggleListener(private val tab: MenuItem, private val view: MainView) :
        ResultCallback {
        /**
         * Mirrors each settings result into the tab, the view's flag and analytics. It may then
         * send the user to Discover and re-run the tooltip check.
         */
        override fun onResult(result: Boolean) {
            tab.isVisible = result
            view.deliveryAvailable = result
            EventTrackingManager.setUserAttributes(
                mapOf(
                    "Delivery_Available" to result
                )
            )
            view.showDiscoverIfNeeded()
            view.refreshView()
        }
    }

    fun getCollectionTimeText(
        secondsToStartOfCollection: Long,
        startInDate: String?,
        startTime: Int,
        startTimeThresholdInMinutes: Int,
        endTime: Int,
        endTimeThresholdInMinutes: Int,
        collectionEndsText: Int
    ): String {
        // Going by the parameter names as they stand: above 1800 s it uses startTime for today,
        // startTimeThresholdInMinutes for tomorrow, endTime for later days (or "" when endTime is
        // -1), and collectionEndsText at 60 s or less.
        return when {
            secondsToStartOfCollection > TimeUnit.MINUTES.toSeconds(30) -> {
                when {
                    DateFormatter.isToday(startInDate) -> {
                        resources.getString(
                            startTime,
                            DateFormatter.formatTime(context, startInDate)
                        )
                    }

                    DateFormatter.isTomorrow(startInDate) -> {
                        resources.getString(
                            startTimeThresholdInMinutes,
                            DateFormatter.formatTime(context, startInDate)
                        )
                    }

                    endTime != -1 -> {
                        resources.getString(
                            endTime,
                            DateFormatter.formatDate(context, startInDate),
                            DateFormatter.formatTime(context, startInDate)
                        )
                    }

                    else -> ""
                }
            }

            // Zero and negative values also land here, so an overdue countdown shows the
            // collection-ends text.
            secondsToStartOfCollection <= 60 -> {
                resources.getString(collectionEndsText)
            }

            else -> {
                // Whole minutes are truncated. For example, 600 s gives "10" and 90 s gives "1".
                resources.getString(
                    endTimeThresholdInMinutes,
                    TimeUnit.SECONDS.toMinutes(secondsToStartOfCollection).toString()
                )
            }
        }
    }

    override fun showLoading() {
        // Shows the post-purchase popup in the tooltip container, with the same click handling as
        // the other popups.
        inflatePopup(R.layout.post_manufacturer_purchase_popup)
    }

    /** The view with [id] in this screen, for the Java callbacks. */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    /** The order banner's countdown text (the banner timer's form of [getCollectionTimeText]). */
    fun formatCountdown(
        seconds: Long,
        date: String?,
        todayRes: Int,
        tomorrowRes: Int,
        dateRes: Int,
        inMinutesRes: Int,
        inOneMinuteRes: Int
    ): String = getCollectionTimeText(seconds, date, todayRes, tomorrowRes, dateRes, inMinutesRes, inOneMinuteRes)
}

