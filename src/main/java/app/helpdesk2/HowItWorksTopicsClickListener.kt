/*
 * Builds the how-it-works help question when its entry is tapped and hands it to the view. The
 * topic list starts from a fixed set of twelve. One more topic is inserted when the config allows
 * it. The view model's order is attached if present, and the question goes to the view's
 * onQuestionTap. The view model supplies the view, config repository and order, and nothing is
 * built when it has no view.
 */
package app.helpdesk2

import android.view.View
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.ui.ChooseTopicActivity
import faq.HelpQuestion
import faq.HelpTopic

internal class HowItWorksTopicsClickListener(val activity: ChooseTopicActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        val viewModel = activity.viewModel

        // Inside apply the receiver is the view, so onQuestionTap at the end is called on it. A
        // null view skips the whole block.
        viewModel.view?.apply {

            // List order is kept as written. It is a mutable ArrayList so the optional topic can
            // be inserted by index below. Only the no-stores topic sets showExpandedByDefault.
            // Only the account-deletion topic carries an action button label, contact-us and an
            // action constant. ACTION_EDUCATION is the same constant TopicActionClickListener
            // matches to open the configured education URL. Each topic's deeplinkCode is a
            // distinct string.
            val howItWorksTopics: ArrayList<HelpTopic> = arrayListOf(
                HelpTopic(
                    questionResourceId = R.string.helpdesk_topic_how_it_works_question_how_it_works,
                    answerResourceId = R.string.helpdesk_topic_how_it_works_answer_how_it_works,
                    deeplinkCode = "how_does_tgtg_work"
                ),
                HelpTopic(
                    questionResourceId = R.string.helpdesk_topic_how_it_works_question_how_store_know,
                    answerResourceId = R.string.helpdesk_topic_how_it_works_answer_how_store_know,
                    deeplinkCode = "how_do_stores_know_whats_left"
                ),
                HelpTopic(
                    questionResourceId = R.string.helpdesk_topic_how_it_works_question_why_cant_i_know_content,
                    answerResourceId = R.string.helpdesk_topic_how_it_works_answer_why_cant_i_know_what_is_in,
                    deeplinkCode = "why_cant_you_tell_whats_in_the_bag"
                ),
                HelpTopic(
                    questionResourceId = R.string.helpdesk_topic_how_it_works_question_allergies,
                    answerResourceId = R.string.helpdesk_topic_how_it_works_answer_allergies,
                    deeplinkCode = "diet_preferences_and_allergies"
                ),
                HelpTopic(
                    questionResourceId = R.string.helpdesk_topic_how_it_works_question_no_stores_near_me,
                    answerResourceId = R.string.helpdesk_topic_how_it_works_answer_no_stores_near_me,
                    deeplinkCode = "no_stores_nearby",
                    showExpandedByDefault = true
                ),
                HelpTopic(
                    questionResourceId = R.string.helpdesk_topic_how_it_works_question_do_i_need_phone_with_me,
                    answerResourceId = R.string.helpdesk_topic_how_it_works_answer_do_i_need_phone_with_me,
                    deeplinkCode = "do_i_need_to_bring_my_phone"
                ),
                HelpTopic(
                    questionResourceId = R.string.helpdesk_topic_how_it_works_question_how_do_i_add_payment_card,
                    answerResourceId = R.string.helpdesk_topic_how_it_works_answer_how_do_i_add_payment_card,
                    deeplinkCode = "how_to_add_payment_card"
                ),
                HelpTopic(
                    questionResourceId = R.string.helpdesk_topic_how_it_works_question_other_pick_up_order,
                    answerResourceId = R.string.helpdesk_topic_how_it_works_answer_other_pick_up_order,
                    deeplinkCode = "can_somebody_else_collect"
                ),
                HelpTopic(
                    questionResourceId = R.string.helpdesk_topic_how_it_works_question_notify_me_when_store_add_bag,
                    answerResourceId = R.string.helpdesk_topic_how_it_works_answer_notify_me_when_store_add_bag,
                    deeplinkCode = "can_i_get_stock_notifications"
                ),
                HelpTopic(
                    questionResourceId = R.string.helpdesk_topic_how_it_works_question_can_i_pay_with_cash,
                    answerResourceId = R.string.helpdesk_topic_how_it_works_answer_can_i_pay_with_cash,
                    deeplinkCode = "can_i_pay_with_cash"
                ),
                HelpTopic(
                    questionResourceId = R.string.helpdesk_topic_how_it_works_question_how_to_delete_my_account,
                    answerResourceId = R.string.helpdesk_topic_how_it_works_answer_how_to_delete_my_account,
                    actionResourceId = R.string.helpdesk_btn_go_to_privacy,
                    showContactUs = true,
                    action = HelpQuestion.ACTION_EDUCATION,
                    deeplinkCode = "how_to_delete_account"
                ),
                HelpTopic(
                    questionResourceId = R.string.helpdesk_topic_how_it_works_question_i_have_contacted_you,
                    answerResourceId = R.string.helpdesk_topic_how_it_works_answer_i_have_contacted_you,
                    deeplinkCode = "waiting_for_reply"
                )
            )

            // The config is read on every tap, so the list follows the current flag value. Indices
            // 0 to 3 hold how-it-works, store-know, why-cant-i-know and allergies. Inserting at 4
            // therefore puts the freshness topic right after allergies and shifts no-stores and
            // every later topic down one, giving thirteen topics instead of twelve.
            if (viewModel.repository.config().canShowBestBeforeExplainer) {
                // This topic passes its question and answer strings positionally and adds a
                // separate answer title, which no other topic here sets.
                howItWorksTopics.add(
                    4, // Insert after the allergies topic.
                    HelpTopic(
                        R.string.helpdesk_topic_how_it_works_question_food_was_not_fresh,
                        R.string.helpdesk_topic_how_it_works_answer_food_was_not_fresh,
                        answerTitle = R.string.helpdesk_topic_how_it_works_title_food_was_not_fresh,
                        deeplinkCode = "expiry_dates"
                    )
                )
            }

            // The first argument is the question's own string resource. The topic list is passed
            // as built, including any inserted topic.
            val question = HelpQuestion(
                R.string.helpdesk_topic_how_does_it_work,
                deeplinkCode = "how_it_works",
                topics = howItWorksTopics
            )

            // The order is copied only when the view model has one; otherwise question.order keeps
            // whatever HelpQuestion sets it to.
            if (viewModel.order != null) {
                question.order = viewModel.order
            }

            // Same hand-off as ManufacturerTopicsClickListener, which builds its my-order question
            // the same way.
            onQuestionTap(question)
        }
    }
}
