package itemmodules

import android.view.View
import com.app.tgtg.activities.itemview.modules.SoldOutStateModuleView
import com.app.tgtg.model.remote.item.response.Item

/**
 * Clicks in the sold-out module of the item screen. Kind 0 (the prompt's heart button) hands the
 * module's item to the module's favourite callback; no other kind is used.
 */
class SoldOutClickListener(
    val module: SoldOutStateModuleView,
    val kind: Int,
    val item: Item
) : View.OnClickListener {
    override fun onClick(view: View) {
        module.onFavoriteClick?.invoke(item)
    }
}
