package qa

import android.app.Activity
import android.os.Bundle

/**
 * Opens the item details screen for [itemId], tracked as opened from [source] on the
 * [referrerSource] screen. The item screen reads neither [referrer] nor [itemSource].
 */
fun Activity.openItemDetails(
    itemId: String,
    options: Bundle?,
    source: String,
    referrer: String?,
    referrerSource: String? = null,
    itemSource: String? = null,
) {
    AppSettings2.openItemDetail(this, itemId, options, source, referrerSource)
}
