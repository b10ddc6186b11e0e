/*
 * Refetches an item and stores it in the model's saved state under "item", posting any exception
 * to the model's error event.
 */
package app.checkout.authpayload

import app.checkout2.fetchItem
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateItem(model: EmbeddedCheckoutViewModel, itemId: String) {
    try {
        // The fetch runs on the IO dispatcher so the calling dispatcher is not blocked.
        val item = withContext(Dispatchers.IO) { model.sessionManager.fetchItem(itemId) }
        model.savedStateHandle.set("item", item)
        model.savedStateHandle["item"] = model.item
    } catch (e: Exception) {
        model.errorEvent.postValue(e)
    }
}
