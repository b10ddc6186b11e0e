/*
 * A single click listener that carries out one of fourteen unrelated actions, picked by the
 * integer kind. It casts target to the type that action needs. A mismatched kind and target pair
 * only fails with a ClassCastException when the click happens, not when the listener is built.
 * Kinds 0 to 13 have their own branches, and every other value, negative ones included, goes to
 * ClickHandler.handleClick. The actions dismiss dialogs, start activities, track analytics events
 * and build popups. No state is shared between them beyond what each target holds.
 */
package app.itemview

import analytics.AnalyticsAction
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.findFragment
import holders.ItemBinding as CallbackHolder
import consent.TrackingConsentDetails
import app.discover.RecommendationPreferencesView
import app.discover3.DiscoverFragment
import app.helpers.firstMarketingPartner
import app.helpers.openWebView
import app.helpers.secondMarketingPartner
import app.listeners.ClickListenerAdapter
import app.login.cookies.CookiesDetailFragment
import app.main.MainView
import app.manufacturer.ItemChangedCallback
import app.morestuff.MoreStuffFragment
import app.ui.ErrorDialogFragment
import app.ui.ServerPickerPopup
import app.util.MainNavigator
import app.util.dimPopupBackground
import app.util.isNetworkConnected
import app.widgets.ClickHandler
import com.app.tgtg.R
import com.app.tgtg.activities.BaseActivity
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.main.fragments.manufacturers.about.ManufacturerAboutActivity
import com.app.tgtg.activities.recommendation.RecommendationActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentDetailActivity
import androidx.lifecycle.ViewModelProvider
import app.ui.loadServerList
import app.ui.ServerSelectAction
import app.ui.DismissPopupAction
import com.app.tgtg.activities.tabmorestuff.dranonia.DranoNiaActivity
import com.app.tgtg.activities.tabmorestuff.moneysaved.MoneySavedActivity
import com.app.tgtg.activities.tabmorestuff.moneysaved.MoneySavedViewModel
import com.app.tgtg.customview.DiscoverSearchView
import com.app.tgtg.databinding.Co2eInfoPopupBinding
import dagger.hilt.android.internal.managers.FragmentComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MultiClickListener(
    val kind: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Kind 0 clears the loading flag, then routes the back press through the dispatcher.
            // Any enabled back callbacks therefore run before the default behaviour applies.
            0 -> {
                val activity = target as ItemViewActivity
                activity.viewModel.loadingData.value = false
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> (target as AlertDialog).dismiss()
            2 -> (target as CookiesDetailFragment).dismiss()
            3 -> {
                val presenter = target as MainView
                presenter.showRetry()
                presenter.presenter.showHome()
            }
            // The nullable cast with ?. makes a null callback a no-op, but a non-null callback of
            // another type still throws.
            4 -> ((target as CallbackHolder).callback as ItemChangedCallback?)?.onListChanged()
            5 -> {
                val activity = target as ManufacturerAboutActivity
                // The onboarding-completed event is tracked with no properties before the about
                // screen finishes.
                activity.eventTrackingManager.trackEventWithProperties(
                    AnalyticsAction.ACTION_ONBOARDING_COMPLETED, null
                )
                activity.finish()
            }
            6 -> {
                val fragment = target as MoreStuffFragment
                // Kind 6 opens the blog URL from settings only while online. Offline, a connection
                // error is shown and no event is tracked.
                if (fragment.requireContext().isNetworkConnected()) {
                    fragment.viewModel.analytics.trackEventWithProperties(
                        AnalyticsAction.SCREEN_BLOG, null
                    )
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
            7 -> {
                val view2 = target as RecommendationPreferencesView
                // Resolves the view's context to its hosting activity, which must be a
                // BaseActivity for the cast to succeed.
                val activity2 = FragmentComponentManager.findActivity(view2.context) as BaseActivity
                // Starts recommendations for a result with request code 656 and the
                // IS_FROM_DISCOVER extra, so the result comes back to this activity's
                // onActivityResult.
                activity2.startActivityForResult(
                    Intent(activity2, RecommendationActivity::class.java).apply {
                        putExtra("IS_FROM_DISCOVER", true)
                    },
                    656
                )
                // The transition override comes straight after the start call, so the new screen
                // slides in from the right.
                activity2.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }
            // Kind 8 opens the consent detail screen with the marketing header and description
            // strings and a list of two partners.
            8 -> (target as TrackingConsentActivity).let { activity ->
                activity.startActivity(Intent(activity, TrackingConsentDetailActivity::class.java).putExtra("Details",
                    TrackingConsentDetails(
                        R.string.privacy_tracking_consent_marketing_header,
                        R.string.privacy_tracking_consent_marketing_detail_description,
                        listOf(firstMarketingPartner(), secondMarketingPartner())
                    )))
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
            }
            9 -> {
                val activity = target as DranoNiaActivity
                // Kind 9 builds a plain Dialog from the co2e info layout; its positive button only
                // dismisses the dialog.
                val dialog = Dialog(activity)
                val content = activity.layoutInflater.inflate(R.layout.co2e_info_popup, null, false)
                Co2eInfoPopupBinding.bind(content).btnPositive.setOnClickListener {
                    dialog.dismiss()
                }
                dialog.setContentView(content)
                // The window is sized and given a transparent background after its content is set
                // and before show. The null-safe calls skip this when the dialog has no window.
                dialog.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.show()
            }
            10 -> {
                val activity = target as MoneySavedActivity
                // Gets the MoneySavedViewModel scoped to the activity, creating it if none exists
                // yet.
                val viewModel = ViewModelProvider(activity)[MoneySavedViewModel::class.java]
                // For example, a single entry with magicBagCount 0 gives true, while a single
                // entry with count 2, or two entries, give false.
                val firstBag = activity.adapter.items.size == 1 && activity.adapter.items[0].magicBagCount == 0
                val properties = HashMap<String, Any>()
                properties["Source"] = "Impact_Tracking"
                properties["First_Bag"] = firstBag
                viewModel.analytics.trackEventWithProperties(AnalyticsAction.ACTION_SAVE_BAG, properties)
                MainNavigator(activity).apply {
                    setDestination(MainNavigator.Destination.DISCOVER)
                    clearTask = true
                }.launch()
            }
            11 -> (target as ServerPickerPopup).let {
                // Seven taps within three seconds open the debug server picker
                val now = System.currentTimeMillis()
                // lastShown is set only when a series starts, so the window counts from the first
                // tap. Taps at 0, 0.4, 0.9, 1.5, 2.0, 2.5 and 2.9 s reach 7, while a tap at 3.1 s
                // restarts the count at 1. A lastShown of 0 means no series has started yet.
                if (it.lastShown != 0L && now - it.lastShown <= 3000L) it.selectedIndex++
                else {
                    it.lastShown = now
                    it.selectedIndex = 1
                }
                // Only the tap that reaches exactly 7 opens the picker; later taps inside the same
                // window push the count past 7 and do nothing.
                if (it.selectedIndex == 7) {
                    val popup2 = it.anchor
                    val activity = it.activity
                    // Inflated with a null root, so the popup's size comes from the PopupWindow:
                    // wrap-content width and match-parent height.
                    val inflated = (activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                        .inflate(R.layout.debug_build_pop_up, null)
                    it.popupView = inflated
                    if (inflated != null) {
                        it.popup = PopupWindow(inflated, ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT)
                        it.positiveButton = inflated.findViewById(R.id.btnConfirm)
                        it.negativeButton = inflated.findViewById(R.id.btnCancel)
                        it.serverGroup = inflated.findViewById(R.id.rgServerSelector)
                        // The server list loads asynchronously only when the activity is a
                        // CoroutineScope; otherwise the radio group stays as it was inflated.
                        if (activity is CoroutineScope) activity.launch {
                            loadServerList(it)
                        }
                        // Both buttons act on the same popup holder, which lets the select and
                        // dismiss actions reach the popup, its buttons and the server group.
                        it.positiveButton?.setOnClickListener(ClickListenerAdapter { _ -> ServerSelectAction(it)() })
                        it.negativeButton?.setOnClickListener(ClickListenerAdapter { _ -> DismissPopupAction(it)() })
                        // Focusability is set before showAtLocation because a PopupWindow applies
                        // it when it is shown.
                        it.popup!!.isFocusable = true
                        it.popup!!.showAtLocation(popup2, Gravity.CENTER, 0, 0)
                        it.popup!!.dimPopupBackground()
                    }
                }
            }
            12 -> {
                (target as DiscoverSearchView).setSearchActive(false)
                // The cast on the previous line smart-casts target to a View for findFragment,
                // which throws if the view is not inside a DiscoverFragment.
                target.findFragment<DiscoverFragment>().adjustSearchBottomView(false)
            }
            13 -> {
                val dialog = target as ErrorDialogFragment
                // Dismisses the fragment's underlying Dialog rather than the fragment itself, and
                // does nothing when there is no dialog.
                if (dialog.dialog != null) dialog.dialog!!.dismiss()
            }
            else -> (target as ClickHandler).handleClick()
        }
    }
}
