/*
 * Adapter for the browse filter row. Each item's type picks the view: a plain button, the search
 * button or a labelled list item. Binding attaches click handlers that rewrite expandedIndex and
 * then run the item's action, and expandedIndex decides which search button is shown expanded. The
 * handlers do not call any notify method, so a changed expandedIndex only shows once the row is
 * bound again.
 */
package app.browse.filter

import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.app.tgtg.R
import app.browsefilter.BrowseFilterButton
import app.browsefilter.FilterListItem as FilterListButton
import com.app.tgtg.activities.main.fragments.browse.ui.filter.FilterListItem
import com.app.tgtg.activities.main.fragments.browse.ui.filter.FilterSearchButton

import app.util.setOnSafeClickListener as setClickListener

import java.util.ArrayList

class BrowseFilterAdapter constructor(val onFilterSelected: (Int, Int) -> Unit) : RecyclerView.Adapter<BrowseFilterAdapter.FilterViewHolder>() {

    var items: ArrayList<FilterListButton> = arrayListOf()

    /**
     * NO_POSITION is -1, the same value the click handlers write to mean that no search button is
     * expanded.
     */
    var expandedIndex: Int = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        // The view type comes from getItemViewType, the item's own type: 0 and 1 have dedicated
        // views, 2 and 3 give list items of that type, and any other value gives type 4.
        return FilterViewHolder(when (viewType) {
            0 -> BrowseFilterButton(parent.context)
            1 -> FilterSearchButton(parent.context, SearchButtonClick(this))
            2 -> FilterListItem(2, parent.context)
            3 -> FilterListItem(3, parent.context)
            else -> FilterListItem(4, parent.context)
        })
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        if (holder.itemView is FilterListItem) {
            // Text actions and labelled actions supply label; every other list item must be a
            // TitledItem, whose text is used, or the cast throws.
            when (items[position]) {
                is FilterListButton.TextActionItem -> {
                    (holder.itemView as FilterListItem).setLabel((items[position] as FilterListButton.TextActionItem).label)
                }
                is FilterListButton.LabeledActionItem -> {
                    (holder.itemView as FilterListItem).setLabel((items[position] as FilterListButton.LabeledActionItem).label)
                }
                else -> (holder.itemView as FilterListItem).setLabel((items[position] as FilterListButton.TitledItem).text)
            }
        }

        if (holder.itemView is FilterSearchButton) {
            (holder.itemView as FilterSearchButton).run {
                val expanded = expandedIndex == position
                setExpanded(expanded)
                if (!expanded) {
                    // expanded is always false in this branch, so the handler stores this position
                    // as expandedIndex.
                    holder.itemView.setClickListener(ExpandItemClick(this@BrowseFilterAdapter, expanded, position))
                } else {
                    // disable button click when expanded
                    holder.itemView.setOnClickListener(null)

                    // expanded is always true in this branch, so the close handler resets
                    // expandedIndex to -1.
                    findViewById<ImageButton>(R.id.closeIcon).setClickListener(CloseButtonClick(
                        this@BrowseFilterAdapter,
                        expanded,
                        position,
                        holder
                    ))
                }
            }
        } else holder.itemView.setClickListener(FilterItemClick(this, position, holder))
    }

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun getItemCount(): Int = items.size

    class FilterViewHolder(itemView: LinearLayout) : RecyclerView.ViewHolder(itemView)
}
