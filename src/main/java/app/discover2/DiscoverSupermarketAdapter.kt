package app.discover2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.StoreInformation

/** The store cards of one supermarket row; [fillerType] is the row's bucket's. */
class DiscoverSupermarketAdapter(val fillerType: String) :
    RecyclerView.Adapter<DiscoverSupermarketAdapter.StoreViewHolder>() {

    val stores = ArrayList<StoreInformation>()

    /** Told of the store whose card was tapped. */
    var storeClickListener: ((StoreInformation) -> Unit)? = null

    override fun getItemCount(): Int = stores.size

    /** Store cards have a view type of their own: the Discover rows share one view pool with the item cards. */
    override fun getItemViewType(position: Int): Int = R.layout.discover_supermarket_view

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder =
        StoreViewHolder(SupermarketView(parent.context))

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        holder.card.item = stores[position]
    }

    inner class StoreViewHolder(val card: SupermarketView) : RecyclerView.ViewHolder(card) {
        init {
            card.setOnClickListener { card.item?.let { storeClickListener?.invoke(it) } }
        }
    }
}
