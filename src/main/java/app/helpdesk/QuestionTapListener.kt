/*
 * Callback through which a tapped HelpQuestion is handed back to a listener.
 */
package app.helpdesk

interface QuestionTapListener {
    fun onQuestionTap(selected: HelpQuestion)
}
