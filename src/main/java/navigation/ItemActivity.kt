package navigation

import android.app.Activity
import android.os.Bundle

/**
 * Opens the item screen for [itemId] from this activity; [source] is tracked as where it was
 * opened from and [screen] as the calling screen.
 */
fun Activity.startItemActivity(itemId: String, options: Bundle?, screen: String?, source: String) {
    qa.AppSettings2.openItemDetail(this, itemId, options, source, screen)
}
