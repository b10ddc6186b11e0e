/*
 * Binds each month of money-saved data to a card row. The row shows counts and prices as text,
 * uses a green or gray style depending on whether the bag count is zero, and has two click targets
 * that carry the row position. Callers replace items and then notify the adapter, and binding
 * reads items directly by position.
 */
package app.injection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCardBinding
import app.util.DateFormatter
import app.widget.favourites.FavouritesWidgetHelper
import com.app.tgtg.R
import com.app.tgtg.model.remote.user.response.MonthlyMoneySaved

class MoneySavedAdapter(val itemClickCallback: ItemClickCallback) :
    RecyclerView.Adapter<MoneySavedAdapter.MoneySavedViewHolder>() {

    /**
     * The caller replaces this whole list and must then call notifyDataSetChanged, because setting
     * it does not redraw rows.
     */
    var items: List<MonthlyMoneySaved> = emptyList()

    /** The click callback, under the name the position click listeners read. */
    @JvmField
    val callback: ItemClickCallback = itemClickCallback

    /**
     * Keeps the inflated card binding so each bind reaches the row views directly.
     */
    inner class MoneySavedViewHolder(val binding: ItemCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Returns 0 while items is empty, so no rows are created.
     */
    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onBindViewHolder(holder: MoneySavedViewHolder, position: Int) {
        // priceView shows the month and year, titleView the bag count, and dateView, infoView and
        // subtitleView the original price, money spent and money saved, each passed through
        // formatPrice with 1 as its second argument.
        val item = items[position]

        // apply data
        holder.binding.priceView.text = DateFormatter.formatMonthYear(item.month, item.year)
        holder.binding.titleView.text = item.magicBagCount.toString()
        holder.binding.dateView.text = FavouritesWidgetHelper.formatPrice(item.originalPrice, 1)
        holder.binding.infoView.text = FavouritesWidgetHelper.formatPrice(item.moneySpent, 1)
        holder.binding.subtitleView.text = FavouritesWidgetHelper.formatPrice(item.moneySaved, 1)

        // apply style
        if (item.magicBagCount == 0) {
            // A zero count uses the inactive icons and gray styles. Both branches set all three
            // images and all four text appearances, so a recycled row never keeps the other
            // branch's look.
            holder.binding.iconView.setImageResource(R.drawable.ic_money_saved_magic_bags_inactive)
            TextViewCompat.setTextAppearance(holder.binding.titleView, R.style.header3_gray)

            holder.binding.badgeView.setImageResource(R.drawable.ic_money_saved_original_value_inactive)
            TextViewCompat.setTextAppearance(holder.binding.dateView, R.style.header3_gray)

            holder.binding.bannerView.setImageResource(R.drawable.ic_money_saved_paid_inactive)
            TextViewCompat.setTextAppearance(holder.binding.infoView, R.style.header3_gray)
            TextViewCompat.setTextAppearance(holder.binding.subtitleView, R.style.header2_gray)
        } else {
            // Any count other than 0 uses the active icons and green styles.
            holder.binding.iconView.setImageResource(R.drawable.ic_money_saved_magic_bags_active)
            TextViewCompat.setTextAppearance(holder.binding.titleView, R.style.header3_green)

            holder.binding.badgeView.setImageResource(R.drawable.ic_money_saved_original_value_active)
            TextViewCompat.setTextAppearance(holder.binding.dateView, R.style.header3_green)

            holder.binding.bannerView.setImageResource(R.drawable.ic_money_saved_paid_active)
            TextViewCompat.setTextAppearance(holder.binding.infoView, R.style.header3_green)
            TextViewCompat.setTextAppearance(holder.binding.subtitleView, R.style.header2_light_green)
        }

        // apply visibility
        holder.binding.imageView.visibility = if (position == items.size - 1) View.GONE
        else View.VISIBLE
        // imageView is hidden on the last row and logoView on the first. With three items, row 0
        // hides logoView, row 2 hides imageView and row 1 shows both. A single item hides both.
        holder.binding.logoView.visibility = if (position == 0) View.GONE
        else View.VISIBLE

        // setup click callbacks
        holder.binding.logoView.setOnClickListener(PositionClickListener(this, position))
        // Listeners are replaced on every bind with the current position, so a recycled view never
        // keeps an earlier row's position. logoView gets PositionClickListener and imageView gets
        // ActionClickListener.
        holder.binding.imageView.setOnClickListener(ActionClickListener(this, position))
    }

    /**
     * Inflates without attaching to the parent, because RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoneySavedViewHolder {
        return MoneySavedViewHolder(
            ItemCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
