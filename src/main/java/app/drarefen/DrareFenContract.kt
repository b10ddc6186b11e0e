package app.drarefen

/** The phone-number prompt shown after a purchase. */
interface DrareFenContract {
    fun setPresenter(presenter: DrareFenPresenter)
}

interface DrareFenPresenter {
    /** The close button: the prompt is skipped. */
    fun submit()

    /** The submit button: the entered number is saved on the user. */
    fun onButtonClicked()
}
