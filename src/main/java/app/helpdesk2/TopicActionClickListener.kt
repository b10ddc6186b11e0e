/*
 * Handles the action button under a help topic answer. It first logs an action-clicked event
 * tagged with the selected category's tracking key, then dispatches on the category's action id.
 * Refresh, hide and dismiss are forwarded straight to the view model's listener. Careers and
 * education pass a webview title and a config URL to listener.showError. The remaining ids build a
 * contact form and pass it to listener.showMessage. Every listener call is skipped when no
 * listener is attached.
 */
package app.helpdesk2

import android.view.View
import analytics.AnalyticsAction
import contact.ContactUsForm
import contact.TopicItem
import contact.TopicList
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.ui.AnswerActivity
import faq.HelpQuestion

internal class TopicActionClickListener(val activity: AnswerActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        val viewModel = activity.viewModel

        // The event is logged before the when, so it fires even for an action id that matches no
        // branch.
        viewModel.selectedCategory.trackingKey.let {
            activity.viewModel.analytics.trackEventWithAttribute(
                AnalyticsAction.OTHER_HELPCENTER_ACTION_CLICKED,
                "Topic",
                it
            )
        }

        // An action id with no branch does nothing beyond the analytics event.
        when (viewModel.selectedCategory.actionId) {
            HelpQuestion.ACTION_REFRESH -> {
                viewModel.listener?.refresh()
            }

            HelpQuestion.ACTION_HIDE_CONTENT -> {
                viewModel.listener?.hideContent()
            }

            HelpQuestion.ACTION_DISMISS -> {
                viewModel.listener?.dismiss()
            }

            HelpQuestion.ACTION_CAREERS -> {
                // careersUrl is unwrapped with !!, so the config must provide it whenever this
                // action can be selected, or the tap throws.
                viewModel.listener?.showError(
                    R.string.webview_careers_title,
                    viewModel.repository.config().careersUrl!!
                )
            }

            // Same pattern as careers, using the education title and educationUrl, which must also
            // be non-null.
            HelpQuestion.ACTION_EDUCATION -> {
                viewModel.listener?.showError(
                    R.string.webview_education_title,
                    viewModel.repository.config().educationUrl!!
                )
            }

            // The contact-form branches from here on all read faq with !!, so faq must be set
            // before the tap; its order is passed as showUserRef.
            HelpQuestion.ACTION_MISSED_COLLECT -> {
                val message = ContactUsForm(
                    category = TopicList.BAD_ORDER_EXPERIENCE,
                    topicItem = TopicItem.MISSED_COLLECTION_WINDOW,
                    showUserRef = viewModel.faq!!.order,
                    source = "helpDesk"
                )
                viewModel.listener?.showMessage(message)
            }

            HelpQuestion.ACTION_STORE_CLOSED -> {
                val message = ContactUsForm(
                    category = TopicList.BAD_ORDER_EXPERIENCE,
                    topicItem = TopicItem.STORE_CLOSED,
                    showUserRef = viewModel.faq!!.order,
                    source = "helpDesk"
                )
                viewModel.listener?.showMessage(message)
            }

            // Differs from the plain store-closed branch only by popularTopic = true.
            HelpQuestion.ACTION_STORE_CLOSED_POPULAR -> {
                val message = ContactUsForm(
                    category = TopicList.BAD_ORDER_EXPERIENCE,
                    popularTopic = true,
                    topicItem = TopicItem.STORE_CLOSED,
                    showUserRef = viewModel.faq!!.order,
                    source = "helpDesk"
                )
                viewModel.listener?.showMessage(message)
            }

            // Store-suggestion form; unlike the other forms it sets neither a source nor a topic
            // item.
            HelpQuestion.ACTION_CLOSE_COMMUNITY_STORE -> {
                val message = ContactUsForm(
                    category = TopicList.STORE_SUGGESTION,
                    showUserRef = viewModel.faq!!.order
                )
                viewModel.listener?.showMessage(message)
            }

            // Bad-order form with no specific topic item, marked popular.
            HelpQuestion.ACTION_BAD_EXPERIENCE -> {
                val message = ContactUsForm(
                    category = TopicList.BAD_ORDER_EXPERIENCE,
                    popularTopic = true,
                    showUserRef = viewModel.faq!!.order,
                    source = "helpDesk"
                )
                viewModel.listener?.showMessage(message)
            }

            HelpQuestion.ACTION_ALLERGIC -> {
                val message = ContactUsForm(
                    category = TopicList.BAD_ORDER_EXPERIENCE,
                    topicItem = TopicItem.ALLERGIC_TO_ORDER,
                    showUserRef = viewModel.faq!!.order,
                    source = "helpDesk"
                )
                viewModel.listener?.showMessage(message)
            }

            // The only branch here that uses the DELIVERY_ISSUE category with a specific
            // delivery-problem item.
            HelpQuestion.ACTION_DELIVERY_ISSUE -> {
                val message = ContactUsForm(
                    category = TopicList.DELIVERY_ISSUE,
                    topicItem = TopicItem.DELIVERY_PROBLEM,
                    showUserRef = viewModel.faq!!.order,
                    source = "helpDesk"
                )
                viewModel.listener?.showMessage(message)
            }
        }
    }
}
