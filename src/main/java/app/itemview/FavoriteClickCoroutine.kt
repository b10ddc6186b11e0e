/*
 * Launches ItemAddedAsFavoriteCoroutine for the given item inside the activity view model's
 * viewModelScope, so the work is cancelled when that view model is cleared.
 */
package app.itemview

import androidx.lifecycle.viewModelScope
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.model.remote.item.response.Item
import kotlinx.coroutines.launch

class FavoriteClickCoroutine(
    private val activity: ItemViewActivity,
    private val item: Item
) {
    fun invokeSuspend() {
        val vm = activity.viewModel
        vm.viewModelScope.launch {
            ItemAddedAsFavoriteCoroutine(vm, item).invoke()
        }
    }
}
