package qa

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.main.MainActivity

/** Screen navigation helpers, under the name callers import. */
object AppSettings2 {

    /**
     * Opens the item details screen for [itemId]. [source] is what ItemViewViewModel tracks as
     * "Opened_From"; [bucketId] (the discover bucket the item was tapped in) as "fillerType".
     */
    fun openItemDetail(
        activity: Activity,
        itemId: String,
        options: Bundle?,
        source: String,
        screen: String? = null,
        bucketId: String? = null,
    ) {
        val intent = Intent(activity, ItemViewActivity::class.java)
        intent.putExtra("item_id", itemId)
        intent.putExtra("openedFrom", source)
        intent.putExtra("screen", screen)
        intent.putExtra("fillerType", bucketId)
        activity.startActivity(intent, options)
        activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }

    /** Starts the main screen as a new task, for screens that were opened as the task root. */
    fun navigateHome(activity: Activity) {
        val intent = Intent(activity, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }
}
