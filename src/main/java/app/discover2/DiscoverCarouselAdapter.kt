package app.discover2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.discover.CareersRowView
import app.discover.DiscoverRowView2
import app.discover.HowDoesItWorkCard
import app.discover.bucket.DiscoverRow
import com.app.tgtg.R

/**
 * Pages of the discover carousel: the how-it-works card and the careers card, one per row. A card
 * that dismisses itself is taken out of the rows and [onRowRemoved] is told, so the carousel can
 * refresh its dots or remove itself once empty.
 */
class DiscoverCarouselAdapter : RecyclerView.Adapter<DiscoverCarouselAdapter.CarouselViewHolder>() {

    private val rows = ArrayList<DiscoverRow>()

    var onRowRemoved: (() -> Unit)? = null

    fun getRows(): ArrayList<DiscoverRow> = rows

    override fun getItemCount(): Int = rows.size

    // The row's layout id is the view type, as in DiscoverAdapter.
    override fun getItemViewType(position: Int): Int = rows[position].getLayoutFile()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        val card: DiscoverRowView2 = if (viewType == R.layout.discover_how_does_it_work) {
            HowDoesItWorkCard(parent.context).also { howItWorks ->
                howItWorks.setSelfRemovalRunnable(Runnable { removeRow(howItWorks.getBucket()) })
            }
        } else {
            CareersRowView(parent.context) { row -> removeRow(row) }
        }
        return CarouselViewHolder(card)
    }

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        holder.card.setDiscoverRow(rows[position])
    }

    private fun removeRow(row: DiscoverRow) {
        val index = rows.indexOf(row)
        if (index >= 0) {
            rows.removeAt(index)
            notifyItemRemoved(index)
        }
        onRowRemoved?.invoke()
    }

    class CarouselViewHolder(val card: DiscoverRowView2) : RecyclerView.ViewHolder(card)
}
