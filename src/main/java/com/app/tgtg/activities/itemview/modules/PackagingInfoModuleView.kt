/*
 * Shows one row describing the packaging rules for an item's pickup. The constructor inflates
 * item_view_package_info and binds the dot, the root layout and the packaging text into a
 * TitledRowHolder. It throws if any of those, or the title or R.id.view, is missing. bindItem
 * stores the item on the base view and then fills the row. Manufacturer stores get a fixed text
 * with no title, other stores get a text chosen by packaging option, and an unknown option hides
 * the row.
 */
package com.app.tgtg.activities.itemview.modules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.PackagingOptions
import app.databinding.TitledRowHolder
import app.ui.itemcards.ItemBaseView
import app.ui.itemcards.ItemDetailCallbacks
import app.util.dpToPx
import views.ViewFinder

class PackagingInfoModuleView(context: Context, attrs: AttributeSet?) : ItemBaseView(context, attrs) {
    var binding: TitledRowHolder

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.item_view_package_info, this, false)
        addView(view)
        // Binds the required child views, failing on the first one that is missing
        binding = run {
            // Here missingId is set in the else branches after a failed lookup. For example, a
            // missing packagingText is reported as R.id.packagingText.
            var missingId = R.id.dot
            val dot = ViewFinder.findChildView(view, R.id.dot) as TextView?
            if (dot != null) {
                // Reached only after dot is found; throws ClassCastException unless the root is a
                // RelativeLayout.
                val rowLayout = view as RelativeLayout
                val packagingText = ViewFinder.findChildView(view, R.id.packagingText) as TextView?
                if (packagingText != null) {
                    // title and R.id.view are checked for presence but are not kept in the holder.
                    if ((ViewFinder.findChildView(view, R.id.title) as TextView?) != null) {
                        if (ViewFinder.findChildView<View>(view, R.id.view) != null) {
                            return@run TitledRowHolder(dot, rowLayout, packagingText)
                        }
                        missingId = R.id.view
                    } else {
                        missingId = R.id.title
                    }
                } else {
                    missingId = R.id.packagingText
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }

    fun bindItem(item: Item, itemDetailCallbacks: ItemDetailCallbacks?) {
        this.item = item

        with(binding) {
            // The manufacturer branch wins, so the packaging option is never consulted for
            // manufacturer stores.
            if (item.store.isManufacturer) {
                subtitleView.text = context.getString(R.string.mnu_details_packaging_text)
                // Indents the text by 16 dp converted to pixels by dpToPx, and zeroes the other
                // three sides.
                subtitleView.setPadding(16.dpToPx(), 0, 0, 0)
                titleView.visibility = View.GONE
            } else when(item.information.packagingOption) {
                PackagingOptions.UNKNOWN ->
                    rowLayout.visibility = View.GONE
                PackagingOptions.CANT_BRING_ANYTHING ->
                    subtitleView.text = context.getString(R.string.item_view_directions_packaging_cant_bring_anything)
                PackagingOptions.BAG_ALLOWED ->
                    subtitleView.text = context.getString(R.string.item_view_directions_packaging_bag_allowed)
                PackagingOptions.MUST_BRING_BAG ->
                    subtitleView.text = context.getString(R.string.item_view_directions_packaging_must_bring_bag)
                PackagingOptions.MUST_BRING_PACKAGING ->
                    subtitleView.text = context.getString(R.string.item_view_directions_packaging_must_bring_packaging)
                // getText keeps any styling from the string resource, whereas the cases above use
                // getString's plain text.
                PackagingOptions.ADDITIONAL_CHARGES_MAY_APPLY ->
                    subtitleView.text = context.getText(R.string.item_view_packaging_additional_charge_description)
                PackagingOptions.ADDITIONAL_CHARGES_MANDATED ->
                    subtitleView.text = context.getText(R.string.item_view_packaging_additional_mandated_charge_description)
                else -> {}
            }
        }
    }
}
