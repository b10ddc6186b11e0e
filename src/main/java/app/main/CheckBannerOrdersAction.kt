/*
 * Fetches the account's orders and passes them, with the presenter, to
 * MainPresenter.processOrders.
 */
package app.main

class CheckBannerOrdersAction(
    private val presenter: MainPresenter
) {
    suspend fun execute() {
        MainPresenter.processOrders(presenter, presenter.accountService.getOrders())
    }
}
