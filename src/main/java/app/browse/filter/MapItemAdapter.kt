/*
 * Backs the map's card carousel: each entry in items is one group of items, shown as a
 * single-store or a multiple-store card depending on how many distinct store ids the group holds.
 * The view type carries the chosen layout id from getItemViewType to onCreateViewHolder. Binding
 * gives the card its group and a position counter.
 */
package app.browse.filter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.map.BaseStoreLinearLayout
import app.map.MultipleStoreView
import app.map.SingleStoreMapView
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item

internal class MapItemAdapter : RecyclerView.Adapter<MapItemAdapter.MapItemViewHolder>() {

    /**
     * Callers fill this list; each entry becomes one card, and itemGroups reads through to this
     * same list.
     */
    internal val items: ArrayList<List<Item>> = arrayListOf()

    /** The cards' item groups, one a store (the map's marker selection looks an item up here). */
    internal val itemGroups: List<List<Item>> get() = items

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The layout resource id is also the view type, so onCreateViewHolder can switch on it. For
     * example, items whose stores have ids A, A and B group into two keys and get the
     * multiple-store layout. An empty group gives zero keys and gets the single-store layout.
     */
    override fun getItemViewType(position: Int): Int {
        val list = items[position]
        return if (list.map { item -> item.store }.groupBy { store -> store.store_id }.size > 1) {
            R.layout.item_list_map_multiple_store
        } else {
            R.layout.item_list_map_single_store
        }
    }

    override fun onBindViewHolder(holder: MapItemViewHolder, position: Int) {
        holder.mapView.item = items[position]

        val mapView = holder.mapView
        if (mapView is SingleStoreMapView) {
            // The counter is one-based: position 0 in a list of 3 formats with (1, 3).
            mapView.findViewById<TextView>(R.id.tvSingleItemCounter).text =
                mapView.context
                    .getString(R.string.browse_map_store_counter)
                    .format(position + 1, items.size)
        } else if (mapView is MultipleStoreView) {
            mapView.findViewById<TextView>(R.id.tvMultipleItemCounter).text =
                mapView.context
                    .getString(R.string.browse_map_store_counter)
                    .format(position + 1, items.size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapItemViewHolder {
        val context = parent.context
        // Any view type other than the two layouts falls back to the single-store view.
        val mapView = when (viewType) {
            R.layout.item_list_map_single_store -> SingleStoreMapView(context)
            R.layout.item_list_map_multiple_store -> MultipleStoreView(context)
            else -> SingleStoreMapView(context)
        }

        return MapItemViewHolder(mapView)
    }

    inner class MapItemViewHolder(var mapView: BaseStoreLinearLayout) :
        RecyclerView.ViewHolder(mapView)
}
