package listeners

import android.view.View
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.listeners.OnClickListener

/** A list row click handed to [handler] (view, adapter, item, position); the click counts as consumed. */
class VoucherClickListenerAdapter<Item : IItem<*, *>>(
    private val handler: (View, IAdapter<Item>, Item, Int) -> Unit
) : OnClickListener<Item> {
    override fun onClick(v: View?, adapter: IAdapter<Item>, item: Item, position: Int): Boolean {
        handler(v!!, adapter, item, position)
        return true
    }
}
