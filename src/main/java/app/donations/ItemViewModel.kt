package app.donations

import androidx.lifecycle.ViewModel
import com.app.tgtg.model.remote.item.response.Item

class ItemViewModel : ViewModel() {

    /**
     * The donation item the screen shows. The activity sets it in onCreate before any view reads
     * it (or finishes when there is none).
     */
    lateinit var donation: Item
}
