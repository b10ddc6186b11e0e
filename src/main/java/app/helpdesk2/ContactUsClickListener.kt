/*
 * Handles the contact-us button on an answer screen. It first logs a click event tagged with the
 * selected category's tracking key. It then builds a contact form chosen by the category id and
 * passes it to the view model's listener.
 */
package app.helpdesk2

import android.view.View
import analytics.AnalyticsAction
import contact.ContactUsForm
import contact.TopicItem
import contact.TopicList
import com.app.tgtg.activities.helpdesk.ui.AnswerActivity
import faq.HelpQuestion
import timber.log.Timber

internal class ContactUsClickListener(val activity: AnswerActivity) : (View) -> Unit {

    override fun invoke(view: View) {

        val viewModel = activity.viewModel

        viewModel.selectedCategory.trackingKey.let {
            activity.viewModel.analytics.trackEventWithAttribute(
                AnalyticsAction.OTHER_HELPCENTER_CONTACT_CLICKED,
                "Topic",
                it
            )
        }

        // Allergy, popular store-closed and bad-experience categories get a popular bad-order
        // form. A delivery issue gets the same category but not popular. Any other id gets a
        // popular general-question form with no topic preselected.
        when (viewModel.selectedCategory.categoryId) {
            HelpQuestion.ACTION_ALLERGIC,
            HelpQuestion.ACTION_STORE_CLOSED_POPULAR,
            HelpQuestion.ACTION_BAD_EXPERIENCE -> {
                val message = ContactUsForm(
                    category = TopicList.BAD_ORDER_EXPERIENCE,
                    popularTopic = true,
                    source = "helpDesk"
                )
                // With no listener attached, the form is built and then dropped, though the
                // analytics event has already fired.
                viewModel.listener?.showMessage(message)
            }
            HelpQuestion.ACTION_DELIVERY_ISSUE -> {
                val message = ContactUsForm(
                    category = TopicList.BAD_ORDER_EXPERIENCE,
                    popularTopic = false,
                    source = "helpDesk"
                )
                viewModel.listener?.showMessage(message)
            }
            else -> {
                Timber.d("onContactUsClicked()   else")
                val message = ContactUsForm(
                    category = TopicList.CONSUMER_GENERAL_QUESTION,
                    popularTopic = true,
                    topicItem = TopicItem.NO_SELECTION,
                    source = "helpDesk"
                )
                viewModel.listener?.showMessage(message)
            }
        }
    }
}
