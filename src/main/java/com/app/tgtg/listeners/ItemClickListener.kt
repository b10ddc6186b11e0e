package com.app.tgtg.listeners

import android.view.View
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.listeners.OnClickListener

/**
 * A FastAdapter row click handed to [handler] with the whole adapter; the click is not consumed, so
 * the adapter's own click handling still runs.
 */
class ItemClickListener<Item : IItem<*, *>>(
    private val handler: (View?, FastAdapter<Item>, Item?, Int) -> Unit
) : OnClickListener<Item> {
    override fun onClick(v: View?, adapter: IAdapter<Item>, item: Item, position: Int): Boolean {
        handler(v, adapter.fastAdapter, item, position)
        return false
    }
}
