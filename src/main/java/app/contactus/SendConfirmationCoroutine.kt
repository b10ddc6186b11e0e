/*
 * Sends the confirmation for a subject while loading is shown. On success it hides loading, tracks
 * completion and shows result 1. On any exception it hides loading and shows the error.
 */
package app.contactus

import analytics.AnalyticsAction
import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsActivity
import kotlinx.coroutines.CoroutineScope
import app.util.ViewUtils

class SendConfirmationCoroutine(
        private val activity: ContactUsActivity,
        private val subject: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            activity.showLoading()
            // A null reply from confirm leaves loading visible and shows no result.
            if (activity.viewModel.contactUsRepository.confirm(subject) != null) {
                activity.hideLoading()
                activity.viewModel.analytics.trackEvent(AnalyticsAction.ACTION_CONTACT_COMPLETED)
                activity.showResult(1)
            }
        } catch (ex: Exception) {
            activity.hideLoading()
            ViewUtils.showError(activity, ex)
        }
    }
}
