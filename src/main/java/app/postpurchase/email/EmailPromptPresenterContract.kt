package app.postpurchase.email

/**
 * What the email prompt's buttons ask of its presenter.
 */
interface EmailPromptPresenterContract {
    fun onPositiveButtonClicked()
    fun onSkipClicked()
}
