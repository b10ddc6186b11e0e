/*
 * Supplies the layout, view type id and a plain view holder for the search-type row of a
 * delegate-based list; the holder keeps only the view and binds no data.
 */
package app.browse.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.items.BaseItemAdapter
import com.app.tgtg.R

class BrowseSearchTypeDelegate : BaseItemAdapter() {
    override fun getLayoutId(): Int {
        return R.layout.browse_search_type_item
    }

    override fun getType(): Int {
        return R.id.browse_search_type_item
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return BrowseSearchTypeViewHolder(view)
    }

    class BrowseSearchTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
