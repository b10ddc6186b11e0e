package app.navigation

import android.app.Activity
import android.os.Bundle

/** Opens the item details screen from this activity; see [openItemDetails]. */
fun Activity.navigateToItem(itemId: String, options: Bundle?, origin: String, source: String? = null) =
    openItemDetails(this, itemId, options, origin, source)
