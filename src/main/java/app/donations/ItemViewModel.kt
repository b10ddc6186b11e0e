package app.donations

import androidx.lifecycle.ViewModel
import com.app.tgtg.model.remote.item.response.Item

class ItemViewModel : ViewModel() {

    /**
     * Stays null until a caller sets it, so readers must handle absence.
     */
    var item: Item? = null
}
