/*
 * An order card that shows a swipeable series of what's-next pages with a tab indicator. Each bind
 * stores the order, derives whether it is a manufacturer order, rebuilds the card's views from
 * scratch and attaches a fresh pager adapter. The adapter reads the manufacturer flag when it
 * creates each page. This gives two pages for manufacturer orders and three otherwise, and the
 * flag also picks the text and artwork of the first two pages.
 */
package app.order.card

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.insets.BaseInsetsActivity
import com.app.tgtg.R
import com.app.tgtg.customview.HeightWrappingViewPager
import com.app.tgtg.model.remote.Order
import com.google.android.material.tabs.TabLayout
import logging.Logger2

class OrderWhatsNextView(context: BaseInsetsActivity) : BaseOrderCard(context) {

    /**
     * Set in bind before the adapter is created; it drives both the page count and the page
     * content.
     */
    private var isManufacturer = false

    /**
     * Maps view ids to views found under this card, so the repeated casts in bind do one lookup
     * per id.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    private fun findCachedView(id: Int): View? {
        // getOrPut treats a stored null as absent, so an id that is not found is searched for
        // again on the next call.
        return viewCache.getOrPut(id) { findViewById<View>(id)?.also { viewCache[id] = it } }
    }
    override fun bind(order: Order) {
        this.order = order
        isManufacturer = order.orderType == "MANUFACTURER"
        // Bound again on every order emission: start from an empty card, so the pager is not added
        // twice and the cached lookups point at the new views.
        removeAllViews()
        viewCache.clear()
        inflate(context, R.layout.order_whats_next, this)
        // The card takes the full width and wraps its content height, as a RecyclerView item.
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        pagerAdapter = WhatsNextPagerAdapter()
        (findCachedView(R.id.viewpagerContainer) as HeightWrappingViewPager).offscreenPageLimit = 3
        (findCachedView(R.id.viewpagerContainer) as HeightWrappingViewPager).adapter = pagerAdapter
        (findCachedView(R.id.indicator) as TabLayout).setupWithViewPager(findCachedView(R.id.viewpagerContainer) as HeightWrappingViewPager?, false)
    }

    inner class WhatsNextPagerAdapter : PagerAdapter() {

        override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            Logger2.instance.debug("instantiateItem() position = $position")
            // Pages 0 and 1 differ by order type. Page 2 is reached only for other orders, because
            // getCount caps a manufacturer order at pages 0 and 1.
            val descriptionText: String
            val drawable: Drawable?
            when (position) {
                0 -> {
                    descriptionText = if (isManufacturer) context.getString(R.string.mnu_order_need_to_know_body1) else context.getString(R.string.order_need_to_know_first_page_description)
                    drawable = context.getDrawable(R.drawable.party_popper_waffle)
                }
                1 -> when {
                    isManufacturer -> {
                        descriptionText = context.getString(R.string.mnu_order_need_to_know_body2)
                        drawable = context.getDrawable(R.drawable.crouton_parachute2)
                    }
                    else -> {
                        descriptionText = context.getString(R.string.order_need_to_know_second_page_description)
                        drawable = context.getDrawable(R.drawable.sweet_potato_watch)
                    }
                }
                2 -> {
                    descriptionText = context.getString(R.string.order_need_to_know_third_page_description)
                    drawable = context.getDrawable(R.drawable.starfruit_shooting_star)
                }
                else -> {
                    // Any position above 2 gets a blank page with no image.
                    descriptionText = ""
                    drawable = null
                }
            }
            val inflater = LayoutInflater.from(context)
            val layout = inflater.inflate(R.layout.order_whats_next_page, collection, false) as ViewGroup
            val image = layout.findViewById<ImageView>(R.id.image)
            val description = layout.findViewById<TextView>(R.id.description)
            image.setImageDrawable(drawable)
            description.text = descriptionText
            // The page is added to the pager here and returned as its own key, which
            // isViewFromObject compares by equality.
            collection.addView(layout)
            return layout
        }

        override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
            collection.removeView(view as View)
        }

        override fun getCount(): Int {
            return if (isManufacturer) 2 else 3
        }

        override fun isViewFromObject(v: View, any: Any): Boolean {
            return v == any
        }
    }

    /**
     * Assigned in bind before its first use; a new adapter on each bind keeps the page count in
     * step with the current flag.
     */
    private lateinit var pagerAdapter: WhatsNextPagerAdapter
}
