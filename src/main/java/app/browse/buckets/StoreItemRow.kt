/*
 * FastAdapter row for one store. It binds a cover image, a circular logo, the name and branch
 * (each hidden when empty), the formatted distance, and a content description joining these texts.
 * If the store is null, only the selection state is bound.
 */
package app.browse.buckets

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.clearImageLoad
import app.util.isNullOrEmpty
import app.util.loadCircleImage
import app.util.loadImage
import app.widget.favourites.FavouritesWidgetHelper
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.StoreInformation
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * The store may be null. Every field binding in bindView is inside store?.let and is skipped in
 * that case.
 */
class  StoreItemRow(val store : StoreInformation?)  : AbstractItem<StoreItemRow, RecyclerView.ViewHolder>() {
    override fun getLayoutRes(): Int = R.layout.supermarket_list_item_view


    override fun getViewHolder(v: View): RecyclerView.ViewHolder {
        return StoreViewHolder(v)
    }


    /**
     * The view id serves as this row's view-type key, so all StoreItemRow rows share holders of
     * one type.
     */
    override fun getType() = R.id.browse_supermarket_list_item

    override fun bindView(holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // The cast holds because getViewHolder always creates a StoreViewHolder.
        val viewHolder = holder as StoreViewHolder
        viewHolder.itemView.isSelected = isSelected

        store?.let { entry ->
            viewHolder.itemRoot.findViewById<ImageView>(R.id.storeCoverImage).apply {
                // Any previous image load on the view is cleared before the new URL is loaded, so
                // a reused holder starts from a cleared image.
                clearImageLoad(this)
                // The context is cast to Activity and asserted non-null, so the row must be
                // inflated with an Activity context.
                loadImage(
                    (viewHolder.itemRoot.context as Activity?)!!,
                    entry.coverImage.currentUrl,
                    this
                )
            }


            viewHolder.itemRoot.findViewById<ImageView>(R.id.ivStoreLogo).apply {
                clearImageLoad(this)
                // The logo uses a plain cast to Activity, with the same requirement as the cover
                // image.
                loadCircleImage(
                    this.context as Activity,
                    entry.logoPicture.currentUrl,
                    this
                )
            }

            // A null or empty name hides the view instead of showing blank text. A name sets the
            // text and makes the view visible again, since a reused holder may have hidden it.
            if (entry.storeName.isNullOrEmpty()) {
                viewHolder.itemRoot.findViewById<TextView>(R.id.storeName).visibility = View.GONE
            } else {
                viewHolder.itemRoot.findViewById<TextView>(R.id.storeName).apply {
                    text = entry.storeName
                    visibility = View.VISIBLE
                }
            }

            // Same rule as the name: null or empty hides the branch, otherwise the view is shown
            // with the text.
            if (entry.branch.isNullOrEmpty()) {
                viewHolder.itemRoot.findViewById<TextView>(R.id.branchName).visibility = View.GONE
            } else {
                viewHolder.itemRoot.findViewById<TextView>(R.id.branchName).apply {
                    text = entry.branch
                    visibility = View.VISIBLE
                }
            }

            // The distance is formatted by the same helper the favourites widget uses.
            viewHolder.itemRoot.findViewById<TextView>(R.id.distance).text =
                FavouritesWidgetHelper.formatDistance(entry.distance)

            // Example: name Bakery and branch null give "Bakery... ... " followed by the formatted
            // distance and "... ". Missing texts become empty strings, so each field keeps its
            // separator.
            viewHolder.itemRoot.contentDescription = store?.let {
                "${entry.storeName ?: ""}... " +
                        "${entry.branch ?: ""}... " +
                        FavouritesWidgetHelper.formatDistance(entry.distance)+ "... "
            } ?: ""
        }
    }
    /**
     * The holder keeps only the inflated root. Child views are looked up by id on every bind.
     */
    class StoreViewHolder(val itemRoot: View) : RecyclerView.ViewHolder(itemRoot)
}
