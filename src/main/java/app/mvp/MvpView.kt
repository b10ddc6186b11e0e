package app.mvp

/**
 * The view half of a presenter pair; the presenter is handed to the view once both exist.
 */
interface MvpView<P> {
    fun setPresenter(presenter: P)
}
