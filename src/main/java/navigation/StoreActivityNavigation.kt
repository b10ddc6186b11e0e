package navigation

import android.app.Activity
import com.app.tgtg.model.remote.item.StoreInformation

/** Opens the store screen for [store]; nothing opens for a store without an id. */
fun Activity.startStoreActivity(store: StoreInformation) {
    val storeId = store.store_id ?: return
    app.store.StoreActivity.start(this, storeId, null, null, null)
}
