/*
 * One click listener shared by many screens. The integer action picks a branch, and the target is
 * cast to the type that branch expects, so a wrong pairing throws ClassCastException at click
 * time. Most branches forward a single call. The cookie consent branch and the default analytics
 * branch do more, and any action outside 0 to 12 treats the target as an AnalyticsView.
 */
package app.checkout

import app.onboarding.binding
import app.observers.item
import app.observers.trackEvent
import analytics.AnalyticsAction
import android.content.Intent
import android.view.View
import app.solbenia.HiddenStoreItemView
import app.login.cookies.CookiesDialogFragment
import app.main.MainView
import app.morestuff.MoreStuffFragment
import app.drarefen.DrareFenView
import app.profile.EmailStatusEvent
import app.recommendation.views.RecommendationCollectionTimeView
import app.ui.ShareSheetDialog
import app.ui.UserFeedbackBottomSheet
import app.util.showPreviousPage
import com.app.tgtg.R
import com.app.tgtg.activities.main.fragments.manufacturers.about.ManufacturerAboutActivity
import com.app.tgtg.activities.recommendation.RecommendationActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity
import com.app.tgtg.activities.tabmorestuff.contactus.autorefund.AutoRefundActivity
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListActivity
import com.app.tgtg.model.remote.feedback.FeedbackRating
import com.app.tgtg.model.remote.support.RefundType
import crash.CrashReporter
import tracking.AnalyticsView
import tracking.FeatureFlags
import tracking.events.EventLogger

class ClickRouter(
    val action: Int,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> (target as CheckoutFragment2).selectQuantityOption(2)
            1 -> {
                val fragment = target as CookiesDialogFragment
                // Consent is handled in this order: accept all, apply, persist, and commit only
                // while changes are still pending. Tracking is then started and the opt-in logged
                // before the callbacks run and the dialog closes.
                fragment.viewModel.acceptAll()
                fragment.viewModel.applyChoices()
                fragment.viewModel.persistChoices()
                if (fragment.viewModel.hasPendingChanges()) {
                    fragment.viewModel.commit()
                }
                fragment.initialiseAllTracking()
                fragment.eventTrackingManager.trackEvent(
                    AnalyticsAction.ACTION_TRACKING_OPTIN,
                    "Opt_In",
                    "Necessary",
                )
                // Both the accept and the decline callback run here, each only if it is set.
                fragment.acceptCallback?.invoke()
                fragment.declineCallback?.invoke()
                fragment.dismiss()
            }
            2 -> (target as MainView).hideSplash()
            3 -> (target as ManufacturerAboutActivity).binding!!.viewPager.showPreviousPage()
            4 -> {
                val fragment = target as MoreStuffFragment
                val requireActivity = fragment.requireActivity()
                val listIntent = Intent(requireActivity, OrderListActivity::class.java)
                // The order list is started with request code 1000, so its result returns to the
                // activity with that code. It slides in from the right.
                requireActivity.startActivityForResult(
                    listIntent,
                    1000,
                )
                requireActivity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left,
                )
            }
            5 -> (target as DrareFenView).presenter.submit()
            6 -> (target as RecommendationActivity).toggleCollectionTime(v as RecommendationCollectionTimeView)
            7 -> {
                val activity = target as EditDataActivity
                val model = activity.viewModel
                // If the status or its email is null, calling toString on the null result passes
                // the text "null" to updateEmail.
                val emailStatus = activity.viewModel.emailStatus.value as EmailStatusEvent?
                model.updateEmail(emailStatus?.response?.current_email.toString(), 3)
            }
            8 -> with(target as HiddenStoreItemView) {
                onShowConsumer.accept(item)
            }
            9 -> (target as AutoRefundActivity).requestRefund(RefundType.ORIGINAL_PAYMENT)
            10 -> (target as OrderListActivity).onBackPressedDispatcher.onBackPressed()
            11 -> {
                val sheet = target as ShareSheetDialog
                // The sheet is dismissed before its feed action runs.
                sheet.dismiss()
                sheet.feedAction.run()
            }
            12 -> (target as UserFeedbackBottomSheet).setRating(FeedbackRating.NEUTRAL)
            else -> with(target as AnalyticsView) {
                // The whole branch is skipped while CrashReporter marks the AnalyticsView class as
                // crashing. Any throwable inside it is reported against the class and does not
                // escape the click.
                if (!CrashReporter.isCrashing(AnalyticsView::class.java)) {
                    try {
                        val viewContext = context
                        // Log the tap only when automatic event logging is enabled
                        if (!CrashReporter.isCrashing(this)) {
                            try {
                                val logger = EventLogger(viewContext, null)
                                val name = eventName
                                if (FeatureFlags.isAutoLogEnabled()) {
                                    logger.logEvent(name, null)
                                }
                            } catch (e: Throwable) {
                                // A failure while logging is reported against this view and does
                                // not stop the wrapped listener from running.
                                CrashReporter.handleThrowable(this, e)
                            }
                        }
                        // onClick returns Unit, so secondaryListener is used only when
                        // primaryListener is null.
                        primaryListener?.onClick(v)
                            ?: secondaryListener?.onClick(v)
                    } catch (e: Throwable) {
                        CrashReporter.handleThrowable(AnalyticsView::class.java, e)
                    }
                }
            }
        }
    }
}
