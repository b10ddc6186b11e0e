/*
 * Shows a static, full-width search card in the discover list.
 */
package app.discover

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DiscoverSearchBindingBase
import app.discover.bucket.DiscoverRow

class SearchCardView(context: Context): DiscoverRowView2(context) {

    init {
        DiscoverSearchBindingBase.inflate(LayoutInflater.from(context), this, true)
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Binding does nothing: the card takes no per-row data, so any DiscoverRow leaves it
     * unchanged.
     */
    override fun setDiscoverRow(discoverRow: DiscoverRow) {

    }
}
