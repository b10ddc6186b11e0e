/*
 * Builds the my-order help question for manufacturer items on a tap and hands it to the view's
 * onQuestionTap. It starts from seven topics produced by FavouritesWidgetHelper. A generic
 * delivery topic is added when the config enables manufacturer items. The view model's order is
 * attached when present, and nothing happens if the view model has no view.
 */
package app.helpdesk2

import android.view.View
import app.widget.favourites.FavouritesWidgetHelper
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.ui.ChooseTopicActivity
import faq.HelpQuestion
import faq.HelpTopic

internal class ManufacturerTopicsClickListener(
    val activity: ChooseTopicActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        val viewModel = activity.viewModel

        viewModel.view?.apply {

            // Each call creates a fresh topic, and the list keeps the order given here.
            val manufacturerMealTopics: ArrayList<HelpTopic> = arrayListOf(
                FavouritesWidgetHelper.storeClosedTopic(),
                FavouritesWidgetHelper.cancelOrderTopic(),
                FavouritesWidgetHelper.arrivedTooLateTopic(),
                FavouritesWidgetHelper.orderCompletedTopic(),
                FavouritesWidgetHelper.badExperienceTopic(),
                FavouritesWidgetHelper.allergyTopic(),
                FavouritesWidgetHelper.noFoodLeftTopic()
            )

            // The flag is read on each tap. When set, the delivery topic is appended eighth, after
            // the shared topics.
            if (viewModel.repository.config().showManufacturerItems) {
                // The generic delivery topic is only shown when manufacturer items are enabled.
                manufacturerMealTopics.add(
                    HelpTopic(
                        R.string.helpdesk_topic_order_question_delivery_generic,
                        R.string.helpdesk_topic_order_answer_delivery_generic,
                        actionResourceId = R.string.helpdesk_btn_contact_us,
                        showContactUs = true,
                        action = HelpQuestion.ACTION_MANUFACTURER_GENERAL,
                        deeplinkCode = "delivery_general_help"
                    )
                )
            }

            val question = HelpQuestion(
                R.string.helpdesk_topic_my_order,
                deeplinkCode = "my_order",
                topics = manufacturerMealTopics
            )

            // The order is read once through let and set only when non-null, matching the null
            // check in the how-it-works listener.
            viewModel.order?.let {
                question.order = it
            }

            onQuestionTap(question)
        }
    }
}
