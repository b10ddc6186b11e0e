package app.checkout.authpayload

import app.checkout2.ItemFetchRequest
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateItem(model: EmbeddedCheckoutViewModel, itemId: String) {
    try {
        // The fetch runs on the IO dispatcher; any failure is reported through errorEvent instead
        // of being thrown to the caller.
        val item = withContext(Dispatchers.IO) { ItemFetchRequest(model.sessionManager, itemId).run() }
        model.savedStateHandle.set("item", item)
        model.savedStateHandle["item"] = model.getItem()
    } catch (e: Exception) {
        model.errorEvent.i(e)
    }
}
