/*
 * Shows or hides the activity's presenter from a loading flag; a null flag leaves it untouched.
 */
package app.orderlist

import com.app.tgtg.activities.tabmorestuff.orderList.OrderListActivity

class LoadingStateHandler(
    private val activity: OrderListActivity
) : Function1<Boolean?, Unit> {

    override fun invoke(isLoadingMore: Boolean?) {
        isLoadingMore?.let {
            if (isLoadingMore) {
                // Only the first load, with no page loaded yet, shows the anchored indicator;
                // loading a later page hides it, as does the end of any load.
                if (activity.viewModel.loadedPageCount == null) {
                    activity.presenter.showAnchored(activity.binding.root)
                } else {
                    activity.presenter.hide()
                }
            } else {
                activity.presenter.hide()
            }
        }
    }
}
