package app.helpdesk

interface QuestionSelectListener {
    /**
     * selected is nullable, so implementers must handle a null question.
     */
    fun onQuestionSelected(selected: HelpQuestion?)
}
