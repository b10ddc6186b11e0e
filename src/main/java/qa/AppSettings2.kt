package qa

import android.app.Activity
import android.os.Bundle

/** Screen navigation helpers, under the name callers import. */
object AppSettings2 {

    /** Opens the item details screen for [itemId], as settings.AppSettings2.openItemDetails does. */
    fun openItemDetail(
        activity: Activity,
        itemId: String,
        options: Bundle?,
        source: String,
        screen: String? = null,
        bucketId: String? = null,
    ) = settings.AppSettings2.openItemDetails(activity, itemId, options, source, screen, bucketId)

    /** Starts the main screen as a new task, as settings.AppSettings2.openMainScreen does. */
    fun navigateHome(activity: Activity) = settings.AppSettings2.openMainScreen(activity)
}
