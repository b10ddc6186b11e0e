package onboarding

/** Told when an answer of the delivery quiz (about page two) is picked or unpicked. */
interface AnswerToggleListener {
    fun setAnswer(index: Int, value: Boolean)
}
