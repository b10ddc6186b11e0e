/*
 * Inflates the item-screen description layout into this view and shows the item's description,
 * hiding the layout when there is none. The init block finds the text view once and keeps it in
 * binding, which bind then fills; if the layout lacks that view, construction fails with a
 * NullPointerException naming the ID.
 */
package com.app.tgtg.activities.itemview.modules

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import app.item.repository.ItemRepository
import app.ui.itemcards.ItemBaseView
import views.ViewFinder

/**
 * The item's description on the item screen. The view injector sets [itemRepository].
 */
class DescriptionModuleView(context: Context, attrs: AttributeSet?) : ItemBaseView(context, attrs) {

    class Binding(val root: View, val descriptionText: TextView)

    @JvmField
    var itemRepository: ItemRepository? = null

    val binding: Binding

    init {
        // Inflating with attachToRoot false returns the layout's own root rather than this view,
        // so the lookup and the visibility toggle below act on that root.
        val view = LayoutInflater.from(context).inflate(R.layout.item_view_description_module, this, false)
        addView(view)
        val descriptionText = ViewFinder.findChildView<TextView>(view, R.id.descriptionText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.descriptionText))
        binding = Binding(view, descriptionText)
    }

    /** Shows the item's description; the row is hidden when the item has none. */
    fun bind(item: Item, activity: Activity) {
        this.item = item
        val description = item.information.description
        binding.descriptionText.text = description
        // Only the inflated root is hidden, not this view; a null or "" description both give
        // GONE.
        binding.root.visibility = if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
