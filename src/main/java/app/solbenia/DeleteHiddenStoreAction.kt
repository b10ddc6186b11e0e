package app.solbenia

import android.view.View
import androidx.lifecycle.viewModelScope
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia.SolbeNiaActivity
import com.app.tgtg.model.remote.solbenia.request.RemoveHiddenStoreRequest
import com.app.tgtg.model.remote.item.response.Item
import kotlinx.coroutines.launch

/**
 * Removes the [item]'s store from the user's hidden stores and reloads the hidden stores.
 */
class DeleteHiddenStoreAction(
    private val activity : SolbeNiaActivity,
    private val item : Item
) : () -> Unit {
    override fun invoke() {
        // Show the loading view and clear the list.
        activity.binding.loadingView.visibility = View.VISIBLE
        activity.binding.recyclerView.visibility = View.GONE
        // The list is emptied before the request so old rows are not shown while it runs.
        activity.adapter.items.clear()
        activity.adapter.notifyDataSetChanged()

        // Send request and reload on completion.
        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch {
            try {
                val request = RemoveHiddenStoreRequest(
                    item.store.store_id,
                    viewModel.userManager.getUser().userId
                )
                viewModel.repository.api.removeHiddenStore(request)
            } catch (e: Exception) {
                // A failure keeps the store, which the reload below shows again.
            }
            viewModel.loadSolbeNia()
        }
    }
}
