package app.helpdesk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The same topic under the name the widget helper uses. */
typealias HelpdeskTopic = HelpTopic

/**
 * One help desk question with its answer, shown in the question list and on the answer screen.
 *
 * @param questionResourceId the question text, also the list title.
 * @param answerResourceId the answer text.
 * @param answerTitle optional title resource of the answer, 0 for none.
 * @param actionResourceId label of the action button, 0 for none.
 * @param showContactUs whether the action button is shown.
 * @param action what the action button does, one of the HelpQuestion.ACTION_* values.
 * @param contactType which contact form the "contact us" row opens, one of the HelpQuestion.ACTION_* values.
 * @param showExpandedByDefault whether the extra (follow us) button is offered.
 * @param deeplinkCode key of the topic, used in deep links and tracking.
 *
 * Callers use three sets of parameter names for the same nine values; the secondary
 * constructors map them.
 */
@Parcelize
data class HelpTopic(
    val questionResourceId: Int,
    val answerResourceId: Int,
    val answerTitle: Int = 0,
    val actionResourceId: Int = 0,
    val showContactUs: Boolean = false,
    val action: Int = 0,
    val contactType: Int = 0,
    val showExpandedByDefault: Boolean = false,
    val deeplinkCode: String = ""
) : Parcelable {

    constructor(
        questionResourceId: Int,
        answerResourceId: Int,
        actionLabel: Int = 0,
        hasAction: Boolean,
        actionType: Int = 0,
        showHelpfulDialog: Boolean = false,
        reportButtonTag: String
    ) : this(questionResourceId, answerResourceId, 0, actionLabel, hasAction, actionType, 0, showHelpfulDialog, reportButtonTag)

    constructor(
        questionResourceId: Int,
        answerResourceId: Int,
        buttonText: Int = 0,
        showButton: Boolean = false,
        actionType: Int = 0,
        contactType: Int = 0,
        key: String
    ) : this(questionResourceId, answerResourceId, 0, buttonText, showButton, actionType, contactType, false, key)

    /** All nine values given in order, the last argument being an unused flags word. */
    constructor(
        questionResourceId: Int,
        answerResourceId: Int,
        answerTitle: Int,
        actionResourceId: Int,
        showContactUs: Boolean,
        action: Int,
        contactType: Int,
        showExpandedByDefault: Boolean,
        deeplinkCode: String,
        @Suppress("UNUSED_PARAMETER") flags: Int
    ) : this(questionResourceId, answerResourceId, answerTitle, actionResourceId, showContactUs, action, contactType,
        showExpandedByDefault, deeplinkCode)

    val titleRes: Int get() = questionResourceId
    val question: Int get() = questionResourceId
    val answerResId: Int get() = answerResourceId
    /** Shown when answerResId is 0: the answer title resource. */
    val answerText: Int get() = answerTitle
    val showPositive: Boolean get() = showContactUs
    val positiveButtonText: Int? get() = actionResourceId.takeIf { it != 0 }
    val showInstagram: Boolean get() = showExpandedByDefault
    val type: Int get() = action
    val actionId: Int get() = action
    val categoryId: Int get() = contactType
    val trackingName: String get() = deeplinkCode
    val trackingKey: String get() = deeplinkCode
}
