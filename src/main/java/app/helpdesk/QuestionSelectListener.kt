package app.helpdesk

interface QuestionSelectListener {
    /**
     * selected is the category with the picked index already stored in it.
     */
    fun onQuestionSelected(selected: HelpQuestion)
}
