/*
 * Handles a favorite toggle result, ignoring null. Unless the activity is its task's root, it
 * returns the item id and new favorite flag to the caller; on true it also shows the message bar.
 */
package app.itemview

import android.content.Intent
import com.app.tgtg.activities.itemview.ItemViewActivity

class FavoriteResultHandler(
    private val activity: ItemViewActivity
) : Function1<Boolean?, Unit> {
    override fun invoke(success: Boolean?) {
        if (success == null) return
        if (!activity.isTaskRoot) {
            val item = activity.viewModel.item.value!!
            val itemId = item.information.itemId!!

            val intent = Intent()
            intent.putExtra("favorite_changed", true)
            intent.putExtra("itemId", itemId)
            intent.putExtra("favorite", success)
            // -1 is Activity.RESULT_OK.
            activity.setResult(-1, intent)
        }

        if (success) {
            activity.binding.messageBar.show()
        }
    }
}
