/*
 * Routes clicks from many screens through one View.OnClickListener: type selects the action, and
 * target is cast to the class that action needs. The cases include picking the first donation
 * amount on the checkout sheet, opening marketing cookie details, finishing onboarding, closing
 * search, paging a manufacturer's about screen, declining all tracking consent and dismissing
 * dialogs. Any type outside 0 to 13 treats target as a TextInputLayout.
 */
package app.checkout

import app.onboarding.binding
import android.os.Bundle
import android.view.View

import analytics.AnalyticsAction
import analytics.EventTrackingManager
import app.consent.ConsentCategory
import app.cookies.CookieCatalog
import android.app.Dialog as CancellableDialog
import app.login.cookies.CookiesDetailFragment
import app.login.cookies.CookiesDialogFragment
import app.main.MainView
import app.onboarding2.OnboardingFragment
import app.recommendation.views.RecommendationCollectionTimeView
import app.ui.ShareSheetDialog
import app.ui.UserFeedbackBottomSheet
import app.util.showNextPage

import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.activities.main.fragments.browse.ui.filter.BrowseSearchViewExp
import com.app.tgtg.activities.main.fragments.manufacturers.about.ManufacturerAboutActivity
import com.app.tgtg.activities.recommendation.RecommendationActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentActivity
import com.app.tgtg.activities.webview.WebViewActivity
import com.app.tgtg.model.remote.feedback.FeedbackRating

class ClickDispatcher(private val type: Int, private val target: Any) : View.OnClickListener {

    /**
     * The cast throws ClassCastException when type and target do not match, because nothing checks
     * the pair when the object is built.
     */
    override fun onClick(view: View?) {
        when (type) {
            // Checks the first donation toggle and sets the quantity to one unit.
            0 -> (target as CheckoutFragment2).selectQuantityOption(1)
            1 -> (target as ItemViewActivity).animateMessageBar(false)
            2 -> {
                val cDf = target as CookiesDialogFragment
                // The marketing and analytics cookie lists go together under the marketing header.
                // The details sheet receives them under the key "Details".
                val cookies = ConsentCategory(
                    "MARKETING",
                    com.app.tgtg.R.string.privacy_tracking_consent_marketing_header,
                    com.app.tgtg.R.string.privacy_tracking_consent_marketing_detail_description,
                    listOf(CookieCatalog.marketingCookies(), CookieCatalog.analyticsCookies()))
                val args = Bundle().apply { putParcelable("Details", cookies) }
                val detailFragment = CookiesDetailFragment().apply { arguments = args }
                detailFragment.show(cDf.childFragmentManager, "Cookies Detail Fragment")
            }
            3 -> {
                // Completion is logged first, then recorded in the view model, and the activity
                // finishes last.
                val fragment = target as OnboardingFragment
                fragment.eventTrackingManager.trackEventWithProperties(AnalyticsAction.ACTION_ONBOARDING_COMPLETED, null)
                (fragment.viewModel.value as LoginViewModel).completeOnboarding()
                fragment.requireActivity().finish()
            }
            4 -> (target as MainView).hideSplash()
            5 -> {
                val v = target as BrowseSearchViewExp
                v.setSearchActive(false)
                v.onCloseClick?.invoke()
            }
            6 -> {
                val activity = target as ManufacturerAboutActivity
                val binding = activity.binding!!
                val viewPager = binding.aboutViewPager
                viewPager.showNextPage()
            }
            // The clicked view must be a RecommendationCollectionTimeView, because it is cast and
            // passed on.
            7 -> (target as RecommendationActivity).toggleCollectionTime(view as RecommendationCollectionTimeView)
            8 -> (target as PrivacyActionActivity).finish()
            9 -> {
                val activity = target as TrackingConsentActivity
                // Clears every consent, applies the three categories, and notifies only when the
                // model reports a change. Then it initialises tracking, logs the choice as
                // Dismissed and leaves.
                activity.viewModel.setAllConsents(false)
                activity.viewModel.applyAnalyticsConsent()
                activity.viewModel.applyMarketingConsent()
                activity.viewModel.applyAdvertisingConsent()
                if (activity.viewModel.shouldNotifyConsentChange()) {
                    activity.viewModel.notifyConsentChange()
                }
                activity.initialiseAllTracking()
                EventTrackingManager.trackEventWithAttribute(AnalyticsAction.ACTION_TRACKING_OPTIN, "Opt_In", "Dismissed")
                activity.finishOrGoBack()
            }
            // Goes through the dispatcher, so any registered back callbacks run before the default
            // back behavior.
            10 -> (target as WebViewActivity).onBackPressedDispatcher.onBackPressed()
            11 -> {
                val bF = target as ShareSheetDialog
                // The sheet is dismissed before its story action runs.
                bF.dismiss()
                bF.storyAction.run()
            }
            12 -> (target as UserFeedbackBottomSheet).setRating(FeedbackRating.SAD)
            // cancel rather than dismiss, so a cancel listener on the dialog also fires.
            13 -> (target as CancellableDialog).cancel()
            else -> {
                // The clear-text end icon of a text field (Material's ClearTextEndIconDelegate, which
                // is package-private, so it is reached through its layout): the field's text is
                // cleared when it has one; the icon follows the text on its own.
                val layout = target as com.google.android.material.textfield.TextInputLayout
                layout.editText?.let { editText ->
                    editText.text?.clear()
                }
            }
        }
    }
}
