/*
 * Opens the sign-up help question on click. It builds a list of help topics, wraps them in a
 * HelpQuestion and hands that to the view model's topic navigator. Nothing happens while the
 * navigator is null.
 */
package app.helpdesk2

import android.view.View
import app.data.local.UserDataManager
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.ui.ChooseTopicActivity
import helpdesk.HelpQuestion
import helpdesk.HelpTopic

class TopicListClickHandler(private val activity: ChooseTopicActivity) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        val model = activity.viewModel
        val navigator = model.topicNavigator
        if (navigator != null) {
            // Two topics offer their action only when the user settings hold a careers URL or an
            // education URL; the other two always offer or always omit theirs.
            val items = arrayListOf(
                HelpTopic(R.string.helpdesk_topic_sign_up_question_i_know_a_store, R.string.helpdesk_topic_sign_up_answer_i_know_a_store, actionLabel = R.string.helpdesk_btn_recommend_store, hasAction = true, actionType = 6, reportButtonTag = "suggest_store"),
                HelpTopic(R.string.helpdesk_topic_sign_up_question_work_at_tgtg, R.string.helpdesk_topic_sign_up_answer_work_at_tgtg, actionLabel = R.string.helpdesk_btn_go_to_career_site, hasAction = UserDataManager.instance.getUserSettings().careersUrl != null, actionType = 10, reportButtonTag = "want_to_work_at_tgtg"),
                HelpTopic(R.string.helpdesk_topic_sign_up_question_how_to_help, R.string.helpdesk_topic_sign_up_answer_how_to_help, hasAction = false, showHelpfulDialog = true, reportButtonTag = "how_can_i_help"),
                HelpTopic(R.string.helpdesk_topic_sign_up_question_school_project, R.string.helpdesk_topic_sign_up_answer_school_project, actionLabel = R.string.helpdesk_btn_go_to_education_site, hasAction = UserDataManager.instance.getUserSettings().educationUrl != null, actionType = 11, reportButtonTag = "school_project"))
            if (!model.userDataManager.getUserSettings().isBusiness) items.add(1, HelpTopic(R.string.helpdesk_topic_sign_up_question_store_owner, R.string.helpdesk_topic_sign_up_answer_store_owner, actionLabel = R.string.helpdesk_btn_join_us, hasAction = true, actionType = 9, reportButtonTag = "join_as_store"))
            val question = HelpQuestion(R.string.helpdesk_topic_sign_up, null, "join_tgtg", items, 6)
            // The context is copied only when it is present, so otherwise the question keeps its
            // own value; topicContext() is called twice.
            if (model.topicContext() != null) question.topicContext = model.topicContext()
            navigator.openQuestion(question)
        }
    }
}
