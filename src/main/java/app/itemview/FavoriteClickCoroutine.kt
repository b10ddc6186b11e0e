package app.itemview

import androidx.lifecycle.viewModelScope
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.model.remote.item.response.Item
import coroutines.CoroutineBuilders

class FavoriteClickCoroutine(
    private val activity: ItemViewActivity,
    private val item: Item
) {
    /**
     * Does not suspend. It launches ItemAddedAsFavoriteCoroutine through CoroutineBuilders.launch
     * and returns without waiting.
     */
    fun invokeSuspend() {
        val vm = activity.viewModel
        CoroutineBuilders.launch(
            vm.viewModelScope,
            null,
            ItemAddedAsFavoriteCoroutine(vm, item, null),
            3
        )
    }
}
