/*
 * Applies system inset offsets to the item screen. The top offset pads the back, favourite and
 * share containers and the top store name. The bottom offset becomes a bottom margin on the
 * positive button and the nearby stores view.
 */
package app.itemview

import app.insets.Margins
import app.util.addBottomMargin
import app.views.addPadding
import com.app.tgtg.activities.itemview.ItemViewActivity

class WindowInsetsApplier(private val activity: ItemViewActivity) : (Margins) -> Unit {
    override fun invoke(margins: Margins) {
        with(activity.binding) {
            ibBackContainer.addPadding(top = margins.topOffset)
            ibFavoriteContainer.addPadding(top = margins.topOffset)
            ibShareContainer.addPadding(top = margins.topOffset)
            tvStoreNameTop.addPadding(top = margins.topOffset)
            btnPositive.addBottomMargin(margins.bottomOffset)
            nearByStoresSubView.addBottomMargin(margins.bottomOffset)
        }
    }
}
