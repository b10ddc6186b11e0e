package listeners

import android.view.View
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.listeners.OnClickListener

/** A FastAdapter row-click listener over a Kotlin handler; the click counts as consumed. */
class ClickListenerWrapper<Item : IItem<*, *>>(
    private val handler: (View?, IAdapter<Item>, Item?, Int) -> Unit,
) : OnClickListener<Item> {
    override fun onClick(v: View?, adapter: IAdapter<Item>, item: Item, position: Int): Boolean {
        handler(v, adapter, item, position)
        return true
    }
}
