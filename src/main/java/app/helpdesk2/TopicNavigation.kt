package app.helpdesk2

import app.data.local.UserDataManager
import com.app.tgtg.activities.helpdesk.viewmodel.ChooseTopicViewModel
import helpdesk.HelpQuestion
import app.helpdesk.QuestionTapListener

/** The screen that opens a picked question (set while the topic screen exists). */
val ChooseTopicViewModel.topicNavigator: QuestionTapListener? get() = view

/** The signed-in user's data. */
val ChooseTopicViewModel.userDataManager: UserDataManager get() = repository

/**
 * Where the help desk was opened from, for the question's tracking. No screen opens the topic list with
 * such a context, so there is none to pass on.
 */
fun ChooseTopicViewModel.topicContext(): String? = null

/** Opens [question]'s topic list. */
fun QuestionTapListener.openQuestion(question: HelpQuestion) = onQuestionTap(question)
