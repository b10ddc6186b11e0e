package app.browse.buckets

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.items.BaseItemAdapter
import com.app.tgtg.R

/**
 * A text row in a bucket list: the bucket's description, or a tip with its [icon]. An icon of -1
 * shows the text alone.
 */
class BucketHeaderRow(val title: String?, val icon: Int) : BaseItemAdapter() {

    override fun getType() = R.id.bucket_header_row

    override fun getLayoutId() = R.layout.bucket_header_row

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        holder.itemView.findViewById<TextView>(R.id.title).text = title
        val iconView = holder.itemView.findViewById<ImageView>(R.id.icon)
        if (icon == -1) {
            iconView.visibility = View.GONE
        } else {
            iconView.setImageResource(icon)
            iconView.visibility = View.VISIBLE
        }
    }
}

/** The description row of a PREFERENCES bucket (the user's recommendations). */
class PreferencesHeaderRow(val description: String) : BaseItemAdapter() {

    override fun getType() = R.id.preferences_header_row

    override fun getLayoutId() = R.layout.bucket_header_row

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        holder.itemView.findViewById<TextView>(R.id.title).text = description
        holder.itemView.findViewById<ImageView>(R.id.icon).visibility = View.GONE
    }
}
