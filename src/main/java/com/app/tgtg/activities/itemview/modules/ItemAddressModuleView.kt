package com.app.tgtg.activities.itemview.modules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.app.tgtg.R
import app.ui.itemcards.ItemBaseView
import views.ViewFinder

/**
 * The pickup address row of the item screen. Tapping the row opens the store (see
 * AddressClickAction); the item screen sets [item] and the address text.
 */
class ItemAddressModuleView(context: Context, attrs: AttributeSet?) : ItemBaseView(context, attrs) {

    class Binding(val root: View, val storeInfoLayout: View, val addressText: TextView)

    val binding: Binding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.item_view_address_module, this, false)
        addView(view)
        val storeInfoLayout = ViewFinder.findChildView<View>(view, R.id.storeInfoLayout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.storeInfoLayout))
        val addressText = ViewFinder.findChildView<TextView>(view, R.id.addressText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.addressText))
        binding = Binding(view, storeInfoLayout, addressText)
    }
}
